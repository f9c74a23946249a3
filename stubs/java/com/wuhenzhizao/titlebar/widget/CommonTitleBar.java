// Stand-in for CommonTitleBar (com.wuhenzhizao.titlebar): a title bar whose left, centre and right
// views are inflated from the layouts named by its leftCustomView, centerCustomView and
// rightCustomView attributes. With a transparent status bar it pads its top by the status bar's height.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.cydatro.gameskin.R;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

public class CommonTitleBar extends RelativeLayout {
    private final View leftCustomView;
    private final View centerCustomView;
    private final View rightCustomView;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        // Each custom view is inflated whenever its layout attribute is set. The library uses it
        // only when the matching leftType, centerType or rightType selects a custom view.
        leftCustomView = addCustomView(a.getResourceId(R.styleable.CommonTitleBar_leftCustomView, 0),
                ALIGN_PARENT_LEFT);
        centerCustomView = addCustomView(a.getResourceId(R.styleable.CommonTitleBar_centerCustomView, 0),
                CENTER_HORIZONTAL);
        rightCustomView = addCustomView(a.getResourceId(R.styleable.CommonTitleBar_rightCustomView, 0),
                ALIGN_PARENT_RIGHT);
        a.recycle();
        if (StatusBarUtils.supportTransparentStatusBar()) {
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = id == 0 ? 0 : getResources().getDimensionPixelSize(id);
            setPadding(getPaddingLeft(), getPaddingTop() + statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    private View addCustomView(int layoutId, int horizontalRule) {
        if (layoutId == 0) {
            return null;
        }
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.addRule(horizontalRule);
        params.addRule(CENTER_VERTICAL);
        addView(view, params);
        return view;
    }

    public View getLeftCustomView() {
        return leftCustomView;
    }

    public View getCenterCustomView() {
        return centerCustomView;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }
}
