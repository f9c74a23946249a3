/*
 * Binds each store grid cell from a SkinListBean.ResponseBean and wires two click listeners that
 * the owner sets once for the whole adapter. convert loads the image, sets name and price, picks
 * the like or unlike drawable and attaches the shared listeners. Listeners are read at bind time,
 * so setting them after rows are shown only affects rows bound later.
 */
package com.cydatro.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydatro.config.skin.bean.SkinListBean;
import com.cydatro.lib_common.extra.GlideApp;
import com.cydatro.store.R;

/**
 * Skin grid cells of the store. The like icon carries its bean as tag for the like listener.
 */
public class StoreGiftAdapter extends BaseQuickAdapter<SkinListBean.ResponseBean, BaseViewHolder> {

    private View.OnClickListener likeOrUnlikeListener;
    private View.OnClickListener getGoldListener;

    public StoreGiftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkinListBean.ResponseBean item) {
        ImageView skinImg = helper.getView(R.id.skinImg);
        TextView skinName = helper.getView(R.id.skinName);
        TextView skinPrice = helper.getView(R.id.skinPrice);
        ImageView likeIcon = helper.getView(R.id.likeIcon);
        View getGold = helper.getView(R.id.getGold);

        GlideApp.with(mContext).load(item.getImg_url()).into(skinImg);
        skinName.setText(item.getSkin_name());
        skinPrice.setText(item.getSkin_price());
        // Only a true is_like gives like_icon; false, or null if the value is boxed, gives
        // unlike_icon.
        likeIcon.setImageResource(Boolean.TRUE.equals(item.getIs_like()) ? R.drawable.like_icon : R.drawable.unlike_icon);
        // Set on every bind because the view is recycled, so the tag points at the current row's
        // bean and not at one from an earlier position.
        likeIcon.setTag(item);
        likeIcon.setOnClickListener(likeOrUnlikeListener);
        // Unlike the like icon, getGold carries no tag, so its shared listener gets no bean from
        // the clicked view.
        getGold.setOnClickListener(getGoldListener);
    }

    /**
     * Call this before rows are bound; rows already bound keep the previous listener until they
     * are rebound.
     */
    public void setOnLikeOrUnlikeListener(View.OnClickListener likeOrUnlikeListener) {
        this.likeOrUnlikeListener = likeOrUnlikeListener;
    }

    public void setGetGoldListener(View.OnClickListener getGoldListener) {
        this.getGoldListener = getGoldListener;
    }
}
