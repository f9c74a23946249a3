/*
 * Lazily creates one shared AppHelper and chains startup steps on it. getInstance stores the
 * Application, and initLog, initNet and initDownloadApp each return the same instance so the calls
 * can be chained. initNet reads the cache directory from the stored Application, so getInstance
 * must run before it.
 */
package com.cydatro.lib_common;

import android.app.Application;

import com.cydatro.config.net.service.MyNetManager;
import com.cydatro.lib_common.net.NetManager;
import com.cydatro.lib_common.util.log.TLog;

import java.io.File;

/**
 * 描述: App启动需要初始化的信息
 */
public class AppHelper {
    private static Application mApplication;

    private AppHelper() {
    }

    /**
     * Double-checked locking: only the Application passed on the first call is kept, and later
     * arguments are ignored.
     */
    public static AppHelper getInstance(Application application) {
        if (instance == null) {
            synchronized (AppHelper.class) {
                if (instance == null) {
                    mApplication = application;
                    instance = new AppHelper();
                }
            }
        }
        return instance;
    }

    /**
     * volatile makes the fully built instance visible to threads that read it outside the lock.
     */
    private static volatile AppHelper instance;

    public AppHelper initLog() {
        TLog.init(false);
        return this;
    }

    /**
     * 初始化网络框架
     *
     * @return AppHelper
     */
    public AppHelper initNet() {
        // Both managers get the same rx-cache folder under the app cache directory.
        NetManager.init(new File(mApplication.getCacheDir(), "rx-cache"));
        MyNetManager.init(new File(mApplication.getCacheDir(), "rx-cache"));
        return this;
    }

    /**
     * app 下载相关
     *
     * @return AppHelper
     */
    public AppHelper initDownloadApp() {
        return this;
    }
}
