// Stand-in for update-app (com.vector.update_app.service): only the DownloadCallback that
// UpdateAppManager.download reports to (the real class is the download Service).
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {

    public interface DownloadCallback {
        void onStart();

        /** progress runs from 0 to 1. */
        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** Return true to go on to onInstallAppAndAppOnForeground. */
        boolean onFinish(File file);

        void onError(String msg);

        boolean onInstallAppAndAppOnForeground(File file);
    }
}
