/*
 * Ties AboutMeModel to the shared base view model and adds no state or requests of its own.
 */
package com.cydatro.user.mvvm.viewmodel;

import android.app.Application;

import com.cydatro.lib_common.mvvm.viewmodel.BaseViewModel;
import com.cydatro.user.mvvm.model.AboutMeModel;

public class AboutMeViewModel extends BaseViewModel<AboutMeModel> {


    public AboutMeViewModel(Application application, AboutMeModel model) {
        super(application, model);
    }
}
