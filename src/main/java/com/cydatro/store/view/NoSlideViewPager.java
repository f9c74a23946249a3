package com.cydatro.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping is turned on or off by setScroll; it is off until setScroll(true).
 */
public class NoSlideViewPager extends ViewPager {

    private boolean scroll;

    public NoSlideViewPager(Context context) {
        super(context);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }
}
