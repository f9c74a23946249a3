/*
 * Store home screen that loads the game list in initData and, once it arrives, builds one
 * StoreContentFragment per game through ARouter, passing each game as JSON under "store_info". The
 * fragments go into a ViewPager linked to a TabLayout whose tabs take the game names and custom
 * views from the adapter. Selecting a page makes that page's fragment reload its data. The search
 * button opens the search route with the typed text.
 */
package com.cydatro.store.fragment;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.cydatro.config.skin.bean.GetGameListBean;
import com.cydatro.lib_common.mvvm.view.BaseMvvmFragment;
import com.cydatro.lib_common.util.RouterUtil;
import com.cydatro.store.R;
import com.cydatro.store.adapter.StoreViewPagerAdapter;
import com.cydatro.store.databinding.StoreMainContentBinding;
import com.cydatro.store.mvvm.ViewModelFactory;
import com.cydatro.store.mvvm.viewmodel.StoreMainViewModel;

import java.util.ArrayList;
import java.util.List;

public class StoreMainFragment extends BaseMvvmFragment<StoreMainContentBinding, StoreMainViewModel> implements View.OnClickListener {
    /**
     * Rebuilt on each game list. Positions line up with the game list only when every route
     * navigation returned a fragment, since null results are skipped.
     */
    List<StoreContentFragment> fragments = new ArrayList<>();
    private StoreViewPagerAdapter storeViewPagerAdapter;
    @Override
    protected Class onBindViewModel() {
        return StoreMainViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    protected void initViewObservable() {
        // A null or empty response only shows a toast and leaves any existing pages as they were.
        mViewModel.getGameListBean().observe(this, getGameListBean -> {
            if (getGameListBean.getResponse() != null && getGameListBean.getResponse().size() > 0) {
                fragments.clear();
                for (int i = 0; i < getGameListBean.getResponse().size(); i++) {
                    // navigation() on a fragment route returns the fragment instance, which the
                    // generated syringe fills from "store_info" when it is injected.
                    Object fragmentObject = mRouter.build("/store/content")
                            .withString("store_info", GsonUtils.toJson(getGameListBean.getResponse().get(i))).navigation();
                    if (fragmentObject != null) {
                        fragments.add((StoreContentFragment) fragmentObject);
                    }
                }
                storeViewPagerAdapter = new StoreViewPagerAdapter(getChildFragmentManager(), fragments);
                mBinding.viewPager.setAdapter(storeViewPagerAdapter);
                // Keeps up to ten pages on each side of the current one alive, so swiping between
                // games does not destroy their fragments.
                mBinding.viewPager.setOffscreenPageLimit(10);
                mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // The page index is used directly against both fragments and the game
                        // list, so it relies on the two lists having matching positions.
                        fragments.get(i).getData(getGameListBean.getResponse().get(i));
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                // setupWithViewPager creates one tab per adapter page; resetTablelayout then sets
                // their text and custom views.
                mBinding.tables.setupWithViewPager(mBinding.viewPager);
                resetTablelayout(getGameListBean);
            } else {
                ToastUtils.showShort("游戏列表为空");
            }
        });
    }

    @Override
    protected int onBindLayout() {
        return R.layout.store_main_content;
    }

    @Override
    public void initData() {
        mViewModel.getGameList();
        clearStatus();
    }

    protected boolean enableSimplebar() {
        return false;
    }

    @Override
    protected void initView() {
        mBinding.viewPager.setScroll(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.search.setOnClickListener(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Without a window there is nothing to style, so the status bar calls are skipped.
        Window window = mActivity.getWindow();
        if (window == null) {
            return;
        }
        StatusBarUtils.transparentStatusBar(window); // 状态栏透明（需要顶部显示内容则加此段代码）
        StatusBarUtils.setDarkMode(window); // 亮色状态栏（状态栏白底黑字）
    }

    /**
     * Sets each tab's text from the game names, then replaces every existing tab's view with the
     * adapter's custom view for the game at the same index.
     */
    private void resetTablelayout(GetGameListBean getGameListBean) {
        for (int i = 0; i < getGameListBean.getResponse().size(); i++) {
            mBinding.tables.getTabAt(i).setText(getGameListBean.getResponse().get(i).getGame_name());
        }
        for (int i = 0; i < mBinding.tables.getTabCount(); i++) {
            TabLayout.Tab tab = mBinding.tables.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(storeViewPagerAdapter.getTabView(mActivity, getGameListBean.getResponse().get(i)));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The trimmed contents of the search box are passed to the search route under the key
        // "search".
        if (view.getId() ==  R.id.search) {
            RouterUtil.navigateTo(mRouter.build("/store/search")
                    .withCharSequence("search",mBinding.searchContent.getText().toString().trim()));
        }
    }
}
