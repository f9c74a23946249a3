/*
 * Tests the store tab: game tabs with their skin grids, liking a skin, the gold button's two ad
 * paths, and search. The helpers find the grid inside a page view and wait for its adapter to
 * reach an exact count. pull() starts the SmartRefreshLayout, then steps the main looper 100 ms at
 * a time until its state returns to None, so the next step starts from a settled grid. gold()
 * reads the balance straight from the backend's /user/detail endpoint over HTTP, so reward checks
 * compare before and after values without going through the UI.
 */
package com.cydatro.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.cydatro.config.skin.bean.SkinListBean;
import com.cydatro.gameskin.AppTestSupport;
import com.cydatro.gameskin.MainActivity;
import com.cydatro.store.adapter.StoreGiftAdapter;
import com.cydatro.store.adapter.StoreViewPagerAdapter;
import com.cydatro.store.fragment.SearchFragment;
import com.cydatro.store.fragment.StoreContentFragment;
import com.cydatro.store.fragment.StoreMainFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;

public class StoreTest extends AppTestSupport {

    private static int gold() throws Exception {
        // Opens a real HTTP connection to the local backend and expects JSON of the form
        // {response: {goldnum: n}}.
        URL url = new URL("http://localhost:" + backend.getPort() + "/user/detail");
        return JsonParser.parseReader(new InputStreamReader(url.openStream(), "UTF-8")).getAsJsonObject()
                .getAsJsonObject("response").get("goldnum").getAsInt();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static RecyclerView grid(View page) {
        return page.findViewById(R.id.recyclerview);
    }

    private static void count(View page, int n) {
        // The count must equal n exactly, so a page holding more items than expected never
        // satisfies the wait.
        waitUntil(() -> grid(page).getAdapter().getItemCount() == n);
    }

    private static View cell(View page, int position, int id) {
        // Running 100 ms of looper work first lets the grid lay out;
        // findViewHolderForAdapterPosition returns null for a position that is not bound, and the
        // chained call would then throw.
        idle(100);
        return grid(page).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static View storePage(MainActivity activity) {
        View page = waitFor(activity, StoreContentFragment.class).getView();
        // The first store page is ready once its first page of 20 skins is loaded.
        count(page, 20);
        return page;
    }

    /** Pulls the grid (down to refresh, up for more) and waits until it has settled again. */
    private static void pull(View page, boolean more) {
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // Both calls return false when the layout does not start, so the assertion also checks
        // that the pull was allowed.
        assertTrue(more ? refresh.autoLoadMore() : refresh.autoRefresh());
        waitUntil(() -> {
            idle(100);
            return refresh.getState() == RefreshState.None;
        });
    }

    @Test
    public void gameTabsWithSkinGridTipRefreshAndLoadMore() {
        MainActivity activity = launch(null);
        View main = waitFor(activity, StoreMainFragment.class).getView();
        TabLayout tabs = main.findViewById(R.id.tables);
        waitUntil(() -> tabs.getTabCount() == 3);
        // A second game list replaces the pages instead of adding to them.
        ViewPager pager = main.findViewById(R.id.viewPager);
        Object firstAdapter = pager.getAdapter();
        // Calling initData again fetches the game list a second time; the pager must get a new
        // adapter that still has 3 pages and 3 tabs, not 6.
        waitFor(activity, StoreMainFragment.class).initData();
        waitUntil(() -> pager.getAdapter() != firstAdapter);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, tabs.getTabCount());
        assertEquals("和平精英", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.text)).getText().toString());
        View page = storePage(activity);
        assertEquals(2, ((GridLayoutManager) grid(page).getLayoutManager()).getSpanCount());
        TextView tip = page.findViewById(R.id.getGiftTip);
        assertEquals("看视频领金币", tip.getText().toString());
        // After 5000 ms of looper time the tip has moved on to its next text.
        idle(5000);
        assertEquals("每日签到送金币", tip.getText().toString());

        // The first load more adds 5 skins (20 + 5 = 25) and the second gets an empty page, after
        // which autoLoadMore is refused. A refresh returns to 20 and load more works again, so a
        // refresh clears the no-more-data state.
        pull(page, true);
        count(page, 25);
        assertEquals("星辰魔女", ((StoreGiftAdapter) grid(page).getAdapter()).getItem(24).getSkin_name());
        pull(page, true); // page 2 is empty: no more data
        assertFalse(((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore());
        pull(page, false);
        count(page, 20);
        pull(page, true);
        count(page, 25);

        tabs.getTabAt(1).select();
        // The second tab's page is taken from the pager adapter at index 1; its game has 3 skins
        // and a tip text of its own.
        View page2 = ((StoreViewPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter()).getItem(1).getView();
        count(page2, 3);
        assertEquals("新皮肤限时兑换", ((TextView) page2.findViewById(R.id.getGiftTip)).getText().toString());
    }

    private static int icon(ImageView view) {
        // This is the resource id the drawable was created from, as Robolectric's shadow records
        // it, and it shows which icon is displayed.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void likeIconFlipsSkinStateOnlyOnStatus200() {
        ImageView like = (ImageView) cell(storePage(launch(null)), 0, R.id.likeIcon);
        // The like view's tag holds the skin bean it acts on, which lets the test watch is_like
        // and later change the skin id.
        SkinListBean.ResponseBean skin = (SkinListBean.ResponseBean) like.getTag();
        assertEquals(R.drawable.like_icon, icon(like));
        click(like);
        waitUntil(() -> !skin.getIs_like());
        assertEquals(R.drawable.unlike_icon, icon(like));
        click(like);
        waitUntil(skin::getIs_like);
        assertEquals(R.drawable.like_icon, icon(like));
        skin.setSkin_id(999); // the backend refuses an unknown skin with status 404
        click(like);
        settle();
        // After settle, both the bean and the icon still show liked, so a refused request changed
        // nothing.
        assertTrue(skin.getIs_like());
        assertEquals(R.drawable.like_icon, icon(like));
    }

    @Test
    public void getGoldRunsInterstitialOrRewardedVideoByAdSwitch() throws Exception {
        MainActivity activity = launch(null);
        View getGold = cell(storePage(activity), 0, R.id.getGold);
        // The balance is read once before any tap, so both rewards count from one baseline: +5
        // from the tapped interstitial ad, then +1 from the rewarded video, for +6 in all.
        int gold = gold();
        click(getGold);
        settle();
        click(getGold);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The ad is taken to be the last child added to the activity's content view.
        TextView ad = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("广告", ad.getText().toString());
        click(ad);
        waitUntil(() -> "获取金币成功".equals(toast()));
        assertEquals(gold + 5, gold());

        // Setting ad_switch to "true" in saved preferences sends the same button down the
        // rewarded-video path.
        SPUtils.getInstance().put("ad_config", "{\"response\":{\"ad_switch\":\"true\"}}");
        int toasts = ShadowToast.shownToastCount();
        click(getGold);
        settle();
        click(getGold);
        // Comparing shown-toast counts waits for a new toast, because its text matches the earlier
        // reward toast.
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("获取金币成功", toast());
        assertEquals(gold + 6, gold());
    }

    @Test
    public void searchFromStoreBoxAndSearchButton() {
        MainActivity activity = launch(null);
        View main = waitFor(activity, StoreMainFragment.class).getView();
        ((TextView) main.findViewById(R.id.search_content)).setText(" 星 ");
        click(main.findViewById(R.id.search));
        View search = waitFor(activity, SearchFragment.class).getView();
        TextView box = search.findViewById(R.id.search_content);
        assertEquals("星", box.getText().toString());
        count(search, 3);
        box.setText("霜月");
        click(search.findViewById(R.id.search));
        count(search, 1);
        assertEquals("霜月仙子", ((TextView) cell(search, 0, R.id.skinName)).getText().toString());
        // A blank query only shows a toast, and the grid keeps its single earlier result.
        box.setText("  ");
        click(search.findViewById(R.id.search));
        assertEquals("请输入搜索的皮肤名称", toast());
        settle();
        assertEquals(1, grid(search).getAdapter().getItemCount());
        // A query with no match shows a toast and empties the grid.
        box.setText("zzz");
        click(search.findViewById(R.id.search));
        waitUntil(() -> "无皮肤".equals(toast()));
        assertEquals(0, grid(search).getAdapter().getItemCount());
    }
}
