/*
 * Loads the game list on each getGameList call and posts the bean to a SingleLiveEvent obtained
 * through createLiveData for the view to observe. Unlike the refreshable ViewModels, it has no
 * paging or status events. A failed request is only printed, so observers receive nothing.
 */
package com.cydatro.store.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cydatro.config.skin.bean.GetGameListBean;
import com.cydatro.lib_common.event.SingleLiveEvent;
import com.cydatro.lib_common.mvvm.viewmodel.BaseViewModel;
import com.cydatro.store.mvvm.model.StoreMainModel;

@SuppressWarnings("UnusedReturnValue")
public class StoreMainViewModel extends BaseViewModel<StoreMainModel> {

    public StoreMainViewModel(@NonNull Application application, StoreMainModel model) {
        super(application, model);
    }

    private SingleLiveEvent<GetGameListBean> getGameListBean;

    public SingleLiveEvent<GetGameListBean> getGameListBean() {
        return getGameListBean = createLiveData(getGameListBean);
    }

    public void getGameList() {
        mModel.getGameList().subscribe(bean -> {
            getGameListBean().setValue(bean);
        }, Throwable::printStackTrace);
    }
}
