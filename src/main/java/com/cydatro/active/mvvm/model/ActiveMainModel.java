/*
 * Wraps each network call the active screen needs in an RxJava Observable: the activity list,
 * activity exchange, user detail, skin like, and two gold claims. Every method gets the service
 * from the inherited mNetManager and calls one endpoint. It then composes RxAdapter's exception
 * and schedulers transformers in that same order, so callers just subscribe. The class holds no
 * fields, so calls share no state here.
 */
package com.cydatro.active.mvvm.model;

import android.app.Application;

import com.cydatro.config.active.bean.ActiveExchangeBean;
import com.cydatro.config.active.bean.ActiveListBean;
import com.cydatro.config.skin.bean.GetGoldBean;
import com.cydatro.config.skin.bean.ShopLikeBean;
import com.cydatro.config.user.bean.UserDetailInfoBean;
import com.cydatro.lib_common.mvvm.model.CydaTroModel;
import com.cydatro.lib_common.net.RxAdapter;

import io.reactivex.Observable;

public class ActiveMainModel extends CydaTroModel {

    public ActiveMainModel(Application application) {
        super(application);
    }

    /*
     * 获取活动
     */
    public Observable<ActiveListBean> getActiveList(int pageNum) {
        // The page number is passed through unchanged, and the second argument is always the fixed
        // string "20". The view model passes 0 on refresh and its running counter on load-more.
        return mNetManager.getMyService().getActiveList(pageNum, "20")
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    /*
     * 获取活动兑换
     */
    public Observable<ActiveExchangeBean> getActiveExchange(String direction) {
        return mNetManager.getMyService().getActiveExchange(direction)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    public Observable<UserDetailInfoBean> getUserDetailInfo() {
        return mNetManager.getMyService().getUserDetailInfo()
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    /*
     * 点赞
     */
    public Observable<ShopLikeBean> setLikeOrUnlike(int skinId) {
        return mNetManager.getMyService().shopLike(skinId)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    /*
     * 领取金币
     */
    public Observable<GetGoldBean> getAddGold(int task, String key) {
        // Callers treat a returned status of 200 as success; any other status is reported through
        // the bean's message rather than as a stream error.
        return mNetManager.getMyService().getAddGold(task, key)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    /*
     * 领取金币
     */
    public Observable<GetGoldBean> getAddFakeGold(int card_id, String card_password) {
        // Returns the same GetGoldBean as getAddGold, but the request carries a card id and card
        // password instead of a task and key.
        return mNetManager.getMyService().getAddFakeGold(card_id, card_password)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

}
