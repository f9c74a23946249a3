package com.cydatro.lib_common.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cydatro.lib_common.event.SingleLiveEvent;

import java.util.List;

/**
 * 描述: 带下拉刷新与上拉加载的 ViewModel. A refresh ends when a status event (clear, empty or
 * error) comes; a load-more ends with getFinishLoadmoreEvent's list (empty or null: no more data).
 */
public abstract class BaseRefreshViewModel<M, T> extends BaseViewModel<M> {

    private SingleLiveEvent<List<T>> finishLoadmoreEvent;

    public BaseRefreshViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    public void onViewRefresh() {
    }

    public abstract void onViewLoadmore();

    public SingleLiveEvent<List<T>> getFinishLoadmoreEvent() {
        return finishLoadmoreEvent = createLiveData(finishLoadmoreEvent);
    }
}
