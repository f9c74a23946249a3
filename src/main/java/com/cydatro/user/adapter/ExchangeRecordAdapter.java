/*
 * Adapts GetSkinRecords.ResponseBean records for BaseQuickAdapter, which inflates the
 * constructor's layout and calls convert with each row's holder and bean. The image loads through
 * GlideApp into the recycled view, and the text fields are filled directly.
 */
package com.cydatro.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydatro.config.user.bean.GetSkinRecords;
import com.cydatro.lib_common.extra.GlideApp;
import com.cydatro.user.R;

/**
 * One row per exchanged skin: its image, name, gold price and exchange time.
 */
public class ExchangeRecordAdapter extends BaseQuickAdapter<GetSkinRecords.ResponseBean, BaseViewHolder> {

    public ExchangeRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSkinRecords.ResponseBean bean) {
        ImageView skinImg = helper.getView(R.id.skinImg);
        TextView skinName = helper.getView(R.id.skinName);
        TextView skinPrice = helper.getView(R.id.skinPrice);
        TextView exchangeTime = helper.getView(R.id.exchangeTime);

        GlideApp.with(mContext).load(bean.getImg_url()).into(skinImg);
        skinName.setText(bean.getSkin_name());
        // Appends the 金币 suffix by string concatenation, so a price of 100 reads "100金币" and a
        // null price would read "null金币".
        skinPrice.setText(bean.getSkin_price() + "金币");
        exchangeTime.setText(bean.getExchange_time());
    }
}
