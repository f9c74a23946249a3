/*
 * Holds the paging state for the news list, where page counts the non-empty pages received.
 * getNewsList restarts at page 0 and publishes the first page through a single-fire LiveData.
 * Load-more requests the current page and reports it through the base class's finish-loadmore
 * event.
 */
package com.cydatro.news.mvvm.viewmodel;

import android.app.Application;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cydatro.config.news.bean.GetNewsListBean;
import com.cydatro.lib_common.event.SingleLiveEvent;
import com.cydatro.lib_common.mvvm.viewmodel.BaseRefreshViewModel;
import com.cydatro.news.mvvm.model.NewsMainModel;

import java.util.List;

public class NewsMainViewModel extends BaseRefreshViewModel<NewsMainModel, GetNewsListBean.ResponseBean> {

    private int page = 0;
    public NewsMainViewModel(Application application, NewsMainModel model) {
        super(application, model);

    }

    public SingleLiveEvent<List<GetNewsListBean.ResponseBean>> getNewsListBean() {
        return getNewsListBean = createLiveData(getNewsListBean);
    }

    private SingleLiveEvent<List<GetNewsListBean.ResponseBean>> getNewsListBean;

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        page = 0;
        getNewsList();
    }

    private void getMoreNewsList() {
        mModel.getNewsList(page)
                .subscribe(listBean -> {
                    // The counter only advances on a non-empty page, so a null or empty result
                    // leaves it unchanged and the next load-more asks for the same index. For
                    // example, a first load and one load-more that are both non-empty give page 2,
                    // and an empty page after that keeps it at 2.
                    if (!CollectionUtils.isEmpty(listBean.getResponse())) {
                        page++;
                    }
                    getFinishLoadmoreEvent().setValue(listBean.getResponse());
                }, throwable -> {
                    getShowErrorViewEvent().call();
                    throwable.printStackTrace();
                });
    }

    @Override
    public void onViewLoadmore() {
        getMoreNewsList();
    }

    public void getNewsList() {
        page = 0;
        mModel.getNewsList(page).subscribe(listBean -> {
            // Both branches clear the status and publish the list so the fragment can switch to
            // its no-records text. Only the empty branch shows a toast and leaves page at 0.
            if (CollectionUtils.isEmpty(listBean.getResponse())) {
                getClearStatusEvent().call();
                getNewsListBean().setValue(listBean.getResponse());
                ToastUtils.showShort("无兑换记录");
            } else {
                page++;
                getClearStatusEvent().call();
                getNewsListBean().setValue(listBean.getResponse());
            }

        }, throwable -> {
            getShowErrorViewEvent().call();
            throwable.printStackTrace();
        });
    }


}
