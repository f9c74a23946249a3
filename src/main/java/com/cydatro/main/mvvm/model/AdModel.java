/*
 * Model handed to AdViewModel; it adds nothing beyond passing the Application to its base.
 */
package com.cydatro.main.mvvm.model;

import android.app.Application;

import com.cydatro.lib_common.mvvm.model.CydaTroModel;

public class AdModel extends CydaTroModel {
    public AdModel(Application application) {
        super(application);
    }
}
