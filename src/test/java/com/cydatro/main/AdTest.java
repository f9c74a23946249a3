/*
 * Checks the splash ad shown when the stored ad config turns the ad switch on. The ad fragment
 * shows an ad view and a skip button that counts down, and home opens once inside the ad
 * fragment's content area, whether the countdown runs out or skip is tapped. Both tests then give
 * home a second chance to open and expect no second copy.
 */
package com.cydatro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydatro.gameskin.AppTestSupport;
import com.cydatro.gameskin.MainActivity;
import com.cydatro.main.fragment.AdFragment;
import com.cydatro.main.fragment.HomeFragment;

import org.junit.Test;

import java.time.Duration;

public class AdTest extends AppTestSupport {

    private MainActivity activity;
    private AdFragment ad;
    private TextView skip;

    private void openSplash() {
        activity = launch("{\"status\":200,\"response\":{\"ad_switch\":\"true\"}}");
        ad = waitFor(activity, AdFragment.class);
        assertNull(find(activity, HomeFragment.class));
        assertTrue(((ViewGroup) ad.getView().findViewById(R.id.ad_view)).getChildCount() > 0);
        skip = ad.getView().findViewById(R.id.skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Home opened once, inside ad_content in place of the ad. */
    private void assertOneHome() {
        HomeFragment home = waitFor(activity, HomeFragment.class);
        assertEquals(R.id.ad_content, home.getId());
        // Home must be the ad fragment's only child, so a second open would show here as two.
        assertEquals(1, ad.getChildFragmentManager().getFragments().size());
        assertEquals(View.GONE, ad.getView().findViewById(R.id.rl_ad).getVisibility());
        assertEquals(View.VISIBLE, ad.getView().findViewById(R.id.ad_content).getVisibility());
    }

    @Test
    public void countdownEndOpensHomeOnce() {
        openSplash();
        // Each second, the label counts down from 4 to 1 while home stays closed. The fifth second
        // opens it.
        for (int n = 4; n > 0; n--) {
            idle(1000);
            assertEquals("跳过(" + n + ")", skip.getText().toString());
            assertNull(find(activity, HomeFragment.class));
        }
        idle(1000);
        assertOneHome();
        // A tap on skip after home is open must not add a second home.
        click(skip);
        assertOneHome();
    }

    @Test
    public void skipOpensHomeOnce() {
        openSplash();
        idle(1000);
        click(skip);
        assertOneHome();
        // Five more seconds cover what remained of the countdown, which must not open home again.
        idle(5000);
        assertOneHome();
    }
}
