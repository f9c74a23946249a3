/*
 * Pages through skin records for a refreshable list. getSkinRecords, which also runs on refresh,
 * fetches page 0 into its own event, while load-more fetches the current page into the base
 * class's finish-load-more event, and page is the cursor both share. Either failure fires the
 * show-error-view event and prints the stack trace.
 */
package com.cydatro.user.mvvm.viewmodel;

import android.app.Application;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cydatro.config.user.bean.GetSkinRecords;
import com.cydatro.lib_common.event.SingleLiveEvent;
import com.cydatro.lib_common.mvvm.viewmodel.BaseRefreshViewModel;
import com.cydatro.user.mvvm.model.RecordModel;

import java.util.List;

public class RecordViewModel extends BaseRefreshViewModel<RecordModel, GetSkinRecords.ResponseBean> {
    /**
     * Advanced only when a response holds at least one record, so an empty page is requested again
     * on the next load-more.
     */
    private int page = 0;
    private SingleLiveEvent<List<GetSkinRecords.ResponseBean>> getSkinRecords;

    public RecordViewModel(Application application, RecordModel model) {
        super(application, model);
    }

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        // Reset before the reload; getSkinRecords resets it again itself, so callers that invoke
        // it directly also get the first page.
        page = 0;
        getSkinRecords();
    }

    private void getMoreSkinRecords() {
        mModel.getSkinRecords(page)
                .subscribe(getSkinRecords -> {
                    if (!CollectionUtils.isEmpty(getSkinRecords.getResponse())) {
                        // Example: after a first load page is 1; a non-empty page 1 moves it to 2,
                        // while an empty one leaves it at 1.
                        page += 1;
                    }
                    getFinishLoadmoreEvent().setValue(getSkinRecords.getResponse());
                }, e -> {
                    getShowErrorViewEvent().call();
                    e.printStackTrace();
                });
    }

    @Override
    public void onViewLoadmore() {
        getMoreSkinRecords();
    }

    public SingleLiveEvent<List<GetSkinRecords.ResponseBean>> getGetSkinRecordsBean() {
        return getSkinRecords = createLiveData(getSkinRecords);
    }

    public void getSkinRecords() {
        page = 0;
        mModel.getSkinRecords(page)
                .subscribe(getSkinRecords -> {
                    if (CollectionUtils.isEmpty(getSkinRecords.getResponse())) {
                        getClearStatusEvent().call();
                        getGetSkinRecordsBean().setValue(getSkinRecords.getResponse());
                        ToastUtils.showShort("无兑换记录");
                    } else {
                        page += 1;
                        getClearStatusEvent().call();
                        getGetSkinRecordsBean().setValue(getSkinRecords.getResponse());
                    }
                }, e -> {
                    getShowErrorViewEvent().call();
                    e.printStackTrace();
                });
    }
}
