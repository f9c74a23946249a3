/*
 * View model typed on AdModel; the factory builds it with a fresh AdModel, and it hands both
 * arguments to its base.
 */
package com.cydatro.main.mvvm.viewmodel;

import android.app.Application;

import com.cydatro.lib_common.mvvm.viewmodel.BaseViewModel;
import com.cydatro.main.mvvm.model.AdModel;

public class AdViewModel extends BaseViewModel<AdModel> {

    public AdViewModel(Application application, AdModel model) {
        super(application, model);
    }
}
