// Stand-in for XPopup (com.lxj.xpopup): BasePopupView, a popup laid over the current activity's
// content on a dim background; a tap on the background or dismiss() takes it away.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    protected abstract int getImplLayoutId();

    /**
     * Where the popup's layout sits: Gravity.CENTER or Gravity.BOTTOM.
     */
    protected abstract int getPopupGravity();

    /**
     * Called once, the first time the popup is shown, after its layout is added.
     */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (!created) {
            View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            impl.setClickable(true);
            LayoutParams params = (LayoutParams) impl.getLayoutParams();
            params.gravity = getPopupGravity();
            addView(impl, params);
            created = true;
            onCreate();
        }
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
