/*
 * Fills each search result row from a SearchSkinGameBean.ResponseBean. BaseQuickAdapter inflates
 * the layout given to the constructor and calls convert for each position with that row's holder.
 * The image loads asynchronously through GlideApp, while name and price are set as text at once.
 */
package com.cydatro.store.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydatro.config.skin.bean.SearchSkinGameBean;
import com.cydatro.lib_common.extra.GlideApp;
import com.cydatro.store.R;

/**
 * Skin cells of the search results.
 */
public class SearchGiftAdapter extends BaseQuickAdapter<SearchSkinGameBean.ResponseBean, BaseViewHolder> {

    public SearchGiftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchSkinGameBean.ResponseBean item) {
        ImageView skinImg = helper.getView(R.id.skinImg);
        TextView skinName = helper.getView(R.id.skinName);
        TextView skinPrice = helper.getView(R.id.skinPrice);

        // Loading into the recycled ImageView replaces any earlier request on it, so a reused row
        // does not keep a stale image.
        GlideApp.with(mContext).load(item.getImg_url()).into(skinImg);
        skinName.setText(item.getSkin_name());
        skinPrice.setText(item.getSkin_price());
    }
}
