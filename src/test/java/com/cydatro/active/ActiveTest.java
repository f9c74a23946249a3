/*
 * Robolectric tests of the active screen, reached from the home fragment's active button. They
 * cover its list of four items, liking an item away, gold and active-point exchanges, the rules
 * popup and ad rewards. Each test calls open first, which fills the shared activity and root view
 * that num, exchange and content read.
 */
package com.cydatro.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.cydatro.active.adapter.ActiveAdapter;
import com.cydatro.active.fragment.ActiveFragment;
import com.cydatro.active.view.RulesPopup;
import com.cydatro.gameskin.AppTestSupport;
import com.cydatro.gameskin.MainActivity;
import com.cydatro.main.fragment.HomeFragment;

import org.junit.Test;

import java.time.Duration;

public class ActiveTest extends AppTestSupport {

    private MainActivity a;
    private View v;

    private void open() {
        a = launch(null);
        click(waitFor(a, HomeFragment.class).getView().findViewById(R.id.active));
        v = waitFor(a, ActiveFragment.class).getView();
        // Waits for both counters to show values from the backend before any test compares against
        // them.
        waitUntil(() -> num(R.id.goldNum) > 0 && num(R.id.activeNum) > 0);
        // Advances the main looper clock by half a second so tasks posted with a delay while the
        // screen opened run before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The n of the view's "金币：n" or "活跃：n". */
    private int num(int id) {
        String s = ((TextView) v.findViewById(id)).getText().toString();
        assertTrue(s, s.matches("(金币|活跃)：\\d+"));
        // Skips the three-character prefix checked above, so "金币：250" gives 250.
        return Integer.parseInt(s.substring(3));
    }

    /**
     * gold is the expected gold change, and active points move by a tenth of it the other way. So
     * 100 means gold +100 and active -10, and -100 means gold -100 and active +10.
     */
    private void exchange(int id, int gold) {
        int g = num(R.id.goldNum), n = num(R.id.activeNum);
        click(v.findViewById(id));
        waitUntil(() -> num(R.id.goldNum) == g + gold && num(R.id.activeNum) == n - gold / 10);
        assertEquals("兑换成功", toast());
    }

    /**
     * The newest child of the activity's content frame, which is where the tests find the rules
     * popup and the interstitial after they appear.
     */
    private View content() {
        ViewGroup c = a.findViewById(android.R.id.content);
        return c.getChildAt(c.getChildCount() - 1);
    }

    @Test
    public void gridCountsLikeAndExchange() {
        open();
        RecyclerView rv = v.findViewById(R.id.recyclerview);
        ActiveAdapter ad = (ActiveAdapter) rv.getAdapter();
        waitUntil(() -> rv.getChildCount() == 4);
        Object first = ad.getData().get(0);
        click(rv.getChildAt(0).findViewById(R.id.likeIcon));
        // Liking the first item removes it from the list, leaving three.
        waitUntil(() -> ad.getItemCount() == 3);
        assertFalse(ad.getData().contains(first));

        exchange(R.id.activeToGold, 100);
        exchange(R.id.goldToActive, -100);
        // Spends gold until fewer than 100 remain, so the next gold-to-active tap must be refused.
        while (num(R.id.goldNum) >= 100) {
            exchange(R.id.goldToActive, -100);
        }
        int g = num(R.id.goldNum);
        click(v.findViewById(R.id.goldToActive));
        waitUntil(() -> "金币不足，需要100金币".equals(toast()));
        // Gives a refused exchange time to change the counters if it did, so the equality check
        // below means something.
        settle();
        assertEquals(g, num(R.id.goldNum));
    }

    @Test
    public void rulesPopupConfirmAndCloseDismiss() {
        open();
        for (int id : new int[]{R.id.confirm, R.id.close}) {
            click(v.findViewById(R.id.rules));
            View popup = content();
            assertTrue(popup instanceof RulesPopup);
            click(popup.findViewById(id));
            // Both the confirm and the close button must detach the popup from its parent.
            assertNull(popup.getParent());
        }
    }

    @Test
    public void adsAddGoldAndRefreshCounts() {
        open();
        int g = num(R.id.goldNum);
        // No ad config: an interstitial; the first tap loads it, the next shows it.
        click(v.findViewById(R.id.getTip));
        click(v.findViewById(R.id.getTip));
        click(content());
        waitUntil(() -> num(R.id.goldNum) == g + 5);
        assertEquals("获取金币成功", toast());

        // Turns the ad switch on for the two taps below. After the tip's 5 gold, these two add 1
        // more in total, reaching g + 6.
        SPUtils.getInstance().put("ad_config", "{\"response\":{\"ad_switch\":\"true\"}}");
        click(v.findViewById(R.id.getImg));
        RecyclerView rv = v.findViewById(R.id.recyclerview);
        click(rv.getChildAt(0).findViewById(R.id.getGold));
        waitUntil(() -> num(R.id.goldNum) == g + 6);
    }
}
