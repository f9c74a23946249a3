/*
 * Tests the exchange-record list and the feedback form on the me tab, reusing UserTabTest's static
 * activity, me view and the helpers open and field. records() and back() open and close the record
 * screen. rest() steps the main looper 100 ms at a time until the refresh layout is idle. The
 * record test swaps the backend's records array for an empty one and fills it later, so one array
 * drives both the empty case and paging.
 */
package com.cydatro.user;

import static com.cydatro.user.UserTabTest.a;
import static com.cydatro.user.UserTabTest.field;
import static com.cydatro.user.UserTabTest.me;
import static com.cydatro.user.UserTabTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatro.gameskin.AppTestSupport;
import com.cydatro.user.fragment.ExchangeRecordFragment;
import com.cydatro.user.fragment.FeedBackFragment;
import com.cydatro.user.fragment.UserFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import java.time.Duration;

public class RecordsAndFeedbackTest extends AppTestSupport {

    static View records() {
        click(me.findViewById(R.id.exchangeRecord));
        return waitFor(a, ExchangeRecordFragment.class).getView();
    }

    static void back(View v) {
        click(v.findViewById(R.id.back));
        // 400 ms of looper time lets the screen's removal finish before asserting that it is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(find(a, ExchangeRecordFragment.class));
        waitFor(a, UserFragment.class);
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    static void rest(SmartRefreshLayout srl) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return srl.getState() == RefreshState.None;
        });
    }

    @Test
    public void exchangeRecords() throws Exception {
        // seed keeps the original records for repeating; rows becomes the backend's list and stays
        // live, so rows added later are served.
        JsonObject data = (JsonObject) field("data");
        JsonArray seed = data.getAsJsonArray("records");
        JsonArray rows = new JsonArray();
        synchronized (backend) {
            data.add("records", rows);
        }
        open(false);
        View v = records();
        waitUntil(() -> v.findViewById(R.id.noRecords).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, v.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals("无兑换记录", toast());
        back(v);

        // 27 records: a page of 20, load more gives the other 7, then no more; refresh starts over.
        synchronized (backend) {
            // Nine copies of the seed give the 27 rows, a count that only holds if the seed has 3
            // records.
            for (int i = 0; i < 9; i++) {
                rows.addAll(seed);
            }
        }
        View w = records();
        RecyclerView list = w.findViewById(R.id.recyclerview);
        SmartRefreshLayout srl = w.findViewById(R.id.refreshLayout);
        waitUntil(() -> count(list) == 20);
        assertEquals("星河剑士", UserTabTest.text(list.getChildAt(0), R.id.skinName));
        assertEquals("600金币", UserTabTest.text(list.getChildAt(0), R.id.skinPrice));
        assertTrue(srl.autoLoadMore());
        rest(srl);
        assertEquals(27, count(list));
        assertTrue(srl.autoLoadMore());
        rest(srl);
        // After the last 7 rows, the next load more finds nothing and any further one is refused;
        // autoRefresh still starts and reloads 20.
        assertFalse(srl.autoLoadMore());
        assertTrue(srl.autoRefresh());
        rest(srl);
        assertEquals(20, count(list));
        back(w);
    }

    @Test
    public void feedback() throws Exception {
        open(false);
        click(me.findViewById(R.id.contact));
        View v = waitFor(a, FeedBackFragment.class).getView();
        EditText text = v.findViewById(R.id.feedbackText);
        text.setText("  ");
        click(v.findViewById(R.id.commit));
        assertEquals("请输入反馈内容", toast());
        text.setText("多些皮肤");
        click(v.findViewById(R.id.commit));
        waitUntil(() -> find(a, FeedBackFragment.class) == null);
        assertEquals("反馈成功!", toast());
        // The backend's feedback field prints as a list holding only the one sent text, so the
        // blank attempt sent nothing.
        assertEquals("[多些皮肤]", field("feedback").toString());
        waitFor(a, UserFragment.class);
    }
}
