// Stand-in for update-app (com.vector.update_app): the app's downloader, which writes url to
// path/fileName and reports through FileCallback.
package com.vector.update_app;

import java.io.File;

public interface HttpManager {

    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {
        void onBefore();

        /** progress runs from 0 to 1; total is the size in bytes. */
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }
}
