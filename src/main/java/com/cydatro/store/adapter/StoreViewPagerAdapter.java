/*
 * Feeds a fixed list of fragments to a ViewPager, one page per fragment, and builds a custom tab
 * view showing a game's name.
 */
package com.cydatro.store.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cydatro.config.skin.bean.GetGameListBean;
import com.cydatro.store.R;

import java.util.List;

/**
 * description: 游戏分栏填充adapter
 */
public class StoreViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<? extends Fragment> fragments;

    private StoreViewPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public StoreViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the other pages stop at started.
        this(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Assumes a non-null list and a position below getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are built from the position alone, so position 2 gives "item2".
        return "item" + position;
    }

    public View getTabView(Activity activity, GetGameListBean.ResponseBean bean) {
        //自定义标题栏样式
        View customTab = LayoutInflater.from(activity).inflate(R.layout.custom_tab, null);
        TextView textTitle = customTab.findViewById(R.id.text);
        textTitle.setText(bean.getGame_name());
        return customTab;
    }

}
