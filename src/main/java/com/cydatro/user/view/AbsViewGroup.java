/*
 * Base for view groups that build their own children. The two-argument constructor stores the
 * context, then calls initSize before initView. Subclasses size each child with measureExactly and
 * place it with layout(View, Rect).
 */
package com.cydatro.user.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewGroup whose constructors call initSize and initView; subclasses measure and lay out their
 * children with measureExactly and layout(View, Rect).
 */
public abstract class AbsViewGroup extends ViewGroup {
    protected Context mContext;
    protected int mViewWidth, mViewHeight;

    public AbsViewGroup(Context context) {
        this(context, null);
    }

    public AbsViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // These calls run from the superclass constructor, so a subclass's own field initializers
        // have not run yet when initSize and initView execute.
        initSize(context);
        initView(context);
    }

    public abstract void initView(Context context);

    public abstract void initSize(Context context);

    protected void measureExactly(View view, int width, int height) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    protected void layout(View view, Rect rect) {
        view.layout(rect.left, rect.top, rect.right, rect.bottom);
    }
}
