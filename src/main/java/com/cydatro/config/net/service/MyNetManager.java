package com.cydatro.config.net.service;

import com.cydatro.lib_common.net.NetManager;
import com.cydatro.lib_common.net.json.MyGsonConverterFactory;

import java.io.File;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the backend service. Its base URL is the system property "cydatro.base.url" (ending in
 * "/"), read each time init runs, or http://localhost:8360/ when it is not set.
 */
public class MyNetManager {
    private static volatile MyNetManager instance;
    private final MyService myService;

    private MyNetManager(MyService myService) {
        this.myService = myService;
    }

    /**
     * Builds the service over NetManager's client, so NetManager.init must run first; that client
     * already keeps its cache in cacheDir.
     */
    public static void init(File cacheDir) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("cydatro.base.url", "http://localhost:8360/"))
                .client(NetManager.getInstance().getOkHttpClient())
                .addConverterFactory(MyGsonConverterFactory.create())
                // Writes checkUpdate's map as JSON if the factory above makes no request bodies.
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        instance = new MyNetManager(retrofit.create(MyService.class));
    }

    public static MyNetManager getInstance() {
        return instance;
    }

    public MyService getMyService() {
        return myService;
    }
}
