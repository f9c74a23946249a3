/*
 * Drives a paged activity list plus several one-shot requests, turning each model Observable into
 * a value on a SingleLiveEvent that the view observes. Apart from the lazily created events, the
 * page counter is the only mutable state. A refresh or getActiveList resets it and loads page 0,
 * load-more requests the current page, and the counter advances only after a non-empty page. List
 * failures raise the base class's error-view event, while the other requests only print their
 * error.
 */
package com.cydatro.active.mvvm.viewmodel;

import android.app.Application;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cydatro.active.mvvm.model.ActiveMainModel;
import com.cydatro.config.active.bean.ActiveExchangeBean;
import com.cydatro.config.active.bean.ActiveListBean;
import com.cydatro.config.skin.bean.GetGoldBean;
import com.cydatro.config.skin.bean.ShopLikeBean;
import com.cydatro.config.user.bean.UserDetailInfoBean;
import com.cydatro.lib_common.event.SingleLiveEvent;
import com.cydatro.lib_common.mvvm.viewmodel.BaseRefreshViewModel;

import java.util.List;

public class ActiveMainViewModel extends BaseRefreshViewModel<ActiveMainModel, ActiveListBean.ResponseBean> {
    /**
     * Next page to request; it stays put after an empty response, so load-more asks for the same
     * page again. Example: a refresh with items leaves 1, a non-empty load-more makes 2, and an
     * empty one keeps 2.
     */
    private int page = 0;

    private SingleLiveEvent<List<ActiveListBean.ResponseBean>> activeListBean;
    private SingleLiveEvent<ActiveExchangeBean> activeExchangeBean;
    private SingleLiveEvent<UserDetailInfoBean> userDetailInfoBean;
    private SingleLiveEvent<ShopLikeBean> shopLikeBean;
    private SingleLiveEvent<GetGoldBean> getGoldBean;
    private SingleLiveEvent<GetGoldBean> getFakeGoldBean;

    public ActiveMainViewModel(Application application, ActiveMainModel model) {
        super(application, model);
    }

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        // Reset here and again inside getActiveList, which reloads from page 0.
        page = 0;
        getActiveList();
    }

    private void getMoreActive() {
        // Results go to the base class's finish-load-more event rather than activeListBean, so the
        // view receives appended pages through a different event than a fresh list. An empty page
        // is still posted; only the counter is left unchanged.
        mModel.getActiveList(page).subscribe(activeBean -> {
            if (!CollectionUtils.isEmpty(activeBean.getResponse())) {
                page++;
            }
            getFinishLoadmoreEvent().setValue(activeBean.getResponse());
        }, e -> {
            getShowErrorViewEvent().call();
            e.printStackTrace();
        });
    }

    @Override
    public void onViewLoadmore() {
        getMoreActive();
    }

    public SingleLiveEvent<List<ActiveListBean.ResponseBean>> getActiveListBean() {
        // The stored field is passed to createLiveData and the result written back, so every later
        // call hands that stored instance in again. The other event getters follow the same
        // pattern.
        return activeListBean = createLiveData(activeListBean);
    }

    public SingleLiveEvent<ActiveExchangeBean> getActiveExchangeBean() {
        return activeExchangeBean = createLiveData(activeExchangeBean);
    }

    public SingleLiveEvent<UserDetailInfoBean> getUserDetailInfoBean() {
        return userDetailInfoBean = createLiveData(userDetailInfoBean);
    }

    public SingleLiveEvent<ShopLikeBean> getShopLikeBean() {
        return shopLikeBean = createLiveData(shopLikeBean);
    }

    public void getActiveList() {
        page = 0;
        mModel.getActiveList(page).subscribe(activeBean -> {
            // Both branches clear the status and post the list. The only difference is that a
            // non-empty first page moves page to 1, so the next load-more asks for page 1.
            if (CollectionUtils.isEmpty(activeBean.getResponse())) {
                getClearStatusEvent().call();
                getActiveListBean().setValue(activeBean.getResponse());
            } else {
                page += 1;
                getClearStatusEvent().call();
                getActiveListBean().setValue(activeBean.getResponse());
            }

        }, e -> {
            getShowErrorViewEvent().call();
            e.printStackTrace();
        });
    }

    public void getActiveExchange(String direction) {
        mModel.getActiveExchange(direction).subscribe(activeExchangeBean -> {
            // Failures here and in the like and user-detail calls are only printed, so the view
            // receives no event for them.
            getActiveExchangeBean().setValue(activeExchangeBean);
        }, Throwable::printStackTrace);
    }

    public void setLikeOrUnlike(int skinId) {
        mModel.setLikeOrUnlike(skinId).subscribe(shopLikeBean -> {
            getShopLikeBean().setValue(shopLikeBean);
        }, Throwable::printStackTrace);
    }

    public void getUserDetailInfo() {
        mModel.getUserDetailInfo().subscribe(userDetailInfoBean -> {
            getUserDetailInfoBean().setValue(userDetailInfoBean);
        }, Throwable::printStackTrace);
    }

    public SingleLiveEvent<GetGoldBean> getGoldBean() {
        return getGoldBean = createLiveData(getGoldBean);
    }

    public SingleLiveEvent<GetGoldBean> getFakeGoldBean() {
        return getFakeGoldBean = createLiveData(getFakeGoldBean);
    }

    public void getAddGold(int task, String key) {
        mModel.getAddGold(task, key)
                .subscribe(getGoldBean -> {
                    // Inside the lambda the parameter shadows the field, so getGoldBean() is the
                    // event getter and getGoldBean is the response. Only status 200 posts the
                    // response and shows the success toast; anything else shows the response's
                    // message without posting.
                    if (getGoldBean != null && getGoldBean.getStatus() == 200) {
                        getGoldBean().setValue(getGoldBean);
                        ToastUtils.showShort("获取金币成功");
                    } else {
                        ToastUtils.showShort(getGoldBean.getMessage());
                    }

                }, Throwable::printStackTrace);
    }

    public void getAddFakeGold(int card_id, String card_password) {
        mModel.getAddFakeGold(card_id, card_password)
                .subscribe(getGoldBean -> {
                    if (getGoldBean != null && getGoldBean.getStatus() == 200) {
                        // Success posts to the separate fake-gold event, so observers of
                        // getGoldBean never see card claims.
                        getFakeGoldBean().setValue(getGoldBean);
                        ToastUtils.showShort("获取金币成功");
                    } else {
                        ToastUtils.showShort(getGoldBean.getMessage());
                    }

                }, Throwable::printStackTrace);
    }

}
