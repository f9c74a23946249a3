/*
 * Chooses the app's first screen from a stored ad configuration and loads it as the root of
 * fragment_content. When the configuration's ad switch is the string "true", the ad route is
 * loaded, otherwise the home route. The view gets a white background, and the status bar is made
 * transparent in light mode whenever the fragment becomes visible.
 */
package com.cydatro.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.cydatro.config.user.bean.BaseInfoBean;
import com.cydatro.lib_common.mvvm.view.BaseFragment;
import com.cydatro.main.R;
import com.cydatro.main.databinding.MainFragmentMainBinding;

import me.yokeyword.fragmentation.ISupportFragment;

public class MainFragment extends BaseFragment<MainFragmentMainBinding> {


    @Override
    public boolean enableSimplebar() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.main_fragment_main;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initView() {
        // The config is read as JSON from the ad_config preference. A missing object, a missing
        // response or any switch value other than exactly "true", such as "TRUE" or null, chooses
        // the home screen.
        BaseInfoBean baseInfoBean = GsonUtils.fromJson(SPUtils.getInstance().getString("ad_config"), BaseInfoBean.class);
        if (baseInfoBean != null && baseInfoBean.getResponse() != null && "true".equals(baseInfoBean.getResponse().getAd_switch())) {
            // If the chosen route yields nothing, no fragment is loaded and the container stays
            // empty.
            Object mAdFragment = mRouter.build("/main/ad").navigation();
            if (null != mAdFragment) {
                loadRootFragment(R.id.fragment_content, (ISupportFragment) mAdFragment);
            }
        } else {
            Object mHomeFragment = mRouter.build("/main/home").navigation();
            if (null != mHomeFragment) {
                Log.e("dev","mainGo");
                loadRootFragment(R.id.fragment_content, (ISupportFragment) mHomeFragment);
            }
        }

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Window window = mActivity.getWindow();
        if (window == null) {
            return;
        }
        StatusBarUtils.transparentStatusBar(window);
        StatusBarUtils.setLightMode(window);
    }
}
