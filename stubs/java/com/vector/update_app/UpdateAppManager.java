// Stand-in for update-app (com.vector.update_app): download() fetches the APK through the bean's
// HttpManager into its target path (named after the URL's last segment) and reports to the callback.
package com.vector.update_app;

import android.content.Context;

import com.vector.update_app.service.DownloadService;

import java.io.File;

public class UpdateAppManager {

    public static void download(Context context, UpdateAppBean updateAppBean, final DownloadService.DownloadCallback callback) {
        String url = updateAppBean.getApkFileUrl();
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        new File(updateAppBean.getTargetPath()).mkdirs();
        updateAppBean.getHttpManager().download(url, updateAppBean.getTargetPath(), fileName, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                callback.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                callback.setMax(total);
                callback.onProgress(progress, total);
            }

            @Override
            public void onResponse(File file) {
                // onFinish returning false means the app handles the file itself.
                if (callback.onFinish(file)) {
                    callback.onInstallAppAndAppOnForeground(file);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }
}
