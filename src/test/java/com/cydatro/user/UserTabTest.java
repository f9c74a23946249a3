/*
 * Tests the me tab: user details, task rows and ad rewards, the daily sign-in, and the share
 * sheet. The static fields a and me hold the activity and tab view set by open(), and
 * RecordsAndFeedbackTest shares them. The tests change the backend's private data through field()
 * while holding the backend's lock. open(true) also taps sign under that lock, when the sign-in
 * list has not arrived, which brings the wait toast. top() reads the last view added to the
 * activity content, where popups and ads appear.
 */
package com.cydatro.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cydatro.gameskin.AppTestSupport;
import com.cydatro.gameskin.MainActivity;
import com.cydatro.main.fragment.HomeFragment;
import com.cydatro.user.fragment.UserFragment;
import com.cydatro.user.mvvm.viewmodel.UserViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import stub.backend.StubBackend;

public class UserTabTest extends AppTestSupport {
    /**
     * Set by open() and read by the helpers here and by RecordsAndFeedbackTest; each call to
     * open() replaces both.
     */
    static MainActivity a;
    static View me;

    /** Launches the app and opens the me tab; with the backend held, its answers wait. */
    static void open(boolean hold) {
        a = launch(null);
        View tab = waitFor(a, HomeFragment.class).getView().findViewById(R.id.user);
        synchronized (backend) {
            click(tab);
            me = waitFor(a, UserFragment.class).getView();
            if (hold) {
                click(me.findViewById(R.id.sign));
                assertEquals("请稍等", toast());
            }
        }
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The topmost view over the activity's content (a popup or an ad), or its child with id. */
    static View top(int id) {
        ViewGroup c = a.findViewById(android.R.id.content);
        View v = c.getChildAt(c.getChildCount() - 1);
        // An id of 0 means the top view itself; otherwise a null result means that view no longer
        // holds the id, which the tests use to check that a popup closed.
        return id == 0 ? v : v.findViewById(id);
    }

    static Object field(String name) throws Exception {
        // Reads a private field of StubBackend from the shared backend instance; Gson objects read
        // this way are the ones the backend serves.
        Field f = StubBackend.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(backend);
    }

    static String rows(int id) {
        ViewGroup g = me.findViewById(id);
        // Concatenates each row's gold and action text with a trailing space; two rows give a
        // string such as "+150去完成 +100已完成 ".
        String s = "";
        for (int i = 0; i < g.getChildCount(); i++) {
            s += text(g.getChildAt(i), R.id.goldNum) + text(g.getChildAt(i), R.id.goDo) + " ";
        }
        return s;
    }

    @Test
    public void detailsTasksAndAdRewards() throws Exception {
        JsonObject data = (JsonObject) field("data");
        JsonObject user = data.getAsJsonObject("user");
        synchronized (backend) {
            user.addProperty("headurl", "/img/head.png");
            // Setting do_num to 1 on the second task makes its row show as done.
            data.getAsJsonArray("tasks").get(1).getAsJsonObject().addProperty("do_num", 1);
        }
        open(false);
        // gold comes from the backend's user object, so the expected totals follow whatever the
        // seed holds.
        int gold = user.get("goldnum").getAsInt();
        waitUntil(() -> text(me, R.id.tvGold).equals("金币：" + gold));
        assertEquals("活跃度：30", text(me, R.id.tvActive));
        assertEquals("游客3f9a6c2e", text(me, R.id.nickName));
        waitUntil(() -> ((ImageView) me.findViewById(R.id.iv_head)).getDrawable() != null);
        assertEquals("+150去完成 +100已完成 ", rows(R.id.new_ll));
        assertEquals("+100去完成 +9999去完成 ", rows(R.id.day_ll));
        assertTrue(me.findViewById(R.id.ll_new).isShown() && me.findViewById(R.id.ll_day).isShown());

        // No ad_config: the interstitial, once a day; tapping the ad gives fake gold.
        View go = ((ViewGroup) me.findViewById(R.id.day_ll)).getChildAt(0).findViewById(R.id.goDo);
        // Two taps bring up the ad, and tapping it adds 5; the next tap is refused because the
        // daily limit has been reached.
        click(go);
        click(go);
        click(top(0));
        waitUntil(() -> text(me, R.id.tvGold).equals("金币：" + (gold + 5)));
        click(go);
        assertEquals("您已达今日观看广告上限", toast());
        // ad_switch "true": the rewarded video, whose reward adds gold.
        SPUtils.getInstance().put("ad_config", "{\"response\":{\"ad_switch\":\"true\"}}");
        // With ad_switch on, two taps run the rewarded video, which adds 1 more for gold + 6.
        click(go);
        click(go);
        waitUntil(() -> text(me, R.id.tvGold).equals("金币：" + (gold + 6)));

        // A saved name replaces the guest label when the tab shows again.
        synchronized (backend) {
            user.addProperty("username", "小明");
        }
        View home = find(a, HomeFragment.class).getView();
        // Switching to the store tab and back shows the me tab again, which fetches the details
        // again.
        click(home.findViewById(R.id.store));
        click(home.findViewById(R.id.user));
        waitUntil(() -> text(me, R.id.nickName).equals("小明"));
    }

    @Test
    public void signPopupSendsTheNextDay() throws Exception {
        JsonArray days = ((JsonObject) field("data")).getAsJsonArray("sign_in");
        // A timestamp one day old in the backend's format, so day 1 counts as signed yesterday and
        // today's sign-in is day 2.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - 86400000L));
        synchronized (backend) {
            days.get(0).getAsJsonObject().addProperty("has_signin", true);
            days.get(0).getAsJsonObject().addProperty("time", yesterday);
        }
        open(true);
        // The ViewModel scoped to UserFragment is the one the tab uses, so its LiveData holds each
        // fetched list.
        UserViewModel vm = new ViewModelProvider(find(a, UserFragment.class)).get(UserViewModel.class);
        waitUntil(() -> vm.getSignInListResult().getValue() != null);
        View sign = me.findViewById(R.id.sign);
        click(sign);
        // The popup marks day 1 signed and day 2 not, and shows +20 as day 2's reward.
        assertEquals(View.VISIBLE, top(R.id.signed1).getVisibility());
        assertEquals(View.GONE, top(R.id.signed2).getVisibility());
        assertEquals("+20", text(top(0), R.id.goldNum2));
        click(top(R.id.sign_btn));
        assertNull(top(R.id.sign_btn));
        waitUntil(() -> "签到成功".equals(toast()));
        // Day 2 was sent and the list is fetched again.
        waitUntil(() -> vm.getSignInListResult().getValue().getResponse().get(1).isHas_signin());
        // Day 3 stays unsigned in the backend, so exactly one day was sent.
        assertFalse(((JsonObject) field("data")).getAsJsonArray("sign_in").get(2).getAsJsonObject().get("has_signin").getAsBoolean());
        click(sign);
        assertEquals(View.VISIBLE, top(R.id.signed2).getVisibility());
        click(top(R.id.sign_btn));
        assertEquals("今天您已经签到成功", toast());

        // The day after a full week, the backend starts a new week and day 1 is sent again.
        synchronized (backend) {
            // With all seven days signed yesterday, the refetch must return a new week in which
            // day 2 is unsigned.
            for (JsonElement day : days) {
                day.getAsJsonObject().addProperty("has_signin", true);
                day.getAsJsonObject().addProperty("time", yesterday);
            }
        }
        View home = find(a, HomeFragment.class).getView();
        click(home.findViewById(R.id.store));
        click(home.findViewById(R.id.user));
        waitUntil(() -> !vm.getSignInListResult().getValue().getResponse().get(1).isHas_signin());
        click(sign);
        click(top(R.id.sign_btn));
        waitUntil(() -> "签到成功".equals(toast()));
        waitUntil(() -> vm.getSignInListResult().getValue().getResponse().get(0).isHas_signin());
        assertFalse(days.get(1).getAsJsonObject().get("has_signin").getAsBoolean());

        // A list fetched before today, with a full week ending yesterday or with day 1 signed two
        // days ago, starts the week again at day 1.
        String twoDaysAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - 2 * 86400000L));
        // Runs twice: first with 7 days signed yesterday, then with only day 1 signed two days
        // ago. Each pass must send day 1 again, so day 1's time becomes later than yesterday and
        // day 2 stays unsigned.
        for (int signed : new int[]{7, 1}) {
            String time = signed == 7 ? yesterday : twoDaysAgo;
            synchronized (backend) {
                for (int i = 0; i < 7; i++) {
                    days.get(i).getAsJsonObject().addProperty("has_signin", i < signed);
                    days.get(i).getAsJsonObject().addProperty("time", i < signed ? time : "");
                    // The ViewModel's current list is set to match the backend, so the popup shows
                    // this state without fetching again.
                    vm.getSignInListResult().getValue().getResponse().get(i).setHas_signin(i < signed);
                    vm.getSignInListResult().getValue().getResponse().get(i).setTime(i < signed ? time : "");
                }
            }
            click(sign);
            click(top(R.id.sign_btn));
            waitUntil(() -> days.get(0).getAsJsonObject().get("time").getAsString().compareTo(yesterday) > 0);
            assertFalse(days.get(1).getAsJsonObject().get("has_signin").getAsBoolean());
            waitUntil(() -> !vm.getSignInListResult().getValue().getResponse().get(1).isHas_signin());
        }
    }

    @Test
    public void shareSheet() {
        open(false);
        View share = me.findViewById(R.id.share);
        click(share);
        click(top(R.id.qq));
        assertNull(top(R.id.qq));
        // The QQ choice is checked through the first log line under the tag ShareSDK.
        assertTrue(ShadowLog.getLogsForTag("ShareSDK").get(0).msg.startsWith("QQ share"));
        click(share);
        click(top(R.id.link));
        // The link choice copies the package address to the clipboard and confirms with a toast.
        assertEquals("http://image.example/apk/app-common-release.apk", ClipboardUtils.getText().toString());
        assertEquals("已复制", toast());
        click(share);
        click(top(R.id.weixin));
        // The third choice only shows a toast and closes the sheet.
        assertEquals("待开发", toast());
        assertNull(top(R.id.weixin));
    }
}
