package com.cydatro.user.mvvm.model;

import android.app.Application;

import com.cydatro.lib_common.mvvm.model.CydaTroModel;

/**
 * Holds no calls of its own and only passes the application to CydaTroModel.
 */
public class CutModel extends CydaTroModel {
    public CutModel(Application application) {
        super(application);
    }
}
