/*
 * Personal-center view model that sends three requests through CenterModel: renaming the user,
 * saving a head image and logging in with QQ. Each reply is posted to its own event for the screen
 * to observe. Every request takes the same path: the model call, a subscribe, setValue on success,
 * and on error a "request failed" toast with the event left unset.
 */
package com.cydatro.user.mvvm.viewmodel;

import android.app.Application;

import com.cydatro.config.user.bean.LoginQQResult;
import com.cydatro.config.user.bean.QQLoginInfo;
import com.cydatro.config.user.bean.SaveHeadResult;
import com.cydatro.config.user.bean.SaveNameResult;
import com.cydatro.lib_common.event.SingleLiveEvent;
import com.cydatro.lib_common.mvvm.viewmodel.BaseViewModel;
import com.cydatro.lib_common.util.ToastUtil;
import com.cydatro.user.mvvm.model.CenterModel;

/**
 * describe：个人中心
 */

public class CenterViewModel extends BaseViewModel<CenterModel> {
    /**
     * These events are created only through their getters, never in the constructor, so a field
     * stays null until its getter runs; read them through the getters.
     */
    private SingleLiveEvent<SaveHeadResult> saveHeadResult;
    private SingleLiveEvent<LoginQQResult> loginQQResult;
    private SingleLiveEvent<SaveNameResult> saveNameResult;

    public CenterViewModel(Application application, CenterModel model) {
        super(application, model);
    }

    public SingleLiveEvent<SaveHeadResult> getSaveHeadResult() {
        return saveHeadResult = createLiveData(saveHeadResult);
    }

    public SingleLiveEvent<LoginQQResult> getLoginQQ() {
        return loginQQResult = createLiveData(loginQQResult);
    }

    public SingleLiveEvent<SaveNameResult> getSaveNameResult() {
        return saveNameResult = createLiveData(saveNameResult);
    }

    public void saveUserName(String userName) {
        // Inside the lambda, saveNameResult names the reply, not the field; calling the getter
        // makes sure the event exists before setValue.
        mModel.saveUserName(userName)
                .subscribe(saveNameResult -> getSaveNameResult().setValue(saveNameResult), e -> {
                    ToastUtil.showToast("请求失败");
                });
    }

    public void saveHeadImage(String headImage) {
        mModel.saveHeadImage(headImage)
                .subscribe(saveHeadResult -> getSaveHeadResult().setValue(saveHeadResult), e -> {
                    ToastUtil.showToast("请求失败");
                });
    }

    public void loginQq(QQLoginInfo qqLoginInfo) {
        mModel.loginQq(qqLoginInfo)
                .subscribe(loginQQResult -> getLoginQQ().setValue(loginQQResult), e -> {
                    ToastUtil.showToast("请求失败");
                });
    }
}
