/*
 * Requests the list of games through the inherited network manager, applying the shared exception
 * transformer and then the scheduler transformer, for StoreMainViewModel to subscribe to and post.
 */
package com.cydatro.store.mvvm.model;

import android.app.Application;

import com.cydatro.config.skin.bean.GetGameListBean;
import com.cydatro.lib_common.mvvm.model.CydaTroModel;
import com.cydatro.lib_common.net.RxAdapter;

import io.reactivex.Observable;

public class StoreMainModel extends CydaTroModel {

    public StoreMainModel(Application application) {
        super(application);
    }

    public Observable<GetGameListBean> getGameList() {
        return mNetManager.getMyService().getGameList()
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }


}
