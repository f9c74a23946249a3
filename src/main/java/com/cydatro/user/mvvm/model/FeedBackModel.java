/*
 * Sends user feedback through the service from MyNetManager's singleton, passing the app's package
 * name, its version code and the text. It returns the Observable after RxAdapter's
 * exceptionTransformer and then schedulersTransformer are applied.
 */
package com.cydatro.user.mvvm.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.cydatro.config.net.service.MyNetManager;
import com.cydatro.config.user.bean.FeedBackBean;
import com.cydatro.lib_common.mvvm.model.CydaTroModel;
import com.cydatro.lib_common.net.RxAdapter;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONStringer;

public class FeedBackModel extends CydaTroModel {
    public FeedBackModel(Application application) {
        super(application);
    }

    public Observable<FeedBackBean> postFeedBack(String userAdvice) {
        JSONStringer jsonStringer = new JSONStringer();
        try {
            // A JSONException while building this object is printed and does not stop the request
            // that follows.
            jsonStringer.object().key("package_name").value(mApplication.getPackageName()).key("version_code")
                    .value(AppUtils.getAppVersionCode()).key("feedback_content").value(userAdvice).endObject();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return MyNetManager.getInstance().getMyService().postFeedBack(mApplication.getPackageName(), AppUtils.getAppVersionCode(), userAdvice)
                .compose(RxAdapter.<FeedBackBean>exceptionTransformer())
                .compose(RxAdapter.<FeedBackBean>schedulersTransformer());
    }
}
