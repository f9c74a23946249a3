package com.cydatro.lib_common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing between grid cells: each item gets space on its left and bottom, except that the
 * first item of each row has no left offset.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration{
    private int space;
    private int cols;
    public GridItemDecoration(int space,int cols) {
        this.space = space;
        this.cols = cols;
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = space;
        outRect.bottom = space;
        // When cols = 3, positions 0, 3 and 6 are flush left. A cols value of 0 causes division by
        // zero here.
        if (parent.getChildLayoutPosition(view) % cols == 0) {
            outRect.left = 0;
        }
    }
}
