/*
 * Shows a two-column grid of skins that match a search term, with pull-to-refresh, an empty state
 * and a search button. The term arrives through the "search" argument injected into searchContent;
 * initData puts it in the text box and asks SearchViewModel for results. Each result list observed
 * from the view model replaces the adapter's data, and the button runs the search again with the
 * typed text. searchGiftAdapter is created in initView and used by onBindWrapRefresh and the
 * observer, so both need initView to have run first.
 */
package com.cydatro.store.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.cydatro.config.skin.bean.SearchSkinGameBean;
import com.cydatro.lib_common.mvvm.view.BaseRefreshMvvmFragment;
import com.cydatro.lib_common.mvvm.view.status.EmptyStatus;
import com.cydatro.lib_common.widget.GridItemDecoration;
import com.cydatro.store.R;
import com.cydatro.store.adapter.SearchGiftAdapter;
import com.cydatro.store.databinding.StoreSearchContentBinding;
import com.cydatro.store.mvvm.ViewModelFactory;
import com.cydatro.store.mvvm.viewmodel.SearchViewModel;

public class SearchFragment extends BaseRefreshMvvmFragment<StoreSearchContentBinding, SearchViewModel, SearchSkinGameBean.ResponseBean> implements View.OnClickListener {

    private SearchGiftAdapter searchGiftAdapter;
    @Autowired(name = "search")
    String searchContent;

    @Override
    protected BaseRefreshMvvmFragment<StoreSearchContentBinding, SearchViewModel, SearchSkinGameBean.ResponseBean>.WrapRefresh onBindWrapRefresh() {
        // searchGiftAdapter is still null here if initView has not run.
        return new WrapRefresh(mBinding.refreshLayout, searchGiftAdapter);
    }

    @Override
    public Callback getEmptyStatus() {
        return new EmptyStatus();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the no-more-data flag first lets a new pull load pages again after an earlier
        // load reached the end.
        refreshLayout.resetNoMoreData();
        super.onRefresh(refreshLayout);
    }

    @Override
    protected Class onBindViewModel() {
        return SearchViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(this.mApplication);
    }

    @Override
    protected void initViewObservable() {
        // Each emitted list replaces the adapter contents rather than being appended.
        mViewModel.getSearchSkinGameBean().observe(this, list -> searchGiftAdapter.setNewData(list));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Window window = mActivity.getWindow();
        // Returns early if the activity has no window, leaving the status bar unchanged.
        if(window == null){
            return;
        }
        StatusBarUtils.transparentStatusBar(window);
        StatusBarUtils.setDarkMode(window);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.store_search_content;
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.search.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        searchGiftAdapter = new SearchGiftAdapter(R.layout.search_item_content);

        // The spacing decoration is built for two columns, matching the span count of 2 given to
        // the layout manager.
        mBinding.recyclerview.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelOffset(R.dimen.DIMEN_9DP),2));
        mBinding.recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 2));
        searchGiftAdapter.bindToRecyclerView(mBinding.recyclerview);
    }

    @Override
    protected boolean enableSimplebar() {
        return false;
    }

    @Override
    public void initData() {
        clearStatus();
        // A null or empty argument sends no request and leaves the text box as it is.
        if(!TextUtils.isEmpty(searchContent)){
            mBinding.searchContent.setText(searchContent);
            mViewModel.getSearchSkinGame(searchContent);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.search){
            // Blank or whitespace-only input shows a toast asking for a skin name and sends no
            // request.
            if(TextUtils.isEmpty(mBinding.searchContent.getText().toString().trim())){
                ToastUtils.showShort("请输入搜索的皮肤名称");
                return;
            }
            // The text is sent untrimmed; the trim above only decides blankness, so "  abc " is
            // searched with its spaces.
            mViewModel.getSearchSkinGame(mBinding.searchContent.getText().toString());
        }
    }
}
