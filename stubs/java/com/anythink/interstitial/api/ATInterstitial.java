// Stand-in for AnyThink (com.anythink.interstitial.api.ATInterstitial): load() always fills; show()
// covers the activity with a plain "广告" placeholder whose tap reports a click, removes it and
// reports the close. Callbacks are posted on the main thread. As with the real SDK, a loaded ad is
// cached per placement (for this Application) until shown.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class ATInterstitial {
    private static final Map<Context, Set<String>> READY = new WeakHashMap<>();

    private final Context appContext;
    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ATInterstitialListener listener;
    private ATAppDownloadListener downloadListener;

    public ATInterstitial(Context context, String placementId) {
        this.appContext = context.getApplicationContext();
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public boolean isAdReady() {
        return readyPlacements().contains(placementId);
    }

    /**
     * Unlike the SDK, whose loads can fail, this always fills, so onInterstitialAdLoadFail never
     * fires; the download listener set above is kept but never called.
     */
    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                readyPlacements().add(placementId);
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        readyPlacements().remove(placementId);
        final ATAdInfo info = new ATAdInfo(placementId);
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final TextView placeholder = new TextView(activity);
        placeholder.setText("广告");
        placeholder.setTextSize(32);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(0xFF3F51B5);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setClickable(true);
        placeholder.setElevation(100f);
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInterstitialAdClicked(info);
                content.removeView(placeholder);
                listener.onInterstitialAdClose(info);
            }
        });
        content.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdShow(info);
            }
        });
    }

    private Set<String> readyPlacements() {
        Set<String> ready = READY.get(appContext);
        if (ready == null) {
            ready = new HashSet<>();
            READY.put(appContext, ready);
        }
        return ready;
    }
}
