/*
 * AndroidViewModel that keeps a model object and three payload-free, one-shot events (show empty,
 * show error, clear status), which a view observes to switch its status view. Each getter makes
 * its event lazily and stores it back in its field. So the first call creates the event, and every
 * later call returns that same instance to observers and posters alike.
 */
package com.cydatro.lib_common.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.cydatro.lib_common.event.SingleLiveEvent;

/**
 * 描述: 持有 Model 的基础 ViewModel; 状态事件由 BaseMvvmFragment 转成状态视图
 */
public class BaseViewModel<M> extends AndroidViewModel {

    protected M mModel;

    private SingleLiveEvent<Void> showEmptyViewEvent;
    private SingleLiveEvent<Void> showErrorViewEvent;
    private SingleLiveEvent<Void> clearStatusEvent;

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        mModel = model;
    }

    /**
     * Returns liveData, or a new event when it is null.
     */
    protected <T> SingleLiveEvent<T> createLiveData(SingleLiveEvent<T> liveData) {
        return liveData == null ? new SingleLiveEvent<T>() : liveData;
    }

    public SingleLiveEvent<Void> getShowEmptyViewEvent() {
        return showEmptyViewEvent = createLiveData(showEmptyViewEvent);
    }

    public SingleLiveEvent<Void> getShowErrorViewEvent() {
        return showErrorViewEvent = createLiveData(showErrorViewEvent);
    }

    public SingleLiveEvent<Void> getClearStatusEvent() {
        return clearStatusEvent = createLiveData(clearStatusEvent);
    }
}
