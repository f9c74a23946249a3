/*
 * View model typed on HomeModel; the factory gives it a fresh HomeModel, and it passes both
 * arguments to its base.
 */
package com.cydatro.main.mvvm.viewmodel;

import android.app.Application;

import com.cydatro.lib_common.mvvm.viewmodel.BaseViewModel;
import com.cydatro.main.mvvm.model.HomeModel;

public class HomeViewModel extends BaseViewModel<HomeModel> {

    public HomeViewModel(Application application, HomeModel model) {
        super(application, model);
    }
}
