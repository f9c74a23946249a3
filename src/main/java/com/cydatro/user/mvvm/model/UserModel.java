/*
 * Groups the user-page requests: detail info, tasks, the sign-in list, claiming a sign-in, and two
 * gold requests. Every method calls the service from the inherited mNetManager, forwarding its
 * arguments unchanged. Each returns the Observable after RxAdapter's exceptionTransformer and then
 * schedulersTransformer. No method keeps state, so calls can be made in any order and each builds
 * its own stream.
 */
package com.cydatro.user.mvvm.model;

import android.app.Application;

import com.cydatro.config.skin.bean.GetGoldBean;
import com.cydatro.config.user.bean.SignInListResult;
import com.cydatro.config.user.bean.SignInReceiveResult;
import com.cydatro.config.user.bean.UserDetailInfoBean;
import com.cydatro.config.user.bean.UserTaskBean;
import com.cydatro.lib_common.mvvm.model.CydaTroModel;
import com.cydatro.lib_common.net.RxAdapter;

import io.reactivex.Observable;

public class UserModel extends CydaTroModel {
    public UserModel(Application application) {
        super(application);
    }

    public Observable<UserDetailInfoBean> getUserDetailInfo() {
        return mNetManager.getMyService().getUserDetailInfo()
                .compose(RxAdapter.<UserDetailInfoBean>exceptionTransformer())
                .compose(RxAdapter.<UserDetailInfoBean>schedulersTransformer());
    }

    public Observable<UserTaskBean> getUserTask() {
        // The task filter is the fixed string "0,1,2", sent as one comma-separated value rather
        // than three arguments.
        return mNetManager.getMyService().getUserTask("0,1,2")
                .compose(RxAdapter.<UserTaskBean>exceptionTransformer())
                .compose(RxAdapter.<UserTaskBean>schedulersTransformer());
    }

    public Observable<SignInListResult> getSignInList() {
        // Takes no arguments, so the list comes entirely from the server response.
        return mNetManager.getMyService().getSignInList()
                .compose(RxAdapter.<SignInListResult>exceptionTransformer())
                .compose(RxAdapter.<SignInListResult>schedulersTransformer());
    }

    /**
     * signInId goes to the service as is, with no range check here.
     */
    public Observable<SignInReceiveResult> getSignInReceive(int signInId) {
        return mNetManager.getMyService().getSignInReceive(signInId)
                .compose(RxAdapter.<SignInReceiveResult>exceptionTransformer())
                .compose(RxAdapter.<SignInReceiveResult>schedulersTransformer());
    }

    /**
     * key is passed through as a string. task and key reach the service
     * unchanged.
     */
    public Observable<GetGoldBean> getAddGold(int task, String key) {
        return mNetManager.getMyService().getAddGold(task, key)
                .compose(RxAdapter.<GetGoldBean>exceptionTransformer())
                .compose(RxAdapter.<GetGoldBean>schedulersTransformer());
    }

    public Observable<GetGoldBean> getAddFakeGold(int card_id, String card_password) {
        // card_id and card_password are forwarded as given, with no check here. The reply uses the
        // same GetGoldBean type as getAddGold.
        return mNetManager.getMyService().getAddFakeGold(card_id, card_password)
                .compose(RxAdapter.<GetGoldBean>exceptionTransformer())
                .compose(RxAdapter.<GetGoldBean>schedulersTransformer());
    }
}
