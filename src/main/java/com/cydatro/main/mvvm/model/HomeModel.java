/*
 * Model handed to HomeViewModel; it only passes the Application to its base.
 */
package com.cydatro.main.mvvm.model;

import android.app.Application;

import com.cydatro.lib_common.mvvm.model.CydaTroModel;

public class HomeModel extends CydaTroModel {
    public HomeModel(Application application) {
        super(application);
    }
}
