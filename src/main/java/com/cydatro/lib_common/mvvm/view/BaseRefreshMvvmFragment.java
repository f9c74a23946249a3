package com.cydatro.lib_common.mvvm.view;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydatro.lib_common.mvvm.viewmodel.BaseRefreshViewModel;

import java.util.List;

/**
 * 描述: 带下拉刷新与上拉加载的 MVVM Fragment. Pull to refresh calls mViewModel.onViewRefresh() and
 * stops when the view model's next status event (clear, empty or error) comes; load more calls
 * onViewLoadmore() and appends getFinishLoadmoreEvent's list to the adapter, where an empty or
 * null list means no more data.
 */
public abstract class BaseRefreshMvvmFragment<V extends ViewDataBinding, VM extends BaseRefreshViewModel<?, T>, T>
        extends BaseMvvmFragment<V, VM> implements OnRefreshLoadMoreListener {

    protected WrapRefresh mWrapRefresh;

    /**
     * Called once, after initView, initListener and initData.
     */
    protected abstract WrapRefresh onBindWrapRefresh();

    @Override
    protected void loadView() {
        super.loadView();
        mWrapRefresh = onBindWrapRefresh();
        mWrapRefresh.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initBaseViewObservable() {
        mViewModel.getShowEmptyViewEvent().observe(this, v -> {
            finishRefresh();
            showEmptyView();
        });
        mViewModel.getShowErrorViewEvent().observe(this, v -> {
            finishRefresh();
            showErrorView();
        });
        mViewModel.getClearStatusEvent().observe(this, v -> {
            finishRefresh();
            clearStatus();
        });
        mViewModel.getFinishLoadmoreEvent().observe(this, this::onLoadmoreResult);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mViewModel.onViewRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mViewModel.onViewLoadmore();
    }

    /**
     * A status event answers a refresh (or a failed load-more), so the spinners stop.
     */
    private void finishRefresh() {
        mWrapRefresh.refreshLayout.finishRefresh();
        mWrapRefresh.refreshLayout.finishLoadMore();
    }

    @SuppressWarnings("unchecked")
    private void onLoadmoreResult(List<T> list) {
        if (list == null || list.isEmpty()) {
            mWrapRefresh.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mWrapRefresh.quickAdapter.addData(list);
            mWrapRefresh.refreshLayout.finishLoadMore();
        }
    }

    public class WrapRefresh {
        public final SmartRefreshLayout refreshLayout;
        public final BaseQuickAdapter quickAdapter;

        public WrapRefresh(SmartRefreshLayout refreshLayout, BaseQuickAdapter quickAdapter) {
            this.refreshLayout = refreshLayout;
            this.quickAdapter = quickAdapter;
        }
    }
}
