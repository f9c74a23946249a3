/*
 * Binds each news item to a list row: the icon is shown and loaded through Glide only when the
 * item has one, and the title and publish time are filled in. A single click listener set from
 * outside is attached to the row, with the item stored as the view's tag so the listener can read
 * it back.
 */
package com.cydatro.news.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydatro.config.news.bean.GetNewsListBean;
import com.cydatro.lib_common.extra.GlideApp;
import com.cydatro.news.R;

public class NewsListAdapter extends BaseQuickAdapter<GetNewsListBean.ResponseBean, BaseViewHolder> {

    public NewsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    private View.OnClickListener detailListener;

    @Override
    protected void convert(BaseViewHolder helper, GetNewsListBean.ResponseBean bean) {

        RelativeLayout rlItem = helper.getView(R.id.rlItem);
        ImageView iv = helper.getView(R.id.newsImg);
        TextView title = helper.getView(R.id.title);
        TextView time = helper.getView(R.id.time);


        // Both branches set visibility explicitly because a recycled row may still carry an
        // earlier item's state; a null icon and an empty icon both hide the image.
        if (TextUtils.isEmpty(bean.getImageIcon())) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
            GlideApp.with(mContext)
                    .load(bean.getImageIcon())
                    .into(iv);
        }

        title.setText(bean.getTitle());
        time.setText(bean.getPublishTime());
        // Rows bound before setDetailListener is called get neither tag nor listener until they
        // are bound again.
        if (detailListener != null) {
            rlItem.setTag(bean);
            rlItem.setOnClickListener(detailListener);
        }

    }

    public void setDetailListener(View.OnClickListener detailListener) {
        this.detailListener = detailListener;
    }
}
