/*
 * Fetches one page of skin-game search results for a keyword, with a fixed page size of 20 sent as
 * a string, wrapped by the shared exception and scheduler transformers for SearchViewModel to
 * subscribe to.
 */
package com.cydatro.store.mvvm.model;

import android.app.Application;

import com.cydatro.config.skin.bean.SearchSkinGameBean;
import com.cydatro.lib_common.mvvm.model.CydaTroModel;
import com.cydatro.lib_common.net.RxAdapter;

import io.reactivex.Observable;

public class SearchModel extends CydaTroModel {

    public SearchModel(Application application) {
        super(application);
    }

    public Observable<SearchSkinGameBean> getSearchSkinGame(int page,String kw) {
        return mNetManager.getMyService().searchSkinGameList(page, "20", kw)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }


}
