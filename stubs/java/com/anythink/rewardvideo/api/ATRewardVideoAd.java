// Stand-in for AnyThink (com.anythink.rewardvideo.api.ATRewardVideoAd): load() always fills; show()
// "plays" at once: play start, reward, play end, closed. Callbacks are posted on the main thread.
// As with the real SDK, a loaded ad is cached per placement (for this Application) until shown, so a
// new ATRewardVideoAd for the same placement is ready.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class ATRewardVideoAd {
    private static final Map<Context, Set<String>> READY = new WeakHashMap<>();

    private final Context appContext;
    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.appContext = context.getApplicationContext();
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        // No ad network here to hand the extras to.
    }

    public boolean isAdReady() {
        return readyPlacements().contains(placementId);
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                readyPlacements().add(placementId);
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        readyPlacements().remove(placementId);
        final ATAdInfo info = new ATAdInfo(placementId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdPlayStart(info);
                listener.onReward(info);
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onRewardedVideoAdClosed(info);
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
