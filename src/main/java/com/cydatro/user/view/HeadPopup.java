/*
 * A bottom sheet that asks the user to pick an image source. Cancel only closes it. The two choice
 * buttons report PIC or TAKE to the registered listener, if there is one, and then close the
 * sheet.
 */
package com.cydatro.user.view;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.cydatro.user.R;

public class HeadPopup extends BottomPopupView {
    /**
     * These are the codes passed to Listener.onClickListener: PIC for the R.id.pic button and TAKE
     * for the R.id.takePic button.
     */
    public static final int PIC = 1;
    public static final int TAKE = 2;
    private Listener listener;

    public HeadPopup(Context context) {
        super(context);
    }

    /**
     * Setting a listener is optional. With none set, the choice buttons only dismiss the sheet.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.head_pop_content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.pic).setOnClickListener(view -> {
            if (this.listener != null) {
                this.listener.onClickListener(PIC);
            }
            dismiss();
        });
        findViewById(R.id.takePic).setOnClickListener(view -> {
            if (this.listener != null) {
                this.listener.onClickListener(TAKE);
            }
            dismiss();
        });
    }

    public interface Listener {
        void onClickListener(int code);
    }
}
