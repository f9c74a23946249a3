/*
 * Backs a per-game skin list with paging, plus the actions shown on it: notices, like toggling and
 * gold requests. getSkinList or refresh loads page 0 for the current game and posts the whole
 * bean. Load-more delivers later pages through the base class's finish-load-more event, and
 * curPage advances only on non-empty pages. Each other action forwards its result to its own
 * SingleLiveEvent, and for those actions errors are only printed.
 */
package com.cydatro.store.mvvm.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cydatro.config.common.bean.CommonNotifyBean;
import com.cydatro.config.skin.bean.GetGoldBean;
import com.cydatro.config.skin.bean.PanicbuySkinBean;
import com.cydatro.config.skin.bean.ShopLikeBean;
import com.cydatro.config.skin.bean.SkinListBean;
import com.cydatro.lib_common.event.SingleLiveEvent;
import com.cydatro.lib_common.mvvm.viewmodel.BaseRefreshViewModel;
import com.cydatro.store.R;
import com.cydatro.store.mvvm.model.StoreContentModel;

@SuppressWarnings("UnusedReturnValue")
public class StoreContentViewModel extends BaseRefreshViewModel<StoreContentModel, SkinListBean.ResponseBean> {

    public StoreContentViewModel(@NonNull Application application, StoreContentModel model) {
        super(application, model);
    }

    /**
     * Set by setGame or getSkinList and reused by refresh and load-more, so both stay on the last
     * game chosen.
     */
    private int game;
    private int curPage = 0;

    public int getGame() {
        return game;
    }

    public void setGame(int game) {
        this.game = game;
    }

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        // getSkinList also resets curPage, and passing the stored game keeps the current game
        // selected.
        curPage = 0;

        getSkinList(game);

    }

    private void getMoreSkin() {
        mModel.getSkinList(curPage, game)
                .subscribe(bean -> {
                    if (!CollectionUtils.isEmpty(bean.getResponse()))
                        curPage++;
                    getFinishLoadmoreEvent().setValue(bean.getResponse());
                }, throwable -> {
                    // On failure the load-more event is fired without a value, unlike a first-page
                    // failure, which shows the error view. curPage is unchanged, so a retry
                    // requests the same page.
                    getFinishLoadmoreEvent().call();
                    throwable.printStackTrace();
                });
    }

    @Override
    public void onViewLoadmore() {
        getMoreSkin();
    }

    private SingleLiveEvent<CommonNotifyBean> commonNotifyBean;

    private SingleLiveEvent<PanicbuySkinBean> panicbuySkinBean;

    /**
     * Carries the whole first-page bean, not just its list, unlike load-more, which delivers
     * getResponse().
     */
    private SingleLiveEvent<SkinListBean> skinListBean;

    private SingleLiveEvent<ShopLikeBean> shopLikeBean;

    private SingleLiveEvent<GetGoldBean> getGoldBean;

    private SingleLiveEvent<GetGoldBean> getFakeGoldBean;


    /**
     * Each getter stores what createLiveData returns back into its field, so later calls pass the
     * stored event in rather than null.
     */
    public SingleLiveEvent<CommonNotifyBean> getCommonNotifyBean() {
        return commonNotifyBean = createLiveData(commonNotifyBean);
    }

    public SingleLiveEvent<PanicbuySkinBean> getPanicbuySkinBean() {
        return panicbuySkinBean = createLiveData(panicbuySkinBean);
    }

    public SingleLiveEvent<SkinListBean> getSkinListBean() {
        return skinListBean = createLiveData(skinListBean);
    }

    public SingleLiveEvent<ShopLikeBean> getShopLikeBean() {
        return shopLikeBean = createLiveData(shopLikeBean);
    }

    public SingleLiveEvent<GetGoldBean> getGoldBean() {
        return getGoldBean = createLiveData(getGoldBean);
    }

    public SingleLiveEvent<GetGoldBean> getFakeGoldBean() {
        return getFakeGoldBean= createLiveData(getFakeGoldBean);
    }


    public void getCommonNotify(String type) {
        mModel.getCommonNotify(type)
                .subscribe(bean -> {
                    getCommonNotifyBean().setValue(bean);
                }, Throwable::printStackTrace);
    }

    public void getSkinList(int game) {
        curPage = 0;
        this.game = game;
        Log.e("zdh", "game:"+game);
        mModel.getSkinList(curPage, game)
                .subscribe(bean -> {
                    // An empty first page shows the empty view and posts nothing, leaving curPage
                    // at 0, so a later load-more requests page 0 again.
                    if (CollectionUtils.isEmpty(bean.getResponse())) {
                        getShowEmptyViewEvent().call();
                    } else {
                        curPage++;
                        getClearStatusEvent().call();
                        getSkinListBean().setValue(bean);
                    }
                }, throwable -> {
                    getShowErrorViewEvent().call();
                    throwable.printStackTrace();
                });
    }

    /**
     * Updates the icon and responseBean's is_like only when the status is 200. Every successful
     * response, whatever its status, is still posted to getShopLikeBean.
     */
    @SuppressLint("CheckResult")
    public void setLikeOrUnlike(ImageView likeIcon, int skinId, SkinListBean.ResponseBean responseBean) {
        mModel.setLikeOrUnlike(skinId)
                .subscribe(bean -> {
                    if(bean!=null){
                        if(bean.getStatus()==200){
                            // The new state is the opposite of the item's current is_like. The
                            // item is changed in place before the event is posted, so observers of
                            // getShopLikeBean see the updated value.
                            Boolean isLike = responseBean.getIs_like();
                            if(isLike){
                                likeIcon.setImageResource(R.drawable.unlike_icon);
                                responseBean.setIs_like(false);
                            }else{
                                likeIcon.setImageResource(R.drawable.like_icon);
                                responseBean.setIs_like(true);
                            }
                        }
                    }
                    getShopLikeBean().setValue(bean);
                }, Throwable::printStackTrace);
    }

    public void getAddGold(int task, String key) {
        mModel.getAddGold(task, key).subscribe(bean -> {
            // Only status 200 posts to getGoldBean and shows the fixed success toast; any other
            // status shows the server's message and posts nothing.
            if(bean!=null&& bean.getStatus()==200){
                getGoldBean().setValue(bean);
                ToastUtils.showShort("获取金币成功");
            }else{
                ToastUtils.showShort(bean.getMessage());
            }
        }, Throwable::printStackTrace);
    }

    public void getAddFakeGold(int card_id, String card_password) {
        // Same handling as getAddGold, but results go to getFakeGoldBean.
        mModel.getAddFakeGold(card_id, card_password).subscribe(bean -> {
            if(bean!=null&& bean.getStatus()==200){
                getFakeGoldBean().setValue(bean);
                ToastUtils.showShort("获取金币成功");
            }else{
                ToastUtils.showShort(bean.getMessage());
            }
        }, Throwable::printStackTrace);
    }
}
