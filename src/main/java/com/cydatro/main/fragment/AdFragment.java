/*
 * Shows a splash ad on a full-screen view, runs a five-second skip countdown once it loads, and
 * then swaps in the home screen inside this same fragment. initData builds and loads the splash
 * ad, and its listener starts the countdown and also starts a rewarded video through getAd. Every
 * exit path (countdown end, skip tap, ad dismissal, load timeout, no-ad error) goes through
 * jumpToMainActivity, whose body the isGoMain flag lets run only once. The countdown runnable and
 * the ad listener share the time counter and the handler.
 */
package com.cydatro.main.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.ViewModelProvider;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;
import com.anythink.network.toutiao.TTATInitManager;
import com.anythink.network.toutiao.TTATRequestInfo;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.cydatro.config.user.bean.UserInfoBean;
import com.cydatro.lib_common.mvvm.view.BaseMvvmFragment;
import com.cydatro.main.R;
import com.cydatro.main.databinding.MainFragmentAdBinding;
import com.cydatro.main.mvvm.ViewModelFactory;
import com.cydatro.main.mvvm.viewmodel.AdViewModel;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.ISupportFragment;

public class AdFragment extends BaseMvvmFragment<MainFragmentAdBinding, AdViewModel> {
    /**
     * Seconds left on the skip countdown. It is reset to 5 when the splash loads and set to -1
     * after the countdown fires, so the runnable stops rescheduling.
     */
    private int time = 5;

    /**
     * Set once the home screen has been loaded into ad_content. Several callbacks can reach
     * jumpToMainActivity, and this flag turns every later call into a no-op.
     */
    private boolean isGoMain;

    private ATSplashAd splashAd;

    /**
     * Each run removes one second and reposts itself one second later while time stays positive.
     * Starting from 5, the label reads 跳过(4), (3), (2), (1) on successive ticks, and the fifth
     * tick reaches 0 and leaves the splash.
     */
    private Runnable timeRunnable = new Runnable() {//倒计时
        @Override
        public void run() {
            time--;

            if (time == 0) {
                jumpToMainActivity();
                // Moving to -1 means a stray extra run decrements to -2 and falls through both
                // branches, so nothing is reposted.
                time = -1;
            } else if (time > 0) {
                mHandler.postDelayed(timeRunnable, 1000);
                mBinding.skip.setText(String.format("跳过(%d)", time));
            }
        }
    };

    /**
     * Drives the splash lifecycle. A load starts the countdown and shows the ad, while timeout,
     * no-ad and dismissal all leave for the home screen.
     */
    private ATSplashAdListener atSplashAdListener = new ATSplashAdListener() {
        @Override
        public void onAdLoaded(boolean isTimeout) {
            time = 5;
            mBinding.skip.setVisibility(View.VISIBLE);
            mHandler.postDelayed(timeRunnable, 1000);
            // The splash is shown only after the first countdown tick is posted, and the rewarded
            // video request in getAd starts at the same time.
            splashAd.show(mActivity, mBinding.adView);
            getAd();
        }

        @Override
        public void onAdLoadTimeout() {
            Log.i(TAG, "SplashAd load timeout");
            jumpToMainActivity();
        }

        @Override
        public void onNoAdError(AdError adError) {
            Log.e(TAG, "onNoAdError:" + adError.getFullErrorInfo());
            jumpToMainActivity();
        }

        @Override
        public void onAdShow(ATAdInfo entity) {
        }

        @Override
        public void onAdClick(ATAdInfo entity) {
        }

        @Override
        public void onAdDismiss(ATAdInfo entity, IATSplashEyeAd splashEyeAd) {
            jumpToMainActivity();
        }
    };

    @Override
    protected Class onBindViewModel() {
        return AdViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.main_fragment_ad;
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
    protected void initView() {
        clearStatus();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Returns early when the activity has no window. Otherwise the status bar is made
        // transparent and set to light mode.
        Window window = mActivity.getWindow();
        if (window == null) {
            return;
        }
        StatusBarUtils.transparentStatusBar(window);
        StatusBarUtils.setLightMode(window);
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    public void initListener() {
        super.initListener();
        // Tapping skip leaves at once. The countdown runnable keeps ticking, but isGoMain makes
        // its later jump call do nothing.
        mBinding.skip.setOnClickListener(v -> jumpToMainActivity());
    }

    /**
     * Creates a new rewarded video ad object on each call and tags it with the stored user id. It
     * shows the ad if one is already ready, otherwise it requests one.
     */
    public void getAd() {
        ATRewardVideoAd mRewardVideoAd = new ATRewardVideoAd(mActivity, "YOUR_REWARD_PLACEMENT_ID");
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
            }

            // After the user closes the video, the extras are rebuilt from the current stored user
            // info and a new load is requested, so a user id saved in the meantime is picked up.
            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Map<String, Object> extras = new HashMap<>();
                String loginBeanStr = SPUtils.getInstance().getString("user_info", "");
                if (TextUtils.isEmpty(loginBeanStr)) {
                    extras.put("user_id", "1");
                } else {
                    UserInfoBean login = GsonUtils.fromJson(loginBeanStr, UserInfoBean.class);
                    if (login != null && login.getResponse() != null && !TextUtils.isEmpty(login.getResponse().getUserid())) {
                        extras.put("user_id", login.getResponse().getUserid());
                    } else {
                        extras.put("user_id", "1");
                    }
                }
                mRewardVideoAd.setLocalExtra(extras);
                mRewardVideoAd.load();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            }

            @Override
            public void onReward(ATAdInfo entity) {
            }
        });

        // user_id is the stored user id. It falls back to "1" when there is no stored user info, the
        // JSON yields no response, or the id is empty.
        Map<String, Object> extras = new HashMap<>();
        String loginBeanStr = SPUtils.getInstance().getString("user_info", "");
        if (TextUtils.isEmpty(loginBeanStr)) {
            extras.put("user_id", "1");
        } else {
            UserInfoBean login = GsonUtils.fromJson(loginBeanStr, UserInfoBean.class);
            if (login != null && login.getResponse() != null && !TextUtils.isEmpty(login.getResponse().getUserid())) {
                extras.put("user_id", login.getResponse().getUserid());
            } else {
                extras.put("user_id", "1");
            }
        }
        mRewardVideoAd.setLocalExtra(extras);
        // Shows immediately if an ad is ready; otherwise a load is only started.
        if (mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(mActivity);
        } else {
            mRewardVideoAd.load();
        }
    }

    /**
     * Hides the splash container, reveals ad_content and loads the routed /main/home fragment
     * there as a root fragment, so the home screen is hosted inside this fragment.
     */
    private void jumpToMainActivity() {
        if (!isGoMain) {
            mBinding.rlAd.setVisibility(View.GONE);
            mBinding.adContent.setVisibility(View.VISIBLE);
            Object mFragment = mRouter.build("/main/home").navigation();
            // If the route yields nothing, the container is still shown empty and the flag is
            // still set, so there is no second attempt.
            if (mFragment != null) {
                loadRootFragment(R.id.ad_content, (ISupportFragment) mFragment);
            }
            isGoMain = true;
            Log.e("dev", "adGo");
        }
    }

    @Override
    public void initData() {
        ViewGroup.LayoutParams layoutParams = mBinding.adView.getLayoutParams();
        // Locks the activity to the sensor-driven variant of its current orientation, so a
        // landscape device stays landscape whichever way round it is held. Any other value, such
        // as undefined, falls back to portrait.
        int screenOrientation = getResources().getConfiguration().orientation; //获取用户手机当前方向
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE); //设置为横屏
        } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT); //设置为竖屏
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT); //设置为竖屏
        }
        // The ad view is sized to the full screen, and the same width and height are passed to the
        // splash request below as key_width and key_height.
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = ScreenUtils.getScreenHeight();
        TTATInitManager.getInstance().setIsOpenDirectDownload(false);//关闭直接下载

        // The request describes an extra ad source. It is handed to the splash constructor
        // together with the placement, the listener and a 5000 ms load limit, which is what leads
        // to onAdLoadTimeout.
        ATMediationRequestInfo request = new TTATRequestInfo("YOUR_TT_APP_ID", "YOUR_TT_SLOT_ID", true);
        request.setAdSourceId("YOUR_AD_SOURCE_ID");
        splashAd = new ATSplashAd(mActivity, "YOUR_SPLASH_PLACEMENT_ID", request, atSplashAdListener, 5000);
        Map<String, Object> localMap = new HashMap<String, Object>();
        localMap.put("key_width", layoutParams.width);
        localMap.put("key_height", layoutParams.height);
        splashAd.setLocalExtra(localMap);
        // A splash that is already ready is shown straight away without passing through
        // onAdLoaded, so on that path neither the countdown nor getAd starts.
        if (splashAd.isAdReady()) {
            Log.i(TAG, "SplashAd is ready to show.");
            splashAd.show(mActivity, mBinding.adView);
        } else {
            Log.i(TAG, "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
        }
        ATSplashAd.checkSplashDefaultConfigList(mActivity, "YOUR_SPLASH_PLACEMENT_ID", null);
    }
}
