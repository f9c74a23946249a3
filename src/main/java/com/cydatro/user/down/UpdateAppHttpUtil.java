/*
 * Implements the update library's HttpManager download by fetching url with a new OkHttpClient and
 * streaming the body into path/fileName. The request is queued with enqueue, so download returns
 * at once, and an OkHttp worker thread does the reading and writing. A successful run ends in
 * onResponse with the file; a failed one ends in onError.
 */
package com.cydatro.user.down;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The update-app HttpManager: downloads url to path/fileName with OkHttp and reports every step on
 * the main thread.
 */
public class UpdateAppHttpUtil implements HttpManager {
    /**
     * OkHttp runs the Callback on its own threads, so each FileCallback call is re-posted through
     * this main-looper Handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        // FileOutputStream truncates an existing file of that name. If the directory is missing,
        // the open throws and onError reports it.
        final File file = new File(path, fileName);
        mainHandler.post(callback::onBefore);
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection or host failures land here; e.getMessage() may be null.
                mainHandler.post(() -> callback.onError(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status, e.g. 404, is reported as "HTTP 404", and no file is
                    // written.
                    if (!response.isSuccessful() || body == null) {
                        final String error = "HTTP " + response.code();
                        mainHandler.post(() -> callback.onError(error));
                        return;
                    }
                    // contentLength is -1 when the length is unknown, and progress then stays at
                    // 0.
                    final long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // The fraction is in 0..1: with total 1,000,000 and one 8192-byte
                            // read, progress is 0.008192.
                            final float progress = total > 0 ? (float) done / total : 0;
                            // One post per read, so a large file queues many main-thread messages.
                            mainHandler.post(() -> callback.onProgress(progress, total));
                        }
                    }
                    // Posted after both streams are closed, so the file is complete when the
                    // callback sees it.
                    mainHandler.post(() -> callback.onResponse(file));
                } catch (IOException e) {
                    // Catches failures to open the file or to read or write mid-stream; the
                    // partial file is not removed here.
                    mainHandler.post(() -> callback.onError(e.getMessage()));
                }
            }
        });
    }
}
