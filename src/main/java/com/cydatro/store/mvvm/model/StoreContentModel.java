/*
 * Wraps five service calls used by StoreContentViewModel: notices by type, paged skin lists per
 * game, like toggling, and two gold requests. Each method gets the service from the inherited
 * mNetManager and applies the exception transformer before the scheduler transformer. It returns
 * the Observable for the caller to subscribe to.
 */
package com.cydatro.store.mvvm.model;

import android.app.Application;

import com.cydatro.config.common.bean.CommonNotifyBean;
import com.cydatro.config.skin.bean.GetGoldBean;
import com.cydatro.config.skin.bean.ShopLikeBean;
import com.cydatro.config.skin.bean.SkinListBean;
import com.cydatro.lib_common.mvvm.model.CydaTroModel;
import com.cydatro.lib_common.net.RxAdapter;

import io.reactivex.Observable;

public class StoreContentModel extends CydaTroModel {

    public StoreContentModel(Application application) {
        super(application);
    }

    public Observable<CommonNotifyBean> getCommonNotify(String type) {
        return mNetManager.getMyService().commonNotify(type)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    /**
     * The ViewModel starts page at 0. The page size is fixed at 20 and sent as a string, and game
     * is passed through unchanged to pick the list.
     */
    public Observable<SkinListBean> getSkinList(int page ,int game) {
        return mNetManager.getMyService().getSkinList(page, "20", game)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    /**
     * One call serves both like and unlike; the ViewModel decides which way the icon flips from
     * the item's current state.
     */
    public Observable<ShopLikeBean> setLikeOrUnlike(int skinId) {
        return mNetManager.getMyService().shopLike(skinId)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    public Observable<GetGoldBean> getAddGold(int task, String key) {
        return mNetManager.getMyService().getAddGold(task, key)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    public Observable<GetGoldBean> getAddFakeGold(int card_id, String card_password) {
        return mNetManager.getMyService().getAddFakeGold(card_id, card_password)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }
}
