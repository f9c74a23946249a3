/*
 * List adapter that fills one row per activity skin. For each row, convert loads the image with
 * Glide, writes the name and price, and attaches the two shared click listeners. The listeners sit
 * in fields and are read only when a row is bound, so rows bound before a setter runs keep the old
 * listener until they are bound again. The like icon carries its bean as a tag, which lets one
 * shared listener tell which skin was tapped.
 */
package com.cydatro.active.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydatro.active.R;
import com.cydatro.config.active.bean.ActiveListBean;
import com.cydatro.lib_common.extra.GlideApp;

public class ActiveAdapter extends BaseQuickAdapter<ActiveListBean.ResponseBean, BaseViewHolder> {

    private View.OnClickListener likeOrUnlikeListener;
    private View.OnClickListener getGoldListener;

    /**
     * The row layout must hold views with the ids skinImg, skinName, skinPrice, likeIcon and
     * getGold, because convert looks each of them up.
     */
    public ActiveAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveListBean.ResponseBean bean) {
        ImageView skinImg = helper.getView(R.id.skinImg);
        TextView skinName = helper.getView(R.id.skinName);
        TextView skinPrice = helper.getView(R.id.skinPrice);
        ImageView likeIcon = helper.getView(R.id.likeIcon);
        TextView getGold = helper.getView(R.id.getGold);

        GlideApp.with(mContext).load(bean.getImg_url()).into(skinImg);
        skinName.setText(bean.getSkin_name());
        skinPrice.setText(bean.getSkin_price());
        // Storing the bean on the view lets likeOrUnlikeListener recover the row's skin with
        // getTag() and, for example, pass it back to removeData.
        likeIcon.setTag(bean);
        likeIcon.setOnClickListener(likeOrUnlikeListener);
        // The gold view gets no tag, so its listener receives only the clicked view and cannot
        // tell from it which row was tapped.
        getGold.setOnClickListener(getGoldListener);
    }

    public void setOnLikeOrUnlikeListener(View.OnClickListener likeOrUnlikeListener) {
        this.likeOrUnlikeListener = likeOrUnlikeListener;
    }

    public void setGetGoldListener(View.OnClickListener getGoldListener) {
        this.getGoldListener = getGoldListener;
    }

    public void removeData(ActiveListBean.ResponseBean bean) {
        // indexOf returns the first element equal to bean. A bean that is not in the list gives
        // -1, and the guard then leaves the list untouched.
        int position = getData().indexOf(bean);
        if (position >= 0) {
            remove(position);
        }
    }
}
