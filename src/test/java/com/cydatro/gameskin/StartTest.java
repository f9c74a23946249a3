/*
 * Launches the app with no stored ad config and checks that it goes straight to home. MainFragment
 * must be present, home's tab group must hold four buttons with the store tab checked, and the
 * store fragment must appear.
 */
package com.cydatro.gameskin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.cydatro.main.R;
import com.cydatro.main.fragment.HomeFragment;
import com.cydatro.main.fragment.MainFragment;
import com.cydatro.store.fragment.StoreMainFragment;

import org.junit.Test;

public class StartTest extends AppTestSupport {

    @Test
    public void launcherOpensHomeWithStoreTabWhenNoAdConfig() {
        MainActivity activity = launch(null);
        assertTrue(find(activity, MainFragment.class) != null);
        HomeFragment home = waitFor(activity, HomeFragment.class);
        assertEquals(4, ((android.view.ViewGroup) home.getView().findViewById(R.id.group)).getChildCount());
        assertTrue(((RadioButton) home.getView().findViewById(R.id.store)).isChecked());
        waitFor(activity, StoreMainFragment.class);
    }
}
