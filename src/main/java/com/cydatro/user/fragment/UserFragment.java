/*
 * Drives the user profile screen. Each time the fragment becomes visible it asks the view model
 * for user details, the task list and the sign-in list. Observers on the view model's LiveData
 * then fill the header, rebuild the task rows and react to sign-in and gold results. Tapping an
 * unfinished task row starts an ad, either a rewarded video or an interstitial, chosen from the
 * cached ad configuration. The ad callbacks call the view model's gold requests, and each gold
 * result triggers a fresh user-detail request, so the shown balance follows. The mBinding,
 * mViewModel and mActivity fields come from the base class and are used throughout the callbacks.
 */
package com.cydatro.user.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.cydatro.config.skin.bean.GetGoldBean;
import com.cydatro.config.user.bean.BaseInfoBean;
import com.cydatro.config.user.bean.SignInListResult;
import com.cydatro.config.user.bean.SignInReceiveResult;
import com.cydatro.config.user.bean.UserDetailInfoBean;
import com.cydatro.config.user.bean.UserInfoBean;
import com.cydatro.config.user.bean.UserTaskBean;
import com.cydatro.lib_common.extra.GlideApp;
import com.cydatro.lib_common.mvvm.view.BaseMvvmFragment;
import com.cydatro.lib_common.util.RouterUtil;
import com.cydatro.user.R;
import com.cydatro.user.databinding.UserFragmentBinding;
import com.cydatro.user.mvvm.ViewModelFactory;
import com.cydatro.user.mvvm.viewmodel.UserViewModel;
import com.cydatro.user.view.SharePopup;
import com.cydatro.user.view.SignPopup;

import java.util.HashMap;
import java.util.Map;

/**
 * The fragment is also the single click listener for the header and menu views registered in
 * initListener, and onClick dispatches on view id.
 */
public class UserFragment extends BaseMvvmFragment<UserFragmentBinding, UserViewModel> implements View.OnClickListener {

    /**
     * Left empty because loading happens in onSupportVisible, which runs each time the fragment
     * becomes visible.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Tells the base class which ViewModel type to create through the factory below.
     */
    @Override
    protected Class onBindViewModel() {
        return UserViewModel.class;
    }

    /**
     * The base class uses this factory, taken from ViewModelFactory.getInstance with the
     * application, to build UserViewModel.
     */
    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    /**
     * Registers one observer per LiveData with this fragment as lifecycle owner, so updates are
     * delivered only while the fragment is active.
     */
    @Override
    protected void initViewObservable() {
        mViewModel.getUserDetailInfoBean().observe(this, new Observer<UserDetailInfoBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onChanged(UserDetailInfoBean userDetailInfoBean) {
                // A null value is ignored rather than clearing the header.
                if (userDetailInfoBean == null) {
                    return;
                }
                // Only status 200 updates the cache and views, so any other status leaves the last
                // shown values in place.
                if (userDetailInfoBean.getStatus() == 200) {
                    // Caches the whole bean as JSON under user_detail_info in the default
                    // SharedPreferences, replacing any earlier copy.
                    SPUtils.getInstance().put("user_detail_info", GsonUtils.toJson(userDetailInfoBean));
                    mBinding.tvActive.setText(String.format("活跃度：%d", userDetailInfoBean.getResponse().getActivenum()));
                    mBinding.tvGold.setText(String.format("金币：%d", userDetailInfoBean.getResponse().getGoldnum()));
                    // Glide loads the avatar URL into ivHead, tied to mActivity's lifecycle.
                    GlideApp.with(mActivity).load(userDetailInfoBean.getResponse().getHeadurl()).into(mBinding.ivHead);
                    if (!TextUtils.isEmpty(userDetailInfoBean.getResponse().getUsername())) {
                        mBinding.nickName.setText(userDetailInfoBean.getResponse().getUsername());
                    } else {
                        // With no user name, the nickname falls back to a fixed prefix plus the
                        // first eight characters of the user id. For example, id a1b2c3d4e5 shows
                        // the prefix followed by a1b2c3d4.
                        mBinding.nickName.setText("游客" + userDetailInfoBean.getResponse().getUserid().substring(0, 8));
                    }
                }
            }
        });
        mViewModel.getUserTaskBean().observe(this, new Observer<UserTaskBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onChanged(UserTaskBean userTaskBean) {
                // Each guard returns early, so a null bean, a non-200 status, or a missing or
                // empty list leaves the previously built rows on screen.
                if (userTaskBean == null) {
                    return;
                }
                if (userTaskBean.getStatus() != 200) {
                    return;
                }
                if (userTaskBean.getResponse() == null) {
                    return;
                }
                if (userTaskBean.getResponse().size() <= 0) {
                    return;
                }
                // Both containers are emptied before rebuilding, so repeated visits don't
                // duplicate rows. This happens only after the list has passed the guards.
                mBinding.newLl.removeAllViews();
                mBinding.dayLl.removeAllViews();
                // Type 2 rows go into newLl and reveal llNew, and type 0 rows go into dayLl and
                // reveal llDay. Any other type is skipped. The sections are never hidden again
                // here.
                for (UserTaskBean.ResponseBean responseBean : userTaskBean.getResponse()) {
                    if (responseBean.getType() == 2) {
                        mBinding.llNew.setVisibility(View.VISIBLE);
                        // Inflating with a null parent drops the item root's layout params, so the
                        // container applies its default params when addView runs.
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.user_see_video_item, null);
                        GlideApp.with(mActivity).load(responseBean.getTask_icon()).into((ImageView) view.findViewById(R.id.iv_icon));
                        ((TextView) view.findViewById(R.id.taskName)).setText(responseBean.getName());
                        ((TextView) view.findViewById(R.id.taskDetail)).setText(responseBean.getDesc());
                        // The shown reward is the per-completion reward times the total
                        // completions, capped for display. For example, 500 × 20 = 10000 shows
                        // +9999, while 500 × 19 = 9500 shows +9500.
                        if (responseBean.getReward_num()*responseBean.getTotal() >= 10000) {
                            ((TextView) view.findViewById(R.id.goldNum)).setText("+9999");
                        } else {
                            ((TextView) view.findViewById(R.id.goldNum)).setText(String.format("+%d", responseBean.getReward_num()*responseBean.getTotal()));
                        }
                        // A task whose done count equals its total gets the finished label and no
                        // click listener. Otherwise the label invites action and the button starts
                        // an ad.
                        if (responseBean.getDo_num().equals(responseBean.getTotal())){
                            ((TextView) view.findViewById(R.id.goDo)).setText("已完成");
                        }else {
                            ((TextView) view.findViewById(R.id.goDo)).setText("去完成");
                            view.findViewById(R.id.goDo).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The ad config is read from the ad_config preference at tap
                                    // time, so a config saved after the rows were built still
                                    // applies.
                                    BaseInfoBean baseInfoBean = GsonUtils.fromJson(SPUtils.getInstance().getString("ad_config"),BaseInfoBean.class);
                                    // Only an ad_switch of exactly "true" selects the rewarded
                                    // video. A missing config or response, or any other value,
                                    // falls back to the interstitial.
                                    if (baseInfoBean != null&&baseInfoBean.getResponse()!=null&&baseInfoBean.getResponse().getAd_switch().equals("true")){
                                        getAd();
                                    }else {
                                        getChaPingAd();
                                    }
                                }
                            });
                        }

                        // Rows are appended in the order the server list gives them.
                        mBinding.newLl.addView(view);
                    } else if (responseBean.getType() == 0) {
                        // Built the same way as the type 2 row, but the view is added to the daily
                        // container instead.
                        mBinding.llDay.setVisibility(View.VISIBLE);
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.user_see_video_item, null);
                        GlideApp.with(mActivity).load(responseBean.getTask_icon()).into((ImageView) view.findViewById(R.id.iv_icon));
                        ((TextView) view.findViewById(R.id.taskName)).setText(responseBean.getName());
                        ((TextView) view.findViewById(R.id.taskDetail)).setText(responseBean.getDesc());
                        if (responseBean.getReward_num()*responseBean.getTotal() >= 10000) {
                            ((TextView) view.findViewById(R.id.goldNum)).setText("+9999");
                        } else {
                            ((TextView) view.findViewById(R.id.goldNum)).setText(String.format("+%d", responseBean.getReward_num()*responseBean.getTotal()));
                        }
                        if (responseBean.getDo_num().equals(responseBean.getTotal())){
                            ((TextView) view.findViewById(R.id.goDo)).setText("已完成");
                        }else {
                            ((TextView) view.findViewById(R.id.goDo)).setText("去完成");
                            view.findViewById(R.id.goDo).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    BaseInfoBean baseInfoBean = GsonUtils.fromJson(SPUtils.getInstance().getString("ad_config"),BaseInfoBean.class);
                                    // Same ad choice as the type 2 row: "true" means a rewarded
                                    // video, and anything else means the interstitial.
                                    if (baseInfoBean != null&&baseInfoBean.getResponse()!=null&&baseInfoBean.getResponse().getAd_switch().equals("true")){
                                        getAd();
                                    }else {
                                        getChaPingAd();
                                    }
                                }
                            });
                        }

                        mBinding.dayLl.addView(view);
                    }
                }
            }
        });

        // The stored sign-in list is what onClick reads when the sign button is tapped. This
        // observer itself only logs a successful fetch.
        mViewModel.getSignInListResult().observe(this, new Observer<SignInListResult>() {
            @Override
            public void onChanged(SignInListResult signInListResult) {
                if (signInListResult.getStatus() == 200) {
                    Log.e("app_log", "获取成功");
                }
            }
        });
        mViewModel.getSignInReceiveResult().observe(this, new Observer<SignInReceiveResult>() {
            @Override
            public void onChanged(SignInReceiveResult signInReceiveResult) {
                if (signInReceiveResult.getStatus() == 200) {
                    ToastUtils.showShort("签到成功");
                    // After a successful claim the list is requested again, so the popup shows the
                    // updated state the next time it opens.
                    mViewModel.getSignInList();
                }
            }
        });
        // The result body is ignored, and user details are fetched again so the first observer
        // refreshes the gold and activity labels.
        mViewModel.getGoldBean().observe(this, new Observer<GetGoldBean>() {
            @Override
            public void onChanged(GetGoldBean getGoldBean) {
                mViewModel.getUserDetailInfo();
            }
        });
        // Fake-gold results are handled exactly like real gold results: details are simply
        // refetched.
        mViewModel.getFakeGoldBean().observe(this, new Observer<GetGoldBean>() {
            @Override
            public void onChanged(GetGoldBean getGoldBean) {
                mViewModel.getUserDetailInfo();
            }
        });
    }

    /**
     * Shows an interstitial at most once per calendar day. The date of the last show is stored in
     * ad_time as yyyy-MM-dd and compared with today's date.
     */
    final void getChaPingAd(){
        // Interstitial ads are limited to one shown per day
        String lastDate = SPUtils.getInstance().getString("ad_time");
        // date must stay effectively final because the anonymous show callback below captures it
        // to record the day.
        String date = TimeUtils.millis2String(System.currentTimeMillis(), TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        // When the stored day equals today, the method stops with a limit toast before creating
        // any ad object.
        if (date.equals(lastDate)) {
            ToastUtils.showShort("您已达今日观看广告上限");
            return;
        }
        // A new ATInterstitial is created on every call for the given placement id.
        ATInterstitial mInterstitialAd = new ATInterstitial(mActivity, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        mInterstitialAd.setAdDownloadListener(new ATAppDownloadListener() {
            @Override
            public void onDownloadStart(ATAdInfo atAdInfo, long l, long l1, String s, String s1) {
                // Starting an app download from the ad requests a fake-gold grant with amount 0
                // and an empty scenario. The other download callbacks do nothing.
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
                // Load failures are only logged and are not retried here.
                Log.e(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());

            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                // A click on the interstitial also requests the fake-gold grant with 0 and an
                // empty id.
                mViewModel.getAddFakeGold(0,"");
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                // ad_time is written only when an ad actually shows, so a failed or pending load
                // doesn't use up the day's allowance.
                SPUtils.getInstance().put("ad_time", date);
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                // Closing the ad preloads the next one on this same instance.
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
        // If no ad is cached yet, this call only starts a load. onInterstitialAdLoaded is empty,
        // so a show happens only on a later call that finds isAdReady true.
        if (mInterstitialAd.isAdReady()) {
            mInterstitialAd.show(mActivity);
        } else {
            mInterstitialAd.load();
        }
    }
    /**
     * Shows a rewarded video, tagging it with the stored user id as "user_id". The id is
     * replaced by "1" when user info is absent, unparsable or has an empty id.
     */
    public void getAd() {
        // A new rewarded-video object is made per call. The listener below keeps a reference to it
        // so it can reload after close.
        ATRewardVideoAd mRewardVideoAd = new ATRewardVideoAd(mActivity, "YOUR_REWARD_VIDEO_PLACEMENT_ID");
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                // Failures are only logged. No fallback ad is tried.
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
                // Playback failures are logged the same way, with no reward and no reload.
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {

                // Rebuilds the extra from the current stored user info before reloading, so the
                // next ad carries the user id as it stands at close time.
                Map<String, Object> extraMap = new HashMap<String, Object>();
                String userInfo = SPUtils.getInstance().getString("user_info", "");
                if (TextUtils.isEmpty(userInfo)) {
                    extraMap.put("user_id", "1");
                } else {
                    UserInfoBean userInfoBean = GsonUtils.fromJson(userInfo, UserInfoBean.class);
                    if (userInfoBean == null || userInfoBean.getResponse() == null || TextUtils.isEmpty(userInfoBean.getResponse().getUserid())) {
                        extraMap.put("user_id", "1");
                    } else {
                        extraMap.put("user_id", userInfoBean.getResponse().getUserid());
                        Log.e("app_log", "user id set");
                    }
                }
                // The fresh extra is set before load() so that request includes it.
                mRewardVideoAd.setLocalExtra(extraMap);
                mRewardVideoAd.load();
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                // Logs the network, ad source, show id and custom reward data from the ad info,
                // for tracing grants.
                Log.e("app_log", String.format("getNetworkFirmId:%d, getAdsourceId:%s, getShowId:%s, getRewardUserCustomData:%s",
                        atAdInfo.getNetworkFirmId(), atAdInfo.getAdsourceId(), atAdInfo.getShowId(), atAdInfo.getRewardUserCustomData()));
                // The grant uses the scenario reward number and scenario id reported by the ad.
                // The view model's result then triggers the user-detail refresh observed above.
                mViewModel.getAddGold(atAdInfo.getScenarioRewardNumber(), atAdInfo.getScenarioId());
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
            }
        });
        // Builds the same user_id extra as onRewardedVideoAdClosed, this time for the first
        // request made by this call.
        Map<String, Object> extraMap = new HashMap<String, Object>();
        String userInfo = SPUtils.getInstance().getString("user_info", "");
        if (TextUtils.isEmpty(userInfo)) {
            extraMap.put("user_id", "1");
        } else {
            UserInfoBean userInfoBean = GsonUtils.fromJson(userInfo, UserInfoBean.class);
            if (userInfoBean == null || userInfoBean.getResponse() == null || TextUtils.isEmpty(userInfoBean.getResponse().getUserid())) {
                extraMap.put("user_id", "1");
            } else {
                extraMap.put("user_id", userInfoBean.getResponse().getUserid());
                Log.e("app_log", "user id set");
            }
        }
        mRewardVideoAd.setLocalExtra(extraMap);
        // As with the interstitial, a not-ready ad is only loaded here. onRewardedVideoAdLoaded is
        // empty, so showing waits for a later call.
        if (mRewardVideoAd.isAdReady()) {
            Log.e("app_log", "展示广告");
            mRewardVideoAd.show(mActivity);
        } else {
            Log.e("app_log", "加载广告");

            mRewardVideoAd.load();
        }
    }

    @Override
    protected int onBindLayout() {
        // Layout the base class inflates into mBinding.
        return R.layout.user_fragment;
    }

    @Override
    protected boolean enableSimplebar() {
        // Turns off the base class's simple title bar, and the next override turns off swipe-back.
        return false;
    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    @Override
    public void initListener() {
        // The base listeners are set up first, then every header and menu view shares this
        // fragment as its click listener.
        super.initListener();
        mBinding.ivHead.setOnClickListener(this);
        mBinding.nickName.setOnClickListener(this);
        mBinding.ivSetting.setOnClickListener(this);
        mBinding.ivInfomation.setOnClickListener(this);
        mBinding.share.setOnClickListener(this);
        mBinding.sign.setOnClickListener(this);
        mBinding.exchangeRecord.setOnClickListener(this);
        mBinding.contact.setOnClickListener(this);
    }

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();

    }

    @Override
    public void onSupportVisible() {
        // Runs each time the fragment becomes visible, so details, tasks and the sign-in list are
        // refreshed on every return to this screen.
        super.onSupportVisible();
        Window window = mActivity.getWindow();
        // Without a window the method returns before making the status bar transparent or sending
        // any request.
        if (window == null) return;
        StatusBarUtils.transparentStatusBar(window);
        mViewModel.getUserDetailInfo();
        mViewModel.getUserTask();
        mViewModel.getSignInList();
    }

    @Override
    public void onClick(View v) {
        // Settings, feedback (from two views), user center, share popup, sign popup and exchange
        // record are picked by view id. Unmatched ids do nothing.
        if (v.getId() == R.id.iv_setting) {
            RouterUtil.navigateTo(mRouter.build("/user/settings"));
        } else if (v.getId() == R.id.iv_infomation || v.getId() == R.id.contact) {
            RouterUtil.navigateTo(mRouter.build("/user/feedback"));
        } else if (v.getId() == R.id.iv_head || v.getId() == R.id.nickName) {
            // The user center is opened with is_cut set to false and an empty cut_image extra.
            RouterUtil.navigateTo(mRouter.build("/user/center")
                    .withBoolean("is_cut", false)
                    .withString("cut_image", ""));
        } else if (v.getId() == R.id.share) {
            new XPopup.Builder(getContext()).asCustom(new SharePopup(getContext())).show();
        } else if (v.getId() == R.id.sign) {
            // The sign popup opens only once a sign-in list with status 200 is stored. Otherwise a
            // wait toast is shown.
            if (mViewModel.getSignInListResult().getValue() != null && mViewModel.getSignInListResult().getValue().getStatus() == 200) {
                SignPopup signPopup = new SignPopup(getContext());
                signPopup.setSigninInfo(mViewModel.getSignInListResult().getValue());
                signPopup.setListener(new SignPopup.OnListener() {
                    @Override
                    public void onClick(int id) {
                        // The id chosen in the popup goes to getSignInReceive, whose 200 result
                        // shows a toast and reloads the list.
                        mViewModel.getSignInReceive(id);
                    }
                });
                new XPopup.Builder(getContext()).asCustom(signPopup).show();
            } else {
                ToastUtils.showShort("请稍等");
            }
        }else if (v.getId() == R.id.exchangeRecord) {
            RouterUtil.navigateTo(mRouter.build("/user/exchange_record"));
        }
    }
}
