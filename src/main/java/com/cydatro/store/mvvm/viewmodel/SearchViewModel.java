/*
 * Drives a paged skin search. getSearchSkinGame starts a new search from page 0 and stores the
 * keyword, refresh repeats it, and load-more fetches the next page with the same keyword. curPage
 * advances only after a non-empty page, so it holds the next page to request. The first page goes
 * to the search event and later pages go to the base class's finish-load-more event, while
 * failures show the error view.
 */
package com.cydatro.store.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cydatro.config.skin.bean.SearchSkinGameBean;
import com.cydatro.lib_common.event.SingleLiveEvent;
import com.cydatro.lib_common.mvvm.viewmodel.BaseRefreshViewModel;
import com.cydatro.store.mvvm.model.SearchModel;

import java.util.List;

@SuppressWarnings("UnusedReturnValue")
public class SearchViewModel extends BaseRefreshViewModel<SearchModel, SearchSkinGameBean.ResponseBean> {

    public SearchViewModel(@NonNull Application application, SearchModel model) {
        super(application, model);
    }

    /**
     * Example: a search fills page 0 and sets curPage to 1. A load-more asks for page 1; if that
     * page comes back empty, curPage stays 1, so the next load-more asks for page 1 again.
     */
    private int curPage = 0;

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        curPage = 0;

        // Reuses the keyword stored by the last getSearchSkinGame; before any search that field is
        // null.
        getSearchSkinGame(search_name);

    }

    private void getMoreSkinGame() {
        mModel.getSearchSkinGame(curPage, search_name)
                .subscribe(bean -> {
                    if (!CollectionUtils.isEmpty(bean.getResponse()))
                        curPage++;
                    getFinishLoadmoreEvent().setValue(bean.getResponse());
                }, throwable -> {
                    getShowErrorViewEvent().call();
                    throwable.printStackTrace();
                });
    }

    @Override
    public void onViewLoadmore() {
        getMoreSkinGame();
    }


    private SingleLiveEvent<List<SearchSkinGameBean.ResponseBean>> searchSkinGameBean;

    private String search_name;

    public SingleLiveEvent<List<SearchSkinGameBean.ResponseBean>> getSearchSkinGameBean() {
        return searchSkinGameBean = createLiveData(searchSkinGameBean);
    }

    public void getSearchSkinGame(String kw) {
        curPage = 0;
        search_name =kw;
        mModel.getSearchSkinGame(curPage, kw)
                .subscribe(bean -> {
                    if (CollectionUtils.isEmpty(bean.getResponse())) {
                        getClearStatusEvent().call();
                        getSearchSkinGameBean().setValue(bean.getResponse());
                        ToastUtils.showShort("无皮肤");
                    } else {
                        curPage++;
                        getClearStatusEvent().call();
                        getSearchSkinGameBean().setValue(bean.getResponse());
                    }
                }, throwable -> {
                    getShowErrorViewEvent().call();
                    throwable.printStackTrace();
                });
    }

}
