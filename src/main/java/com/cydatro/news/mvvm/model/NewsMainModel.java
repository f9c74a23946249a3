/*
 * Fetches one page of news from the network service and passes the Observable through the
 * exception transformer and then the schedulers transformer. Callers such as NewsMainViewModel
 * subscribe to it and handle results and errors.
 */
package com.cydatro.news.mvvm.model;

import android.app.Application;

import com.cydatro.config.news.bean.GetNewsListBean;
import com.cydatro.lib_common.mvvm.model.CydaTroModel;
import com.cydatro.lib_common.net.RxAdapter;

import io.reactivex.Observable;

public class NewsMainModel extends CydaTroModel {

    public NewsMainModel(Application application) {
        super(application);
    }

    public Observable<GetNewsListBean> getNewsList(int page) {

        return mNetManager
                .getMyService()
                .getNewsList(page,"20")
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());

    }

}
