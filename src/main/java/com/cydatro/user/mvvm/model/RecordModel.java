/*
 * Fetches one page of skin records through the inherited mNetManager service, sending the page
 * number as given alongside a fixed "20". It returns the Observable after RxAdapter's two
 * transformers.
 */
package com.cydatro.user.mvvm.model;

import android.app.Application;

import com.cydatro.config.user.bean.GetSkinRecords;
import com.cydatro.lib_common.mvvm.model.CydaTroModel;
import com.cydatro.lib_common.net.RxAdapter;

import io.reactivex.Observable;

public class RecordModel extends CydaTroModel {
    public RecordModel(Application application) {
        super(application);
    }

    public Observable<GetSkinRecords> getSkinRecords(int page) {
        return mNetManager.getMyService().getSkinRecords(page, "20")
                .compose(RxAdapter.<GetSkinRecords>exceptionTransformer())
                .compose(RxAdapter.<GetSkinRecords>schedulersTransformer());
    }
}
