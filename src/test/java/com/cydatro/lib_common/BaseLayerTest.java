/*
 * Robolectric checks of the shared base layer through real screens. They cover router navigation
 * and the back stack, the failure, empty and loading status views with retry, a BaseActivity with
 * no layout, and refresh and load-more feeding the store grid's adapter. statusViewsAndRetry stops
 * the shared backend and restarts it on the same port, so later tests in the class can still reach
 * it.
 */
package com.cydatro.lib_common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydatro.gameskin.*;
import com.cydatro.lib_common.util.RouterUtil;
import com.cydatro.main.fragment.MainFragment;
import com.cydatro.store.R;
import com.cydatro.store.fragment.*;
import com.cydatro.store.mvvm.viewmodel.SearchViewModel;
import com.cydatro.user.fragment.*;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stub.backend.StubBackend;

public class BaseLayerTest extends AppTestSupport {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Sends back through the dispatcher, then advances the looper clock 400 ms so the pop and its
     * animation finish before anything is asserted.
     */
    private static void back(MainActivity a) {
        a.getOnBackPressedDispatcher().onBackPressed();
        idle(400);
    }

    /** Job 21: navigateTo pushes a route, back pops it; navigateToPopCurrent replaces the top. */
    @Test
    public void routesPushPopAndReplace() {
        MainActivity a = launch(null);
        waitFor(a, StoreMainFragment.class);
        click(a.findViewById(com.cydatro.main.R.id.user));
        UserFragment user = waitFor(a, UserFragment.class);
        click(user.getView().findViewById(com.cydatro.user.R.id.iv_infomation));
        waitFor(a, FeedBackFragment.class);
        // Opening feedback pushes exactly one back-stack entry.
        assertEquals(1, a.getSupportFragmentManager().getBackStackEntryCount());
        back(a);
        assertNull(find(a, FeedBackFragment.class));
        assertFalse(find(a, MainFragment.class).isHidden());

        RouterUtil.navigateTo("/user/feedback");
        waitFor(a, FeedBackFragment.class);
        // Replacing feedback with about-me keeps the stack at one entry instead of two.
        RouterUtil.navigateToPopCurrent(ARouter.getInstance().build("/user/about_me"));
        waitFor(a, AboutMeFragment.class);
        assertNull(find(a, FeedBackFragment.class));
        assertEquals(1, a.getSupportFragmentManager().getBackStackEntryCount());
        back(a);
        assertNull(find(a, AboutMeFragment.class));
        assertEquals(0, a.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** The text of the status view shown over the screen's content, or null. */
    private static TextView status(SearchFragment f) {
        // Expects the root's first child to hold the content at index 0 and any status view at
        // index 1, with the status text as that view's first child.
        ViewGroup load = (ViewGroup) ((ViewGroup) f.getView()).getChildAt(0);
        return load.getChildCount() < 2 ? null : (TextView) ((ViewGroup) load.getChildAt(1)).getChildAt(0);
    }

    /** Issue 4: error and empty events show their status views; a tap on one retries the load. */
    @Test
    public void statusViewsAndRetry() throws Exception {
        MainActivity a = launch(null);
        StoreMainFragment store = waitFor(a, StoreMainFragment.class);
        int port = backend.getPort();
        // With the backend down, the search request fails and the failure status view appears.
        backend.stop();
        ((EditText) store.getView().findViewById(R.id.search_content)).setText("剑");
        click(store.getView().findViewById(R.id.search));
        SearchFragment search = waitFor(a, SearchFragment.class);
        waitUntil(() -> status(search) != null);
        assertEquals("加载失败，点击重试", status(search).getText().toString());
        RecyclerView list = search.getView().findViewById(R.id.recyclerview);

        // Restarting on the same port keeps the base URL the app already uses valid.
        backend = StubBackend.start(port);
        // The tap goes to the status view's container, the text view's parent, which triggers the
        // retry.
        click((View) status(search).getParent());
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertNull(status(search));

        // Firing the empty-view event directly shows the empty status view without any request.
        new ViewModelProvider(search).get(SearchViewModel.class).getShowEmptyViewEvent().call();
        waitUntil(() -> status(search) != null);
        assertEquals("暂无数据", status(search).getText().toString());

        // Back while the activity's loading view shows only hides it; the activity stays alive.
        a.showLoadingView(null);
        idle(400);
        back(a);
        assertEquals(Lifecycle.State.RESUMED, a.getLifecycle().getCurrentState());
        // The same fragment instance shows that back did not pop the search screen either.
        assertSame(search, find(a, SearchFragment.class));
        // An activity that binds no layout still gets its status views.
        ActivityController<Bare> bare = Robolectric.buildActivity(Bare.class).setup();
        bare.get().showEmptyView();
        bare.destroy();
    }

    /**
     * A minimal BaseActivity with empty hooks, used only to check that status views work without a
     * layout.
     */
    public static class Bare extends com.cydatro.lib_common.mvvm.view.BaseActivity {
        @Override
        public void initView() {
        }

        @Override
        public void initData() {
        }
    }

    /** Issue 4: refresh and load-more reach the view model and the store grid's adapter. */
    @Test
    public void refreshAndLoadMoreReachAdapter() {
        MainActivity a = launch(null);
        StoreContentFragment grid = waitFor(a, StoreContentFragment.class);
        RecyclerView list = grid.getView().findViewById(R.id.recyclerview);
        SmartRefreshLayout layout = grid.getView().findViewById(R.id.refreshLayout);
        // The first page brings 20 items. One load-more adds 5 for 25, and a second load-more
        // leaves 25, after which autoLoadMore returns false.
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        assertTrue(layout.autoLoadMore());
        waitUntil(() -> list.getAdapter().getItemCount() == 25 && !layout.isLoading());
        idle(1000);
        assertTrue(layout.autoLoadMore());
        settle();
        idle(1000);
        assertEquals(25, list.getAdapter().getItemCount());
        assertFalse(layout.autoLoadMore());
        // Refresh reloads the first page, so the 25 items drop back to 20.
        assertTrue(layout.autoRefresh());
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // Leaves the refresh header time to finish, so isRefreshing is false.
        idle(1500);
        assertFalse(layout.isRefreshing());
    }
}
