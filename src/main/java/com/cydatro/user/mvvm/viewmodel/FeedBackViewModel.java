/*
 * Sends the user's advice text through FeedBackModel and posts the reply to an event that is
 * created on first use. On error only a "request failed" toast is shown and the event is left
 * untouched.
 */
package com.cydatro.user.mvvm.viewmodel;

import android.app.Application;

import com.cydatro.config.user.bean.FeedBackBean;
import com.cydatro.lib_common.event.SingleLiveEvent;
import com.cydatro.lib_common.mvvm.viewmodel.BaseViewModel;
import com.cydatro.lib_common.util.ToastUtil;
import com.cydatro.user.mvvm.model.FeedBackModel;

public class FeedBackViewModel extends BaseViewModel<FeedBackModel> {
    private SingleLiveEvent<FeedBackBean> feedBackBean;

    public FeedBackViewModel(Application application, FeedBackModel model) {
        super(application, model);
    }

    /**
     * The advice string is forwarded as given; no length or empty check is made here.
     */
    public void postFeedBack(String userAdvice) {
        mModel.postFeedBack(userAdvice)
                .subscribe(feedBackBean -> getFeedBackBean().setValue(feedBackBean), e -> {
                    ToastUtil.showToast("请求失败");
                });
    }

    public SingleLiveEvent<FeedBackBean> getFeedBackBean() {
        return feedBackBean = createLiveData(feedBackBean);
    }

    public void saveUserName(String info) {
    }
}
