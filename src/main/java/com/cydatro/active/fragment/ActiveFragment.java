/*
 * Shows a two-column grid of activity items and the user's gold and activity totals, and lets the
 * user swap one total for the other, like or unlike an item, and earn gold by watching ads. Taps
 * and ad callbacks call methods on ActiveMainViewModel, whose LiveData results come back through
 * the observers set in initViewObservable; these update the adapter or the header counters. Each
 * result that changes the gold balance triggers a fresh user-detail request. Which ad runs depends
 * on the "ad_config" JSON kept in SPUtils: a rewarded video when its ad_switch is "true",
 * otherwise an interstitial. Each time the fragment becomes visible it asks again for the list and
 * the user details.
 */
package com.cydatro.active.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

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
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.cydatro.active.R;
import com.cydatro.active.adapter.ActiveAdapter;
import com.cydatro.active.databinding.FragmentActiveBinding;
import com.cydatro.active.mvvm.ViewModelFactory;
import com.cydatro.active.mvvm.viewmodel.ActiveMainViewModel;
import com.cydatro.active.view.RulesPopup;
import com.cydatro.config.active.bean.ActiveListBean;
import com.cydatro.config.user.bean.BaseInfoBean;
import com.cydatro.config.user.bean.UserInfoBean;
import com.cydatro.lib_common.mvvm.view.BaseRefreshMvvmFragment;
import com.cydatro.lib_common.widget.GridItemDecoration;

import java.util.HashMap;
import java.util.Map;

public class ActiveFragment extends BaseRefreshMvvmFragment<FragmentActiveBinding, ActiveMainViewModel, ActiveListBean.ResponseBean> implements View.OnClickListener {
    private ActiveAdapter activeAdapter;
    /**
     * Item whose like button was tapped most recently. likeOrUnlikeListener sets it, and the like
     * observer reads it when the result arrives, so a success removes only the item from the
     * latest tap.
     */
    private ActiveListBean.ResponseBean currentBean;
    @Override
    protected Class onBindViewModel() {
        return ActiveMainViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    protected void initViewObservable() {
        // Each list result is passed to the adapter through setNewData instead of being added to
        // the current items.
        mViewModel.getActiveListBean().observe(this, resultBean -> {
            activeAdapter.setNewData(resultBean);
        });

        // A like or unlike result with status 200 removes currentBean from the grid. A null result
        // or any other status leaves the grid as it is.
        mViewModel.getShopLikeBean().observe(this,likeBean -> {
            if(likeBean!=null&&likeBean.getStatus()==200){
                activeAdapter.removeData(currentBean);
            }
        });
        // Rewrites both header counters from the user-detail response every time it arrives,
        // including after exchanges and gold grants.
        mViewModel.getUserDetailInfoBean().observe(this,userDetailInfoBean -> {
            mBinding.goldNum.setText("金币："+userDetailInfoBean.getResponse().getGoldnum());
            mBinding.activeNum.setText("活跃："+userDetailInfoBean.getResponse().getActivenum());
        });
        // Both outcomes show the server message. Only status 200 also asks for the user details
        // again, so the counters reflect the exchange.
        mViewModel.getActiveExchangeBean().observe(this,exchangeBean -> {
            if(exchangeBean.getStatus()==200){
                mViewModel.getUserDetailInfo();
                ToastUtils.showShort(exchangeBean.getMessage());
            }else{
                ToastUtils.showShort(exchangeBean.getMessage());
            }
        });
        // Rewarded grants and fake-gold grants both change the balance, so each result asks for
        // the user details again whatever it contains.
        mViewModel.getGoldBean().observe(this,goldBean -> {
            mViewModel.getUserDetailInfo();
        });
        mViewModel.getFakeGoldBean().observe(this,fakeGoldBean -> {
            mViewModel.getUserDetailInfo();
        });
    }
    @Override
    protected int onBindLayout() {
        return R.layout.fragment_active;
    }

    @Override
    protected void initView() {
        this.activeAdapter = new ActiveAdapter(R.layout.active_item_content);
        // The decoration and the layout manager both use two columns, so the 9dp spacing lines up
        // with the grid.
        mBinding.recyclerview.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelOffset(R.dimen.DIMEN_9DP),2));
        mBinding.recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 2));
        activeAdapter.bindToRecyclerView(mBinding.recyclerview);
        // The adapter forwards like taps and gold taps to the two listener fields declared below.
        activeAdapter.setOnLikeOrUnlikeListener(likeOrUnlikeListener);
        activeAdapter.setGetGoldListener(getGoldListener);
    }

    /**
     * Makes the same choice as the getTip and getImg branch of onClick. A missing or unparsable
     * ad_config leads to the interstitial path.
     */
    private View.OnClickListener getGoldListener = view -> {
        BaseInfoBean baseInfoBean = GsonUtils.fromJson(SPUtils.getInstance().getString("ad_config"), BaseInfoBean.class);
        if(baseInfoBean!=null&&baseInfoBean.getResponse()!=null&&baseInfoBean.getResponse().getAd_switch().equals("true")){
            getAd();
        }else{
            getChaPingAd();
        }
    };

    /**
     * Builds a new ATInterstitial on every call. If no ad is ready yet, it only starts a load, so
     * the ad can show on a later tap. Starting an app download from the ad, or clicking the ad,
     * requests fake gold with 0 and an empty id.
     */
    private void getChaPingAd(){
        ATInterstitial mInterstitialAd = new ATInterstitial(mActivity, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        mInterstitialAd.setAdDownloadListener(new ATAppDownloadListener() {
            @Override
            public void onDownloadStart(ATAdInfo atAdInfo, long l, long l1, String s, String s1) {
                mViewModel.getAddFakeGold(0,"");
            }

            @Override
            public void onDownloadUpdate(ATAdInfo atAdInfo, long l, long l1, String s, String s1) {

            }

            @Override
            public void onDownloadPause(ATAdInfo atAdInfo, long l, long l1, String s, String s1) {

            }

            @Override
            public void onDownloadFinish(ATAdInfo atAdInfo, long l, String s, String s1) {

            }

            @Override
            public void onDownloadFail(ATAdInfo atAdInfo, long l, long l1, String s, String s1) {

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
                Log.e(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                mViewModel.getAddFakeGold(0,"");

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                // Starts loading the next interstitial as soon as this one closes.
                mInterstitialAd.load();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.e(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
            }
        });

        if(mInterstitialAd.isAdReady()) {
            mInterstitialAd.show(mActivity);
        } else {
            // Ad not ready, load the ad first.
            mInterstitialAd.load();
        }
    }

    /**
     * Turns off direct download in the Toutiao network manager, then builds a new rewarded video
     * tagged with a user_id. Gold is granted only in onReward. Closing the ad sets the tag again
     * and preloads the next ad.
     */
    public void getAd() {
        TTATInitManager.getInstance().setIsOpenDirectDownload(false);

        ATRewardVideoAd mRewardVideoAd = new ATRewardVideoAd(mActivity, "YOUR_REWARD_VIDEO_PLACEMENT_ID");
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {

            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                //The rewarded ad closed. Preload a new ad here.

                //Create map for ad extra info.

                Map<String, Object> extraMap = new HashMap<>();

                // user_id comes from the stored user_info JSON. An empty string, JSON that does
                // not parse, or a response without a userid all fall back to "1".
                String userInfo = SPUtils.getInstance().getString("user_info","");
                if(TextUtils.isEmpty(userInfo)){
                    extraMap.put("user_id", "1");
                }else{
                    UserInfoBean userInfoBean = GsonUtils.fromJson(userInfo,UserInfoBean.class);
                    if(userInfoBean!=null&&userInfoBean.getResponse()!=null&&!TextUtils.isEmpty(userInfoBean.getResponse().getUserid())){
                        extraMap.put("user_id", userInfoBean.getResponse().getUserid());
                    }else{
                        extraMap.put("user_id", "1");
                    }
                }
                // Sets the extra before reloading, so the next ad carries the same user_id.
                mRewardVideoAd.setLocalExtra(extraMap);
                mRewardVideoAd.load();
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                //Credit the scenario reward to the user.

                Log.e("zdh",String.format("getNetworkFirmId:%d, getAdsourceId:%s, getShowId:%s, getRewardUserCustomData:%s",
                        atAdInfo.getNetworkFirmId(), atAdInfo.getAdsourceId(), atAdInfo.getShowId(), atAdInfo.getRewardUserCustomData()));
                // Sends the ad's scenario reward number and scenario id to getAddGold. The
                // goldBean observer then refreshes the counters.
                mViewModel.getAddGold(atAdInfo.getScenarioRewardNumber(),atAdInfo.getScenarioId());

            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

            }

        });

        // Same user_id lookup as in onRewardedVideoAdClosed. It is applied before the first show
        // or load.
        Map<String, Object> extraMap = new HashMap<>();

        String userInfo = SPUtils.getInstance().getString("user_info","");
        if(TextUtils.isEmpty(userInfo)){
            extraMap.put("user_id", "1");
        }else{
            UserInfoBean userInfoBean = GsonUtils.fromJson(userInfo,UserInfoBean.class);
            if(userInfoBean!=null&&userInfoBean.getResponse()!=null&&!TextUtils.isEmpty(userInfoBean.getResponse().getUserid())){
                extraMap.put("user_id", userInfoBean.getResponse().getUserid());
            }else{
                extraMap.put("user_id", "1");
            }
        }
        mRewardVideoAd.setLocalExtra(extraMap);


        // When no ad is ready, this call only loads one. A later tap shows it if it is ready by
        // then.
        if (mRewardVideoAd.isAdReady()) {
            Log.e("zdh","展示广告");
            mRewardVideoAd.show(mActivity);
        } else {
            Log.e("zdh","加载广告");
            mRewardVideoAd.load();
        }
    }
    @Override
    public void initData() {
        clearStatus();
    }


    @Override
    public void initListener() {
        super.initListener();
        mBinding.rules.setOnClickListener(this);
        mBinding.activeToGold.setOnClickListener(this);
        mBinding.goldToActive.setOnClickListener(this);
        mBinding.getTip.setOnClickListener(this);
        mBinding.getImg.setOnClickListener(this);
    }

    /**
     * Runs each time the fragment becomes visible. If the activity has no window, it returns
     * before the status-bar change and before both requests.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        Window window = mActivity.getWindow();
        if (window == null) {
            return;
        }

        StatusBarUtils.transparentStatusBar(window);

        mViewModel.getActiveList();
        mViewModel.getUserDetailInfo();
    }

    /**
     * The tapped view's tag must hold its item's ActiveListBean.ResponseBean. The item is kept in
     * currentBean, and its skin id is sent to the view model.
     */
    private View.OnClickListener likeOrUnlikeListener = view -> {
        currentBean = (ActiveListBean.ResponseBean) view.getTag();
        mViewModel.setLikeOrUnlike(currentBean.getSkin_id());
    };

    /**
     * activeToGold sends "0" and goldToActive sends "1" as the exchange argument. The result
     * reaches the activeExchangeBean observer.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.rules){
            new XPopup.Builder(getContext()).asCustom(new RulesPopup(getContext())).show();
        }else if(v.getId() == R.id.activeToGold){
            mViewModel.getActiveExchange("0");
        }else if(v.getId() == R.id.goldToActive){
            mViewModel.getActiveExchange("1");
        }else if(v.getId() == R.id.getTip||v.getId() == R.id.getImg){
            BaseInfoBean baseInfoBean = GsonUtils.fromJson(SPUtils.getInstance().getString("ad_config"), BaseInfoBean.class);
            if(baseInfoBean!=null&&baseInfoBean.getResponse()!=null&&baseInfoBean.getResponse().getAd_switch().equals("true")){
                getAd();
            }else{
                getChaPingAd();
            }
        }
    }
    /**
     * Clears the refresh layout's no-more-data state before the base refresh, so loading more can
     * start again after a pull-to-refresh.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.resetNoMoreData();
        super.onRefresh(refreshLayout);
    }

    /**
     * Gives the base refresh logic the refresh layout and the adapter it fills.
     */
    @Override
    protected WrapRefresh onBindWrapRefresh() {
        return new WrapRefresh(mBinding.refreshLayout,activeAdapter);
    }

    @Override
    protected boolean enableSimplebar() {
        // Returning false turns off the base class's simple bar for this screen.
        return false;
    }
}
