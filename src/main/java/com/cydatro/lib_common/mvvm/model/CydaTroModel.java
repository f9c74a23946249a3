/*
 * Gives every model subclass the Application passed in and the network manager from
 * MyNetManager.getInstance(), both read once at construction into protected fields.
 */
package com.cydatro.lib_common.mvvm.model;

import android.app.Application;

import com.cydatro.config.net.service.MyNetManager;

/**
 * 描述: 所有 Model 的基类,持有 Application 与后端服务
 */
public class CydaTroModel {
    protected Application mApplication;
    protected MyNetManager mNetManager;

    public CydaTroModel(Application application) {
        mApplication = application;
        mNetManager = MyNetManager.getInstance();
    }
}
