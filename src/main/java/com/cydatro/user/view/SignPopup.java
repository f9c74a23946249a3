/*
 * A centred dialog that shows a week of sign-in days as seven slots and submits the next day to
 * sign. The caller supplies the day list through setSigninInfo and a handler through setListener.
 * initView paints each slot from that list, either at once if the layout already exists or from
 * onCreate once it does. Pressing the sign button picks an entry id from the signed flags and the
 * entry times, passes it to the handler, and closes the dialog.
 */
package com.cydatro.user.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.cydatro.config.user.bean.SignInListResult;
import com.cydatro.user.R;

public class SignPopup extends CenterPopupView {
    /**
     * This is the root of the day slots. It stays null until onCreate, and setSigninInfo checks it
     * to tell whether it can draw now.
     */
    private LinearLayout contentDialog;
    private OnListener listener;
    private SignInListResult signInListResult;

    public SignPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.sign_content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        contentDialog = findViewById(R.id.contentDialog);
        findViewById(R.id.close).setOnClickListener(v ->
        {
            dismiss();
        });
        findViewById(R.id.sign_btn).setOnClickListener(v ->
        {
            // Chooses the day id to submit. With nothing signed, it sends the first entry. If the
            // last signed entry was yesterday and is not the week's last, it sends the entry after
            // it. If it was before today, the week starts again at the first entry. Otherwise
            // today is already signed.
            if (listener != null && signInListResult.getResponse().size() > 0) {
                // The loop keeps the highest signed index, not the first unsigned one. Flags true,
                // false, true give 2.
                int lastSignedPos = -1;
                for (int i = 0; i < signInListResult.getResponse().size(); i++) {
                    if (signInListResult.getResponse().get(i).isHas_signin()) {
                        lastSignedPos = i;
                    }
                }
                if (lastSignedPos < 0) {
                    listener.onClick(signInListResult.getResponse().get(0).getId());
                } else if (isYesterday(signInListResult.getResponse().get(lastSignedPos).getTime())
                        && lastSignedPos + 1 < signInListResult.getResponse().size()) {
                    // Example with seven entries: entry 1 is the last signed and is dated
                    // yesterday, so 1 + 1 < 7 holds and entry 2's id is sent. If entry 6 was
                    // signed yesterday, 7 < 7 fails, and the next branch sends entry 0 because
                    // yesterday is not today.
                    listener.onClick(signInListResult.getResponse().get(lastSignedPos + 1).getId());
                } else if (!TimeUtils.isToday(signInListResult.getResponse().get(lastSignedPos).getTime())) {
                    // This branch is reached when the last signed entry is neither today nor a
                    // continuable yesterday, for example two days ago.
                    listener.onClick(signInListResult.getResponse().get(0).getId());
                } else {
                    ToastUtils.showShort("今天您已经签到成功");
                }
            }
            // The dialog closes on every press, including when no listener is set or the list is
            // empty.
            dismiss();

        });
        initView();
    }

    public void initView() {
        // Each array holds one view id per slot. Response entry i is drawn into index i of every
        // array, so the list order decides which slot each day fills.
        int[] ll = new int[]{R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll6, R.id.ll7};
        int[] img = new int[]{R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6, R.id.img7};
        int[] text = new int[]{R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6, R.id.text7};
        int[] signed = new int[]{R.id.signed1, R.id.signed2, R.id.signed3, R.id.signed4, R.id.signed5, R.id.signed6, R.id.signed7};
        int[] goldNum = new int[]{R.id.goldNum1, R.id.goldNum2, R.id.goldNum3, R.id.goldNum4, R.id.goldNum5, R.id.goldNum6, R.id.goldNum7};
        // With null or empty data the slots keep their inflated look.
        if (signInListResult != null && signInListResult.getResponse() != null && signInListResult.getResponse().size() > 0) {
            for (int i = 0; i < signInListResult.getResponse().size(); i++) {
                if (signInListResult.getResponse().get(i).isHas_signin()) {
                    // A signed slot gets an orange background, the gold image, the signed mark in
                    // place of the text, and a white reward count.
                    contentDialog.findViewById(ll[i]).setBackgroundColor(Color.parseColor("#FE9009"));
                    contentDialog.findViewById(img[i]).setBackgroundResource(R.drawable.sign_gold);
                    contentDialog.findViewById(text[i]).setVisibility(View.GONE);
                    contentDialog.findViewById(signed[i]).setVisibility(View.VISIBLE);
                    ((TextView) contentDialog.findViewById(goldNum[i])).setTextColor(Color.parseColor("#ffffff"));
                } else {
                    // An unsigned slot resets every view the signed branch touches. initView can
                    // run again on the same views after setSigninInfo, so each state must set all
                    // of them.
                    contentDialog.findViewById(ll[i]).setBackgroundColor(Color.parseColor("#F1F1F1"));
                    contentDialog.findViewById(img[i]).setBackgroundResource(R.drawable.unsign_gold);
                    contentDialog.findViewById(text[i]).setVisibility(View.VISIBLE);
                    contentDialog.findViewById(signed[i]).setVisibility(View.GONE);
                    ((TextView) contentDialog.findViewById(goldNum[i])).setTextColor(Color.parseColor("#FFB36E"));
                }
                ((TextView) contentDialog.findViewById(goldNum[i])).setText("+" + signInListResult.getResponse().get(i).getReward_num());
            }
        }
    }

    // Compares calendar dates: the time plus one day falls today
    private boolean isYesterday(String time) {
        // Example: a time of yesterday at 10:00 plus one day is today at 10:00, so isToday returns
        // true. A time two days back lands on yesterday and returns false.
        return TimeUtils.isToday(TimeUtils.string2Millis(time) + TimeConstants.DAY);

    }

    public void setListener(OnListener listener) {
        this.listener = listener;
    }

    public void setSigninInfo(SignInListResult signinInfo) {
        this.signInListResult = signinInfo;
        // Before onCreate the list is only stored, and onCreate's call to initView draws it later.
        // After onCreate the slots are redrawn immediately.
        if (contentDialog != null) {
            initView();
        }
    }

    public interface OnListener {
        /**
         * The handler receives the chosen entry's id, not its position in the list.
         */
        void onClick(int id);
    }
}
