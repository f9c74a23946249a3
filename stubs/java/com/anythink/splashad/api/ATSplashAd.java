// Stand-in for AnyThink (com.anythink.splashad.api.ATSplashAd): loadAd() always fills; show() puts a
// plain "广告" placeholder in the container. Callbacks are posted on the main thread.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;

import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    /**
     * Unlike the SDK, the fetch timeout and the fallback request are ignored: a load never times
     * out, so onAdLoaded always gets false.
     */
    public ATSplashAd(Context context, String placementId, ATMediationRequestInfo defaultRequestInfo,
                      ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void checkSplashDefaultConfigList(Context context, String placementId, Map<String, Object> localExtra) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        // No ad network here to hand the extras to.
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onAdLoaded(false);
            }
        });
    }

    /**
     * The SDK reports onAdDismiss when the splash ends or is skipped; this never reports a dismiss
     * or a click, so the placeholder stays until the caller clears container.
     */
    public void show(Activity activity, ViewGroup container) {
        ready = false;
        TextView placeholder = new TextView(activity);
        placeholder.setText("广告");
        placeholder.setTextSize(32);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(0xFF3F51B5);
        placeholder.setGravity(Gravity.CENTER);
        container.removeAllViews();
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(new ATAdInfo(placementId));
            }
        });
    }
}
