/*
 * RecyclerView item decoration that spaces the cells of a grid with spanCount columns. It splits
 * each horizontal gap between neighbouring cells so every column loses the same width. includeEdge
 * adds spacing on the outer left, right, top and bottom as well.
 */
package com.gartaria.live.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @description: 空出来格子的间距
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {

        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);

        // The column is derived from the adapter position, which treats every item as taking
        // exactly one span.
        int column = position % spanCount; //  column

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: the columns get left/right 30/10, 20/20 and
            // 10/30. Each cell loses 40, and every inner gap is 10 + 20 = 30.
            outRect.left = spacing - column * spacing / spanCount;

            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row gets top spacing, while every row gets bottom spacing, so all
            // vertical gaps also equal spacing.
            if (position < spanCount) {
                outRect.top = spacing;
            }

            outRect.bottom = spacing;

        } else {

            // The same example without edges gives 0/20, 10/10 and 20/0. Inner gaps are still 30
            // and the outer edges are 0.
            outRect.left = column * spacing / spanCount;

            outRect.right = spacing - (column + 1) * spacing / spanCount;

             // Rows after the first get top spacing, so the first row sits flush.
             if (position >= spanCount) {
                outRect.top = spacing;
            }

        }
    }

}
