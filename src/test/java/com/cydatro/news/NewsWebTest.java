/*
 * Tests the news tab's list against the backend and the screens that open pages in WebFragment.
 * The helpers tap a view inside a given fragment and then advance the main looper by two seconds,
 * so posted work and animations finish before the next step. One test reaches into the backend's
 * private data to grow the news array past one page and then empty it, and restores the seed
 * afterwards. The other test opens a news item and the about screen's two links, reads the URL the
 * WebView last loaded and closes the web screen each time.
 */
package com.cydatro.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.cydatro.gameskin.AppTestSupport;
import com.cydatro.gameskin.MainActivity;
import com.cydatro.main.fragment.HomeFragment;
import com.cydatro.news.fragment.NewsMainFragment;
import com.cydatro.other.WebFragment;
import com.cydatro.user.fragment.AboutMeFragment;
import com.cydatro.user.fragment.SettingsFragment;
import com.cydatro.user.fragment.UserFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;

public class NewsWebTest extends AppTestSupport {

    /**
     * Moves the main looper's clock forward 2000 ms and runs every task that falls due in that
     * time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    private static View tap(MainActivity a, Class<? extends Fragment> on, int id) {
        View v = waitFor(a, on).getView().findViewById(id);
        click(v);
        idle();
        return v;
    }

    private static NewsMainFragment newsTab(MainActivity a) {
        tap(a, HomeFragment.class, R.id.news);
        return waitFor(a, NewsMainFragment.class);
    }

    /** The stand-in's seeded news (4, less than a page of 20): padded and emptied here. */
    private static JsonArray news() throws Exception {
        // Reflection on the backend's runtime class; Gson returns the member array itself, so
        // edits to it change what the backend serves.
        java.lang.reflect.Field f = backend.getClass().getDeclaredField("data");
        f.setAccessible(true);
        return ((JsonObject) f.get(backend)).getAsJsonArray("news");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String web(MainActivity a, String title) {
        WebFragment w = waitFor(a, WebFragment.class);
        assertEquals(title, text(w.getView(), R.id.tv_title));
        // Robolectric's WebView shadow records the last URL passed to loadUrl.
        String url = shadowOf((WebView) w.getView().findViewById(R.id.webView)).getLastLoadedUrl();
        tap(a, WebFragment.class, R.id.iv_back);
        // After the back tap and idle, find returning null shows that the web screen was removed.
        assertNull(find(a, WebFragment.class));
        return url;
    }

    @Test
    public void newsListRefreshLoadMoreAndEmpty() throws Exception {
        // seed is a deep copy taken before padding, and the finally block uses it to refill the
        // array.
        JsonArray news = news(), seed = news.deepCopy();
        // Adding copies of the second item titled n5 to n25 gives 4 + 21 = 25 items: a first page
        // of 20, then 5 more on load more.
        for (int i = 5; i <= 25; i++) {
            JsonObject n = news.get(1).getAsJsonObject().deepCopy();
            n.addProperty("title", "n" + i);
            news.add(n);
        }
        MainActivity a = launch(null);
        View v = newsTab(a).getView();
        RecyclerView rv = v.findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = v.findViewById(R.id.refreshLayout);
        waitUntil(() -> rv.getAdapter().getItemCount() == 20);
        idle();
        View row = rv.getChildAt(0);
        // The first row has an image and the second has none, so each layout case of the row is
        // checked.
        assertEquals("新赛季皮肤上线", text(row, R.id.title));
        assertEquals("2026-12-01 10:00:00", text(row, R.id.time));
        assertEquals(View.VISIBLE, row.findViewById(R.id.newsImg).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.newsImg).getVisibility());

        refresh.autoLoadMore();
        waitUntil(() -> rv.getAdapter().getItemCount() == 25);
        idle();
        // A refresh reloads from the first page, so the count drops back from 25 to 20.
        refresh.autoRefresh();
        waitUntil(() -> rv.getAdapter().getItemCount() == 20);
        idle();

        // Emptying the live array makes the next refresh return no items, which should show
        // noRecords and hide the refresh layout.
        while (news.size() > 0) {
            news.remove(0);
        }
        try {
            refresh.autoRefresh();
            waitUntil(() -> v.findViewById(R.id.noRecords).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, refresh.getVisibility());
        } finally {
            // Restores the seeded items even when an assertion above fails, so the backend does
            // not keep an empty news list.
            news.addAll(seed);
        }
    }

    @Test
    public void newsItemAndAboutLinksOpenWebScreen() {
        MainActivity a = launch(null);
        RecyclerView rv = newsTab(a).getView().findViewById(R.id.recyclerview);
        waitUntil(() -> rv.getChildCount() > 0);
        click(rv.getChildAt(0));
        idle();
        // The news page comes from the local backend, so its URL is built from the backend's port;
        // the about links are fixed strings.
        String base = "http://127.0.0.1:" + backend.getPort();
        assertEquals(base + "/page/news1.html", web(a, "新赛季皮肤上线"));
        waitFor(a, NewsMainFragment.class);

        tap(a, HomeFragment.class, R.id.user);
        // The user tab's details must be saved before settings open, the same wait
        // SettingsTest.openMe uses.
        waitUntil(() -> SPUtils.getInstance().contains("user_detail_info"));
        tap(a, UserFragment.class, R.id.iv_setting);
        tap(a, SettingsFragment.class, R.id.aboutUse);
        View about = waitFor(a, AboutMeFragment.class).getView();
        assertEquals("关于", text(about, R.id.tv_title));
        tap(a, AboutMeFragment.class, R.id.user);
        // The empty title expected here means these web pages show no title text.
        assertEquals("http://docs.example/protocal/game_skin/user.html", web(a, ""));
        tap(a, AboutMeFragment.class, R.id.privacy);
        assertEquals("http://docs.example/protocal/game_skin/privacy.html", web(a, ""));
    }
}
