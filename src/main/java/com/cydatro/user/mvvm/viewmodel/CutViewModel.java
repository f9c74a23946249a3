/*
 * Binds CutModel to the base view model and adds no fields, events or requests beyond what the
 * base provides.
 */
package com.cydatro.user.mvvm.viewmodel;

import android.app.Application;

import com.cydatro.lib_common.mvvm.viewmodel.BaseViewModel;
import com.cydatro.user.mvvm.model.CutModel;

public class CutViewModel extends BaseViewModel<CutModel> {


    public CutViewModel(Application application, CutModel model) {
        super(application, model);
    }
}
