// Stand-in for AnyThink (com.anythink.rewardvideo.api.ATRewardVideoListener): what a rewarded video
// reports. onRewardedVideoAdPlayClicked has a default body: not every listener in the app has it.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATRewardVideoListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailed(AdError adError);

    void onRewardedVideoAdPlayStart(ATAdInfo entity);

    void onRewardedVideoAdPlayEnd(ATAdInfo entity);

    void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity);

    void onRewardedVideoAdClosed(ATAdInfo entity);

    void onReward(ATAdInfo entity);

    default void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
    }
}
