/*
 * Robolectric test of the home screen's four bottom tabs and of how the back button leaves the
 * app. It launches MainActivity and clicks each tab button in turn. After each click it counts the
 * child fragments of HomeFragment that are not hidden, and expects exactly one, of the class
 * matching that tab. It then presses back three times. The first two presses each show a toast and
 * start nothing, because more than two seconds pass between them. The third press comes right
 * after the second, so it starts a home-category intent while the activity keeps running.
 */
package com.cydatro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.cydatro.active.fragment.ActiveFragment;
import com.cydatro.gameskin.AppTestSupport;
import com.cydatro.gameskin.MainActivity;
import com.cydatro.main.fragment.HomeFragment;
import com.cydatro.news.fragment.NewsMainFragment;
import com.cydatro.store.fragment.StoreMainFragment;
import com.cydatro.user.fragment.UserFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTabsTest extends AppTestSupport {

    @Test
    public void tabsShowOneFragmentAndBackTwiceLeaves() throws InterruptedException {
        MainActivity activity = launch(null);
        HomeFragment home = waitFor(activity, HomeFragment.class);
        // tabs[i] and types[i] are paired by index, so both arrays must keep the same order and
        // length.
        int[] tabs = {R.id.news, R.id.active, R.id.user, R.id.store};
        Class<?>[] types = {NewsMainFragment.class, ActiveFragment.class, UserFragment.class, StoreMainFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            RadioButton tab = home.getView().findViewById(tabs[i]);
            click(tab);
            assertTrue(tab.isChecked());
            int shown = 0;
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (!f.isHidden()) {
                    shown++;
                    assertEquals(types[i], f.getClass());
                }
            }
            assertEquals(1, shown);
        }

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("再按一次返回桌面", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Waiting 2100 ms lets the first press expire, so the next press counts as a first press
        // again; reset clears the old toast so the assertion below sees a new one.
        Thread.sleep(2100);
        ShadowToast.reset();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("再按一次返回桌面", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.getOnBackPressedDispatcher().onBackPressed();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }
}
