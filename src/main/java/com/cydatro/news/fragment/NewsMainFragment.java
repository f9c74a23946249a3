/*
 * Shows the news list screen: initView builds the adapter and attaches it to the RecyclerView, and
 * initViewObservable listens for the list that NewsMainViewModel pushes. Each time the fragment
 * becomes visible, it makes the status bar transparent and asks the view model for the first page
 * again. Pull-to-refresh and load-more go through the base refresh fragment, using the refresh
 * layout and adapter handed over in onBindWrapRefresh. Tapping a row opens a web page route built
 * from that row's item.
 */
package com.cydatro.news.fragment;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.cydatro.config.news.bean.GetNewsListBean;
import com.cydatro.lib_common.mvvm.view.BaseRefreshMvvmFragment;
import com.cydatro.lib_common.util.RouterUtil;
import com.cydatro.news.R;
import com.cydatro.news.adapter.NewsListAdapter;
import com.cydatro.news.databinding.NewsMainContentBinding;
import com.cydatro.news.mvvm.ViewModelFactory;
import com.cydatro.news.mvvm.viewmodel.NewsMainViewModel;

public class NewsMainFragment extends BaseRefreshMvvmFragment<NewsMainContentBinding, NewsMainViewModel, GetNewsListBean.ResponseBean> {


    private NewsListAdapter newsListAdapter;

    @Override
    protected Class onBindViewModel() {
        return NewsMainViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    protected void initViewObservable() {
        mViewModel.getNewsListBean().observe(this, listBases -> {
            // A null or empty list hides the refresh container and shows the no-records text. The
            // adapter receives the list either way, so rows from an earlier load do not linger.
            if (listBases != null && listBases.size()>0) {
                mBinding.refreshLayout.setVisibility(View.VISIBLE);
                mBinding.noRecords.setVisibility(View.GONE);
            }else{
                mBinding.refreshLayout.setVisibility(View.GONE);
                mBinding.noRecords.setVisibility(View.VISIBLE);
            }
            newsListAdapter.setNewData(listBases);
        });
    }

    @Override
    protected int onBindLayout() {
        return R.layout.news_main_content;
    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    protected void initView() {
        newsListAdapter = new NewsListAdapter(R.layout.news_item_content);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        newsListAdapter.bindToRecyclerView(mBinding.recyclerview);
        // detailListener is a field initialised at construction, so it is already set here;
        // passing it makes the adapter tag every bound row with its item.
        newsListAdapter.setDetailListener(detailListener);

    }

    @Override
    public void initData() {
        clearStatus();
    }
    private View.OnClickListener detailListener =new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // The tag is the ResponseBean that NewsListAdapter stored on the row while binding it.
            GetNewsListBean.ResponseBean item = (GetNewsListBean.ResponseBean) v.getTag();
            RouterUtil.navigateTo(mRouter.build("/other/news")
                    .withString("web_title", item.getTitle())
                    .withString("path", item.getPageUrl()));
        }
    };
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Window window = mActivity.getWindow();
        // Without a window nothing more is done, including the data reload.
        if (window == null) return;

        StatusBarUtils.transparentStatusBar(window);
        mViewModel.getNewsList();
    }

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears SmartRefreshLayout's no-more-data state before the base refresh runs, so
        // load-more works again after the layout was marked as having no more data.
        refreshLayout.resetNoMoreData();
        super.onRefresh(refreshLayout);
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
    protected WrapRefresh onBindWrapRefresh() {
        // newsListAdapter is only assigned in initView, so this must be called after initView or
        // the wrapper gets null.
        return new WrapRefresh(mBinding.refreshLayout, newsListAdapter);
    }
}
