/*
 * Backs the user screen: fetches detail info, tasks and the sign-in list, claims a sign-in reward
 * and requests gold, each through UserModel, and publishes replies on one event per kind. The
 * plain fetches post every reply and only print errors. The two gold requests post to their event
 * and toast success only on status 200; otherwise they toast the reply's message and leave the
 * event untouched.
 */
package com.cydatro.user.mvvm.viewmodel;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.cydatro.config.skin.bean.GetGoldBean;
import com.cydatro.config.user.bean.SignInListResult;
import com.cydatro.config.user.bean.SignInReceiveResult;
import com.cydatro.config.user.bean.UserDetailInfoBean;
import com.cydatro.config.user.bean.UserTaskBean;
import com.cydatro.lib_common.event.SingleLiveEvent;
import com.cydatro.lib_common.mvvm.viewmodel.BaseViewModel;
import com.cydatro.user.mvvm.model.UserModel;

public class UserViewModel extends BaseViewModel<UserModel> {
    private SingleLiveEvent<UserDetailInfoBean> userDetailInfoBean;
    private SingleLiveEvent<UserTaskBean> userTaskBean;
    private SingleLiveEvent<SignInListResult> signInListResult;
    private SingleLiveEvent<SignInReceiveResult> signInReceiveResult;
    private SingleLiveEvent<GetGoldBean> getGoldBean;
    /**
     * Separate event for replies to getAddFakeGold; getAddGold never sets it, so observers of each
     * event see only the results of their own request.
     */
    private SingleLiveEvent<GetGoldBean> getFakeGoldBean;


    public UserViewModel(Application application, UserModel model) {
        super(application, model);
    }

    public SingleLiveEvent<UserDetailInfoBean> getUserDetailInfoBean() {
        return userDetailInfoBean = createLiveData(userDetailInfoBean);
    }

    public SingleLiveEvent<SignInListResult> getSignInListResult() {
        return signInListResult = createLiveData(signInListResult);
    }

    public SingleLiveEvent<SignInReceiveResult> getSignInReceiveResult() {
        return signInReceiveResult = createLiveData(signInReceiveResult);
    }

    public SingleLiveEvent<UserTaskBean> getUserTaskBean() {
        return userTaskBean = createLiveData(userTaskBean);
    }

    public SingleLiveEvent<GetGoldBean> getGoldBean() {
        return getGoldBean = createLiveData(getGoldBean);
    }

    public SingleLiveEvent<GetGoldBean> getFakeGoldBean() {
        return getFakeGoldBean = createLiveData(getFakeGoldBean);
    }

    /**
     * Every reply is set on the event whatever its status; a failed request leaves the event unset
     * and only prints the stack trace.
     */
    public void getUserDetailInfo() {
        mModel.getUserDetailInfo()
                .subscribe(userDetailInfoBean -> getUserDetailInfoBean().setValue(userDetailInfoBean),
                        Throwable::printStackTrace);
    }

    public void getUserTask() {
        mModel.getUserTask()
                .subscribe(userTaskBean -> getUserTaskBean().setValue(userTaskBean),
                        Throwable::printStackTrace);
    }

    public void getSignInList() {
        mModel.getSignInList()
                .subscribe(signInListResult -> getSignInListResult().setValue(signInListResult),
                        Throwable::printStackTrace);
    }

    /**
     * signInId is passed to the model as given; the reply goes to getSignInReceiveResult() whatever
     * its content.
     */
    public void getSignInReceive(int signInId) {
        mModel.getSignInReceive(signInId)
                .subscribe(signInReceiveResult -> getSignInReceiveResult().setValue(signInReceiveResult),
                        Throwable::printStackTrace);
    }

    public void getAddGold(int task, String key) {
        mModel.getAddGold(task, key)
                .subscribe(getGoldBean -> {
                    // Inside this lambda, getGoldBean is the reply and getGoldBean() is the event
                    // getter, because the parameter shadows only the field. Example: status 200
                    // sets the event and shows the success toast; any other status, say 500,
                    // leaves the event as it was and toasts the reply's message.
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
                .subscribe(getFakeGoldBean -> {
                    // Follows the same status-200 rule as getAddGold, but card_id and
                    // card_password go to getAddFakeGold and a success lands on the fake-gold
                    // event.
                    if (getFakeGoldBean != null && getFakeGoldBean.getStatus() == 200) {
                        getFakeGoldBean().setValue(getFakeGoldBean);
                        ToastUtils.showShort("获取金币成功");
                    } else {
                        ToastUtils.showShort(getFakeGoldBean.getMessage());
                    }
                }, Throwable::printStackTrace);
    }
}
