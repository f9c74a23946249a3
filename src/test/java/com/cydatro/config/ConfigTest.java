/*
 * Calls the data models directly against the local StubBackend and checks the beans Gson fills
 * from its answers. It covers store and skins, news paging, the active exchange, sign-in, profile
 * edits, feedback and how errors travel. Every call goes through the static get helper, which
 * subscribes and pumps the main looper until the first item or error lands.
 */
package com.cydatro.config;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.View;
import android.widget.*;

import com.cydatro.active.fragment.ActiveFragment;
import com.cydatro.active.mvvm.model.ActiveMainModel;
import com.cydatro.config.net.service.MyNetManager;
import com.cydatro.config.news.bean.GetNewsListBean;
import com.cydatro.config.skin.bean.SkinListBean;
import com.cydatro.config.user.bean.*;
import com.cydatro.gameskin.*;
import com.cydatro.lib_common.net.RxAdapter;
import com.cydatro.news.mvvm.model.NewsMainModel;
import com.cydatro.store.mvvm.model.*;
import com.cydatro.user.mvvm.model.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

/** Issue 5: the models' calls through MyNetManager against the stand-in backend. */
public class ConfigTest extends AppTestSupport {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The first item or the error, once on the main looper. */
    @SuppressWarnings("unchecked")
    private static <T> T get(Observable<T> o) {
        AtomicReference<Object> r = new AtomicReference<>();
        // Items and errors share one slot, so the first to arrive ends the wait. A caller
        // expecting an error casts the result itself, as errors does.
        o.subscribe(r::set, r::set);
        waitUntil(() -> r.get() != null);
        // The cast is unchecked: if the Observable failed, the Throwable comes back as T, and a
        // caller that treats it as a bean fails with ClassCastException.
        return (T) r.get();
    }

    @Test
    public void skinAndStore() {
        // Index 1, the second game in the list.
        assertEquals("和平精英", get(new StoreMainModel(app).getGameList()).getResponse().get(1).getGame_name());
        StoreContentModel store = new StoreContentModel(app);
        SkinListBean.ResponseBean skin = get(store.getSkinList(1, 1)).getResponse().get(0);
        assertEquals(21, (int) skin.getSkin_id());
        assertTrue(skin.getImg_url().matches("http://.*/img/skin21.png"));
        assertEquals("每日签到送金币", get(store.getCommonNotify("王者荣耀")).getResponse().get(1).getTip());
        // Toggling the like on skin 21, the skin fetched above, reports here that the like was
        // cancelled.
        assertEquals("已取消点赞", get(store.setLikeOrUnlike(21)).getMessage());
        assertEquals("星河剑士", get(new SearchModel(app).getSearchSkinGame(0, "剑")).getResponse().get(0).getSkin_name());
    }

    @Test
    public void news() {
        NewsMainModel model = new NewsMainModel(app);
        GetNewsListBean.ResponseBean n = get(model.getNewsList(0)).getResponse().get(0);
        assertEquals("2026-12-01 10:00:00", n.getPublishTime());
        assertTrue(n.getPageUrl().matches("http://.*/page/news1.html"));
        // Page 1 lies past the backend's news, so the response list is empty rather than null.
        assertTrue(get(model.getNewsList(1)).getResponse().isEmpty());
    }

    @Test
    public void active() {
        ActiveMainModel model = new ActiveMainModel(app);
        assertEquals("50", get(model.getActiveList(0)).getResponse().get(0).getActive_price());
        int active = get(model.getUserDetailInfo()).getResponse().getActivenum();
        // One exchange costs ten active points, which the second detail fetch below confirms.
        assertEquals(200, (int) get(model.getActiveExchange("0")).getStatus());
        assertEquals(active - 10, (int) get(model.getUserDetailInfo()).getResponse().getActivenum());
    }

    @Test
    public void user() throws Exception {
        UserModel user = new UserModel(app);
        CenterModel center = new CenterModel(app);
        // The same sign-in day is received twice: the first call gets 200 and the second is
        // refused with 400.
        assertEquals(200, (int) get(user.getSignInReceive(2)).getStatus());
        assertEquals(400, (int) get(user.getSignInReceive(2)).getStatus());
        assertTrue(get(user.getSignInList()).getResponse().get(1).getTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // A three-byte temporary file is enough as a head image, because only the stored URL is
        // checked below.
        File head = File.createTempFile("head", ".png");
        java.nio.file.Files.write(head.toPath(), new byte[]{1, 2, 3});
        get(center.saveHeadImage(head.getPath()));
        get(center.saveUserName("小明"));
        QQLoginInfo qq = new QQLoginInfo();
        qq.setUserID("qq42");
        get(center.loginQq(qq));
        // A single detail fetch shows all three earlier edits: the name, the QQ id and the head
        // URL.
        UserDetailInfoBean.ResponseBean me = get(user.getUserDetailInfo()).getResponse();
        assertEquals("小明", me.getUsername());
        assertEquals("qq42", me.getQqid());
        assertTrue(me.getHeadurl().matches("http://.*/files/head_1.png"));
        // The feedback bean exposes status as a public field rather than through a getter.
        assertEquals(200, (int) get(new FeedBackModel(app).postFeedBack("很好")).status);
        assertEquals(2, (int) get(new SettingsModel(app).checkUpdate(null)).getResponse().getNew_version());
    }

    /** An HTTP error reaches the subscriber as one error; a refusal in a 200 answer is toasted. */
    @Test
    public void errors() {
        // The "x" argument draws an HTTP 400. exceptionTransformer turns it into an ApiException
        // carrying the code, and cast(Object.class) lets get hand the error back.
        Object e = get(MyNetManager.getInstance().getMyService().getNewsList(0, "x").cast(Object.class)
                .compose(RxAdapter.exceptionTransformer()).compose(RxAdapter.schedulersTransformer()));
        assertEquals("网络错误(400)", ((RxAdapter.ApiException) e).getMessage());

        // Each tap on activeToGold spends active points. The loop below keeps tapping until the
        // refusal toast appears, failing after waitUntil's ten seconds.
        MainActivity a = launch(null);
        click(a.findViewById(com.cydatro.main.R.id.active));
        View toGold = waitFor(a, ActiveFragment.class).getView().findViewById(com.cydatro.active.R.id.activeToGold);
        waitUntil(() -> { // exchanges until the active points run short
            click(toGold);
            settle();
            Toast t = ShadowToast.getLatestToast();
            // Reads the text from the toast's own view, as toast() does for utilcode toasts.
            return t != null && "活跃度不足，需要10活跃度".equals(((TextView) t.getView().findViewById(android.R.id.message)).getText().toString());
        });
    }
}
