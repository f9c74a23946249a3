package com.cydatro.config.net.service;

import com.cydatro.config.active.bean.ActiveExchangeBean;
import com.cydatro.config.active.bean.ActiveListBean;
import com.cydatro.config.common.bean.CommonNotifyBean;
import com.cydatro.config.news.bean.GetNewsListBean;
import com.cydatro.config.skin.bean.GetGameListBean;
import com.cydatro.config.skin.bean.GetGoldBean;
import com.cydatro.config.skin.bean.SearchSkinGameBean;
import com.cydatro.config.skin.bean.ShopLikeBean;
import com.cydatro.config.skin.bean.SkinListBean;
import com.cydatro.config.user.bean.BaseInfoBean;
import com.cydatro.config.user.bean.CheckUpdateResult;
import com.cydatro.config.user.bean.FeedBackBean;
import com.cydatro.config.user.bean.GetSkinRecords;
import com.cydatro.config.user.bean.LoginQQResult;
import com.cydatro.config.user.bean.SaveHeadResult;
import com.cydatro.config.user.bean.SaveInviteResult;
import com.cydatro.config.user.bean.SaveNameResult;
import com.cydatro.config.user.bean.SignInListResult;
import com.cydatro.config.user.bean.SignInReceiveResult;
import com.cydatro.config.user.bean.UserDetailInfoBean;
import com.cydatro.config.user.bean.UserTaskBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's backend calls. Pages start at 0; every answer carries message, time and status (200 on
 * success).
 */
public interface MyService {

    @GET("skin/search")
    Observable<SearchSkinGameBean> searchSkinGameList(@Query("page") int page, @Query("size") String size, @Query("kw") String kw);

    /**
     * type is the game's name; the answer holds that game's tips.
     */
    @GET("common/notify")
    Observable<CommonNotifyBean> commonNotify(@Query("type") String type);

    @GET("skin/list")
    Observable<SkinListBean> getSkinList(@Query("page") int page, @Query("size") String size, @Query("game") int game);

    /**
     * Toggles the like of one skin.
     */
    @FormUrlEncoded
    @POST("skin/like")
    Observable<ShopLikeBean> shopLike(@Field("skin_id") int skinId);

    /**
     * Gold for a watched rewarded video: task is the ad's reward amount, key its scenario id.
     */
    @FormUrlEncoded
    @POST("gold/add")
    Observable<GetGoldBean> getAddGold(@Field("task") int task, @Field("key") String key);

    /**
     * Gold for an interstitial ad.
     */
    @FormUrlEncoded
    @POST("gold/fake")
    Observable<GetGoldBean> getAddFakeGold(@Field("card_id") int cardId, @Field("card_password") String cardPassword);

    @GET("game/list")
    Observable<GetGameListBean> getGameList();

    @GET("news/list")
    Observable<GetNewsListBean> getNewsList(@Query("page") int page, @Query("size") String size);

    @GET("active/list")
    Observable<ActiveListBean> getActiveList(@Query("page") int page, @Query("size") String size);

    /**
     * direction "0" exchanges active points for gold, "1" gold for active points.
     */
    @FormUrlEncoded
    @POST("active/exchange")
    Observable<ActiveExchangeBean> getActiveExchange(@Field("direction") String direction);

    @GET("user/detail")
    Observable<UserDetailInfoBean> getUserDetailInfo();

    @FormUrlEncoded
    @POST("user/feedback")
    Observable<FeedBackBean> postFeedBack(@Field("package_name") String packageName, @Field("version_code") int versionCode,
                                          @Field("feedback_content") String content);

    @FormUrlEncoded
    @POST("user/name")
    Observable<SaveNameResult> saveUserName(@Field("username") String username);

    /**
     * The body holds the image as the form part "head".
     */
    @POST("user/head")
    Observable<SaveHeadResult> saveHeadImage(@Body MultipartBody body);

    /**
     * type "0" binds a QQ account, userId is its id.
     */
    @FormUrlEncoded
    @POST("user/bind")
    Observable<LoginQQResult> loginQqWeixin(@Field("type") String type, @Field("user_id") String userId);

    @GET("user/records")
    Observable<GetSkinRecords> getSkinRecords(@Query("page") int page, @Query("size") String size);

    @FormUrlEncoded
    @POST("user/invite")
    Observable<SaveInviteResult> saveInvite(@Field("invite_code") String inviteCode);

    /**
     * Sent as a JSON object, so entries with a null value are simply left out.
     */
    @POST("app/update")
    Observable<CheckUpdateResult> checkUpdate(@Body Map<String, String> info);

    /**
     * types is a comma-separated list of task types, such as "0,1,2".
     */
    @GET("user/task")
    Observable<UserTaskBean> getUserTask(@Query("types") String types);

    @GET("user/sign_in")
    Observable<SignInListResult> getSignInList();

    @FormUrlEncoded
    @POST("user/sign_in/receive")
    Observable<SignInReceiveResult> getSignInReceive(@Field("id") int id);

    @GET("app/base_info")
    Observable<BaseInfoBean> getBaseInfo();
}
