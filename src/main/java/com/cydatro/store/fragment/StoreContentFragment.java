/*
 * Shows one game's skins in a two-column grid, with a tip line above it that rotates through
 * server-supplied notices every five seconds. The game comes in as a JSON string in dataBean.
 * onSupportVisible and getData parse or receive it and ask the view model for notices and skins.
 * The LiveData observers in initViewObservable then fill the tip and the adapter. Each item's gold
 * button opens either a rewarded video or an interstitial ad, depending on a cached ad_config. Ad
 * callbacks report back through the view model's getAddGold and getAddFakeGold.
 */
package com.cydatro.store.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.network.toutiao.TTATInitManager;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.cydatro.config.skin.bean.GetGameListBean;
import com.cydatro.config.skin.bean.SkinListBean;
import com.cydatro.config.user.bean.BaseInfoBean;
import com.cydatro.config.user.bean.UserInfoBean;
import com.cydatro.lib_common.mvvm.view.BaseRefreshMvvmFragment;
import com.cydatro.lib_common.widget.GridItemDecoration;
import com.cydatro.store.R;
import com.cydatro.store.adapter.StoreGiftAdapter;
import com.cydatro.store.databinding.StoreContentContentBinding;
import com.cydatro.store.mvvm.ViewModelFactory;
import com.cydatro.store.mvvm.viewmodel.StoreContentViewModel;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/store/content")
public class StoreContentFragment extends BaseRefreshMvvmFragment<StoreContentContentBinding, StoreContentViewModel, SkinListBean.ResponseBean> {
    /**
     * Created in initView and also handed to WrapRefresh in onBindWrapRefresh, so both rely on the
     * same instance.
     */
    private StoreGiftAdapter storeGiftAdapter;
    // Filled from the "store_info" argument by the generated ARouter syringe
    String dataBean;
    /**
     * Position of the tip currently shown in the latest notify list; reset to 0 whenever a new
     * list arrives.
     */
    private int tipIndex;
    // Shows the next tip every five seconds; replaced when a new notify list arrives
    private Runnable nextTip;
    @Override
    protected Class onBindViewModel() {
        return StoreContentViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    protected void initViewObservable() {
        // For each new notify list the first tip is shown at once and a fresh rotation is
        // scheduled. For example, with three tips the text goes 0, then 1 after five seconds, then
        // 2, then back to 0.
        mViewModel.getCommonNotifyBean().observe(this, commonNotifyBean -> {
            tipIndex = 0;
            // An empty list returns before the old runnable is removed, so the previous text and
            // rotation stay as they were.
            if (commonNotifyBean.getResponse().size() <= 0) {
                return;
            }
            mBinding.getGiftTip.setText(Html.fromHtml(commonNotifyBean.getResponse().get(tipIndex).getTip()));
            // The old runnable must be removed while nextTip still refers to it; reassigning first
            // would lose the reference and leave two rotations running on the same view.
            mBinding.getGiftTip.removeCallbacks(nextTip);
            nextTip = new Runnable() {
                @Override
                public void run() {
                    tipIndex++;
                    // Wraps around at the end: with size 3 the index goes 1, 2, then 3 is reset to
                    // 0.
                    if (tipIndex == commonNotifyBean.getResponse().size()) {
                        tipIndex = 0;
                    }
                    mBinding.getGiftTip.setText(Html.fromHtml(commonNotifyBean.getResponse().get(tipIndex).getTip()));
                    // Re-posting itself keeps the rotation going until removeCallbacks is called
                    // with this runnable.
                    mBinding.getGiftTip.postDelayed(this, 5000);
                }
            };
            mBinding.getGiftTip.postDelayed(nextTip, 5000);
        });
        mViewModel.getSkinListBean().observe(this, skinListBean -> {
            // Each emission replaces the grid's whole data set rather than appending to it.
            storeGiftAdapter.setNewData(skinListBean.getResponse());
        });
    }

    @Override
    protected int onBindLayout() {
        return R.layout.store_content_content;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initView() {
        storeGiftAdapter = new StoreGiftAdapter(R.layout.store_item_content);
        // Spacing of 10dp with a span count of 2, matching the two columns of the
        // GridLayoutManager below.
        mBinding.recyclerview.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelOffset(R.dimen.DIMEN_10DP),2));
        mBinding.recyclerview.setLayoutManager(new GridLayoutManager(mActivity,2));
        storeGiftAdapter.bindToRecyclerView(mBinding.recyclerview);
        storeGiftAdapter.setOnLikeOrUnlikeListener(likeOrUnlikeListener);
        storeGiftAdapter.setGetGoldListener(getGoldListener);
    }

    /**
     * Reads the cached ad_config JSON. Only an ad_switch equal to the exact string "true" leads to
     * the rewarded video. Any other value, or a config that is missing or fails to parse, falls
     * back to the interstitial.
     */
    private View.OnClickListener getGoldListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            BaseInfoBean baseInfoBean = GsonUtils.fromJson(SPUtils.getInstance().getString("ad_config"),BaseInfoBean.class);
            if (baseInfoBean != null && baseInfoBean.getResponse() != null) {
                if (baseInfoBean.getResponse().getAd_switch().equals("true")) {
                    getAd();
                } else {
                    getChaPingAd();
                }
            } else {
                getChaPingAd();
            }
        }
    };

    /**
     * Builds a new interstitial on every call and shows it only if isAdReady is true; otherwise it
     * just starts a load. Because onInterstitialAdLoaded does nothing, a load started here never
     * shows the ad by itself.
     */
    private void getChaPingAd() {
        ATInterstitial mInterstitialAd = new ATInterstitial(mActivity, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        mInterstitialAd.setAdDownloadListener(new ATAppDownloadListener(){

            @Override
            public void onDownloadStart(ATAdInfo atAdInfo, long l, long l1, String s, String s1) {
                // Starting an app download from the ad reports getAddFakeGold(0, "") to the view
                // model.
                mViewModel.getAddFakeGold(0,"");
            }

            @Override
            public void onDownloadUpdate(ATAdInfo atAdInfo, long l, long l1, String s, String s1) {
            }

            @Override
            public void onDownloadPause(ATAdInfo atAdInfo, long l, long l1, String s, String s1) {
            }

            @Override
            public void onDownloadFail(ATAdInfo atAdInfo, long l, long l1, String s, String s1) {

            }

            @Override
            public void onDownloadFinish(ATAdInfo atAdInfo, long l, String s, String s1) {

            }

            @Override
            public void onInstalled(ATAdInfo atAdInfo, String s, String s1) {

            }
        });
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e(TAG, "onInterstitialAdLoadFail:"+adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                // Clicking the ad reports the same getAddFakeGold(0, "") call as a download start.
                mViewModel.getAddFakeGold(0,"");
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                // Reloads after the ad is closed so another ad can be ready for the next show.
                mInterstitialAd.load();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.e(TAG, "onInterstitialAdVideoError:"+adError.getFullErrorInfo());
            }
        });
        if (mInterstitialAd.isAdReady()) {
            mInterstitialAd.show(mActivity);
        } else {
            mInterstitialAd.load();
        }
    }

    /**
     * Turns off direct download on the Toutiao network, builds a rewarded video for the placement,
     * and attaches a user_id local extra. It then shows the ad if one is ready or starts a load
     * otherwise. The reward itself reaches the server through onReward.
     */
    public void getAd() {
        TTATInitManager.getInstance().setIsOpenDirectDownload(false);
        ATRewardVideoAd mRewardVideoAd = new ATRewardVideoAd(mActivity, "YOUR_REWARD_VIDEO_PLACEMENT_ID");
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {


            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                Log.e(TAG, "onRewardedVideoAdFailed:"+errorCode.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo adInfo) {
                Log.e(TAG, "onRewardedVideoAdPlayFailed:"+errorCode.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                // The local extra is rebuilt before reloading so the next ad carries the user id
                // stored at that moment. The id falls back to "1" when user_info is empty, fails
                // to parse, or has an empty userid.
                Map<String, Object> localMap = new HashMap<String, Object>();
                String userResponse = SPUtils.getInstance().getString("user_info", "");
                if (TextUtils.isEmpty(userResponse)) {
                    localMap.put("user_id", "1");
                } else {
                    UserInfoBean userInfoBean = GsonUtils.fromJson(userResponse, UserInfoBean.class);

                    if (userInfoBean == null || userInfoBean.getResponse() == null || TextUtils.isEmpty(userInfoBean.getResponse().getUserid())) {
                        localMap.put("user_id", "1");
                    } else {
                        localMap.put("user_id", userInfoBean.getResponse().getUserid());
                    }
                }
                mRewardVideoAd.setLocalExtra(localMap);
                mRewardVideoAd.load();
            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                Log.e("zdh",String.format("getNetworkFirmId:%d, getAdsourceId:%s, getShowId:%s, getRewardUserCustomData:%s", adInfo.getNetworkFirmId(), adInfo.getAdsourceId(), adInfo.getShowId(), adInfo.getRewardUserCustomData()));
                // The scenario reward number and scenario id from the ad info are what getAddGold
                // receives; the logged fields are not sent.
                mViewModel.getAddGold(adInfo.getScenarioRewardNumber(),adInfo.getScenarioId());
            }
        });
        // Same user_id rule as in onRewardedVideoAdClosed, applied before the first show or load
        // so that request carries the id too.
        Map<String, Object> localMap = new HashMap<String, Object>();
        String userResponse = SPUtils.getInstance().getString("user_info", "");
        if (TextUtils.isEmpty(userResponse)) {
            localMap.put("user_id", "1");
        } else {
            UserInfoBean userInfoBean = GsonUtils.fromJson(userResponse, UserInfoBean.class);

            if (userInfoBean == null || userInfoBean.getResponse() == null || TextUtils.isEmpty(userInfoBean.getResponse().getUserid())) {
                localMap.put("user_id", "1");
            } else {
                localMap.put("user_id", userInfoBean.getResponse().getUserid());
            }
        }
        mRewardVideoAd.setLocalExtra(localMap);
        if (mRewardVideoAd.isAdReady()) {
            Log.e("zdh","展示广告");
            mRewardVideoAd.show(mActivity);
        } else {
            Log.e("zdh","加载广告");
            mRewardVideoAd.load();
        }
    }

    private View.OnClickListener likeOrUnlikeListener = view -> {
        // Relies on the adapter having set each like view's tag to its skin's ResponseBean; the
        // view itself is passed on so the view model can update its image.
        SkinListBean.ResponseBean responseBean = (SkinListBean.ResponseBean) view.getTag();
        mViewModel.setLikeOrUnlike((ImageView) view, responseBean.getSkin_id(), responseBean);
    };

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs every time the fragment becomes visible, so the notices and skin list are requested
        // again on each return. dataBean must be the game JSON passed as "store_info".
        GetGameListBean.ResponseBean responseBean = GsonUtils.fromJson(dataBean, GetGameListBean.ResponseBean.class);
        mViewModel.getCommonNotify(responseBean.getGame_name());
        mViewModel.getSkinList(responseBean.getId());
    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }


    @Override
    protected boolean enableSimplebar() {
        return false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the no-more-data state before the base refresh so paging can resume after a
        // refresh.
        refreshLayout.resetNoMoreData();
        super.onRefresh(refreshLayout);
    }

    @Override
    protected WrapRefresh onBindWrapRefresh() {
        return new WrapRefresh(mBinding.refreshLayout,storeGiftAdapter);
    }

    /**
     * Issues the same two requests as onSupportVisible, but with a game object supplied by the
     * caller instead of parsing dataBean; StoreMainFragment calls it when its page is selected.
     */
    public void getData(GetGameListBean.ResponseBean responseBean) {
        mViewModel.getCommonNotify(responseBean.getGame_name());
        mViewModel.getSkinList(responseBean.getId());
    }
}
