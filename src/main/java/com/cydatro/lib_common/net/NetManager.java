/*
 * Keeps one process-wide OkHttpClient whose response cache lives in the directory passed to init;
 * getInstance hands back whatever the latest init built.
 */
package com.cydatro.lib_common.net;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * 描述: 网络框架的 OkHttp 客户端,响应缓存在 init 给的目录中
 */
public class NetManager {
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes, the most the disk cache may hold.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private static volatile NetManager instance;

    private final OkHttpClient mOkHttpClient;

    private NetManager(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
    }

    public static void init(File cacheDir) {
        // A second init replaces the instance, its client and its cache.
        instance = new NetManager(new OkHttpClient.Builder()
                .cache(new Cache(cacheDir, CACHE_SIZE))
                .build());
    }

    /**
     * Null until init has run.
     */
    public static NetManager getInstance() {
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
