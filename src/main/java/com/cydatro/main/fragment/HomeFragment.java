/*
 * Hosts four tab screens fetched through the router and switches between them with a radio group.
 * Every tab stays added to main_content, and only its visibility is toggled. initView builds the
 * list and the first transaction, initListener wires the four buttons to onClick, and showIndex
 * records the visible index so a repeat tap does nothing. Back presses are handled here too: a
 * loading overlay is cleared first, a deeper stack is popped, and otherwise a second press within
 * two seconds sends the user to the device home screen.
 */
package com.cydatro.main.fragment;

import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.cydatro.lib_common.mvvm.view.BaseMvvmFragment;
import com.cydatro.lib_common.mvvm.view.status.LoadingStatus;
import com.cydatro.main.R;
import com.cydatro.main.databinding.MainFragmentHomeBinding;
import com.cydatro.main.mvvm.ViewModelFactory;
import com.cydatro.main.mvvm.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseMvvmFragment<MainFragmentHomeBinding, HomeViewModel> implements View.OnClickListener {


    /**
     * Tab fragments in the order store, news, active, user. The transactions address them by index
     * 0 to 3.
     */
    private List<Fragment> fragments;

    /**
     * Index into fragments of the visible tab. It starts at 0 because initView shows the store
     * tab.
     */
    private int showIndex = 0;// 当前选中下标
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Its initial 0 makes
     * the first press always show the toast.
     */
    private long exitTime = 0;

    @Override
    public void initData() {

    }
    @Override
    protected int onBindLayout() {
        return R.layout.main_fragment_home;
    }

    @Override
    protected void initView() {
        fragments = new ArrayList<>();
        // Each route is added only if it resolves, so a missing one shifts the later tabs down by
        // one index.
        Fragment mStoreFragment = (Fragment) mRouter.build("/store/main").navigation();
        if (null != mStoreFragment) {
            fragments.add(mStoreFragment);
        }
        Fragment mNewsFragment = (Fragment) mRouter.build("/news/main").navigation();
        if (null != mNewsFragment) {
            fragments.add(mNewsFragment);
        }
        Fragment mActiveFragment = (Fragment) mRouter.build("/active/main").navigation();
        if (null != mActiveFragment) {
            fragments.add(mActiveFragment);
        }
        Fragment mUserFragment = (Fragment) mRouter.build("/user/main").navigation();
        if (null != mUserFragment) {
            fragments.add(mUserFragment);
        }

        mBinding.group.check(R.id.store);
        // All four tabs are added at once with distinct tags, and only the store tab is shown. The
        // list must hold four entries, because indices 0 to 3 are read directly.
        getChildFragmentManager().beginTransaction()
                .add(R.id.main_content, fragments.get(0), "/store/main").show(fragments.get(0))
                .add(R.id.main_content, fragments.get(1), "/news/main").hide(fragments.get(1))
                .add(R.id.main_content, fragments.get(2), "/active/main").hide(fragments.get(2))
                .add(R.id.main_content, fragments.get(3), "/user/main").hide(fragments.get(3))
                .commit();
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.news.setOnClickListener(this);
        mBinding.store.setOnClickListener(this);
        mBinding.active.setOnClickListener(this);
        mBinding.user.setOnClickListener(this);
    }

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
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
    protected Class onBindViewModel() {
        return HomeViewModel.class;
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

    @Override
    public boolean onBackPressedSupport() {

        // While the loading view is showing, a press only clears it and returns false, which
        // leaves the back event unconsumed.
        if (mBaseLoadService.getCurrentCallback() == LoadingStatus.class) {
            clearStatus();
            return false;
        } else {
            // Counts the activity's framework fragment manager back stack; more than one entry
            // pops this fragment.
            if (mActivity.getFragmentManager().getBackStackEntryCount() > 1) {

                pop();
            } else {
                // Double-press exit: a press at time t shows the toast and stores t. Another press
                // at t + 1500 ms is within 2000 ms and goes to the device home screen, while one
                // at t + 2500 ms shows the toast again.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    Toast.makeText(mActivity, "再按一次返回桌面", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    ActivityUtils.startHomeActivity();
                }

            }
            return true;
        }
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    public void onClick(View v) {
        // Each branch returns early if its tab is already visible. Otherwise it checks its radio
        // button, shows its fragment, hides the other three in one transaction and updates
        // showIndex.
        if (v.getId() == R.id.store) {
            if (showIndex == 0) {
                return;
            }
            mBinding.group.check(R.id.store);
            getChildFragmentManager().beginTransaction()
                    .show(fragments.get(0))
                    .hide(fragments.get(1))
                    .hide(fragments.get(2))
                    .hide(fragments.get(3))
                    .commit();
            showIndex = 0;
        } else if (v.getId() == R.id.news) {
            if (showIndex == 1) {
                return;
            }
            mBinding.group.check(R.id.news);
            getChildFragmentManager().beginTransaction()
                    .show(fragments.get(1))
                    .hide(fragments.get(0))
                    .hide(fragments.get(2))
                    .hide(fragments.get(3))
                    .commit();
            showIndex = 1;
        } else if (v.getId() == R.id.active) {
            if (showIndex == 2) {
                return;
            }
            mBinding.group.check(R.id.active);
            getChildFragmentManager().beginTransaction()
                    .show(fragments.get(2))
                    .hide(fragments.get(0))
                    .hide(fragments.get(1))
                    .hide(fragments.get(3))
                    .commit();
            showIndex = 2;
        } else if (v.getId() == R.id.user) {

            if (showIndex == 3) {
                return;
            }
            mBinding.group.check(R.id.user);
            getChildFragmentManager().beginTransaction()
                    .show(fragments.get(3))
                    .hide(fragments.get(1))
                    .hide(fragments.get(0))
                    .hide(fragments.get(2))
                    .commit();
            showIndex = 3;
        }
    }
}
