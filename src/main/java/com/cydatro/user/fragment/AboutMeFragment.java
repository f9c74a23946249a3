/*
 * Shows a static About screen with a title bar and two rows that open the user agreement and
 * privacy policy pages in the in-app web route. The base fragment builds it from the layout, view
 * model and factory returned by the onBind hooks, then calls the init hooks. The simple bar is
 * enabled, and its left close icon pops this fragment. Each time the fragment becomes visible it
 * reapplies a transparent, dark-mode status bar.
 */
package com.cydatro.user.fragment;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.ViewModelProvider;

import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.cydatro.lib_common.mvvm.view.BaseMvvmFragment;
import com.cydatro.lib_common.util.RouterUtil;
import com.cydatro.user.R;
import com.cydatro.user.databinding.AboutMeFragmentBinding;
import com.cydatro.user.mvvm.ViewModelFactory;
import com.cydatro.user.mvvm.viewmodel.AboutMeViewModel;

public class AboutMeFragment extends BaseMvvmFragment<AboutMeFragmentBinding, AboutMeViewModel>
        implements View.OnClickListener {
    @Override
    protected Class<AboutMeViewModel> onBindViewModel() {
        return AboutMeViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.about_me_fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The activity window can be absent, so in that case the status bar styling is skipped
        // rather than applied to null.
        Window window = mActivity.getWindow();
        if (window == null) return;
        StatusBarUtils.transparentStatusBar(window);
        StatusBarUtils.setDarkMode(window);
    }

    @Override
    protected void initView() {
        // The bar gets a white background and the "About" title.
        setSimpleBarBg(getResources().getColor(R.color.white));
        setTitle("关于");
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected SimpleBarStyle onBindBarLeftStyle() {
        return SimpleBarStyle.LEFT_ICON;
    }

    @Override
    protected Integer onBindBarLeftIcon() {
        return R.drawable.ic_common_web_close;
    }

    @Override
    protected void onLeftIconClick(View v) {
        pop();
    }

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.user.setOnClickListener(this);
        mBinding.privacy.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    @Override
    protected boolean enableSimplebar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Both rows use the /other/web route and differ only in the "path" extra. This branch
        // points it at the user agreement page and the next branch at the privacy page.
        if (v.getId() == R.id.user) {
            RouterUtil.navigateTo(mRouter.build("/other/web")
                    .withString("path", "http://docs.example/protocal/game_skin/user.html"));
        } else if (v.getId() == R.id.privacy) {
            RouterUtil.navigateTo(mRouter.build("/other/web")
                    .withString("path", "http://docs.example/protocal/game_skin/privacy.html"));
        }
    }
}
