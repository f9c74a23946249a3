/*
 * Splits a fixed gap between neighbouring items of a horizontal or vertical list. The outer edges
 * of the first and last items stay flush.
 */
package com.cydatro.lib_common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Any type other than HORIZONTAL, not only VERTICAL, takes the vertical branch below.
     */
    public static int HORIZONTAL = 1;
    public static int VERTICAL=2;
    private int space;
    private int type;

    /**
     * @param space 总距离
     * @param type 1-水平方向  2-竖直方向
     */
    public LinearItemDecoration(int space, int type) {
        this.space = space;
        this.type = type;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The adapter must be set, or getAdapter() fails. A position of -1 (for example while an
        // item is being removed) falls into the middle-item case.
        int pos = parent.getChildAdapterPosition(view);
        int count=parent.getAdapter().getItemCount();
        if(type==HORIZONTAL) {
            // Each inner edge receives space / 2, so two neighbours together leave a gap of about
            // space. With space = 9, integer division gives 4 + 4 = 8. A single-item list matches
            // pos == 0, so it keeps a trailing half-gap.
            if (pos == 0) {
                outRect.left = 0;
                outRect.right = space / 2;
            } else if (pos == count-1) {
                outRect.left = space / 2;
                outRect.right = 0;
            } else {
                outRect.left = space / 2;
                outRect.right = space / 2;
            }
        }
        else{
            if (pos == 0) {
                outRect.top = 0;
                outRect.bottom = space / 2;
            } else if (pos == count-1) {
                outRect.top = space / 2;
                outRect.bottom = 0;
            } else {
                outRect.top = space / 2;
                outRect.bottom = space / 2;
            }
        }
    }
}
