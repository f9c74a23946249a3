/*
 * Fetches the user detail info through the inherited mNetManager service. It returns that
 * Observable after RxAdapter's exceptionTransformer and then schedulersTransformer. The method
 * takes no arguments and the class holds no state.
 */
package com.cydatro.user.mvvm.model;

import android.app.Application;

import com.cydatro.config.user.bean.UserDetailInfoBean;
import com.cydatro.lib_common.mvvm.model.CydaTroModel;
import com.cydatro.lib_common.net.RxAdapter;

import io.reactivex.Observable;

public class UserBalanceModel extends CydaTroModel {
    public UserBalanceModel(Application application) {
        super(application);
    }

    public Observable<UserDetailInfoBean> getUserBalance() {
        return mNetManager.getMyService().getUserDetailInfo()
                .compose(RxAdapter.<UserDetailInfoBean>exceptionTransformer())
                .compose(RxAdapter.<UserDetailInfoBean>schedulersTransformer());
    }
}
