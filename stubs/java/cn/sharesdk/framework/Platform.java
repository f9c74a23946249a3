// Stand-in for ShareSDK (cn.sharesdk.framework.Platform): authorize() and share() succeed at once,
// reporting onComplete on the main thread; the signed-in account comes from a local setting.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public class Platform {
    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return new PlatformDb();
    }

    public void authorize() {
        complete(ACTION_AUTHORIZING);
    }

    public void share(ShareParams params) {
        // Unlike the SDK, nothing is sent: only title and titleUrl are logged, text and imageUrl
        // go unused, and success is always reported, never onError or onCancel.
        Log.i("ShareSDK", name + " share: " + params.title + " " + params.titleUrl);
        complete(ACTION_SHARE);
    }

    private void complete(final int action) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, action, new HashMap<String, Object>());
                }
            }
        });
    }

    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
