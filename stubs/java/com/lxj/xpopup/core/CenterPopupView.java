// Stand-in for XPopup (com.lxj.xpopup): CenterPopupView, a popup centred over the activity.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }
}
