package com.cydatro.user.mvvm.model;

import android.app.Application;

import com.cydatro.lib_common.mvvm.model.CydaTroModel;

/**
 * Holds no calls of its own and only passes the application to CydaTroModel.
 */
public class AboutMeModel extends CydaTroModel {
    public AboutMeModel(Application application) {
        super(application);
    }
}
