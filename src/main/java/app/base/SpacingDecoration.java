/*
 * RecyclerView decoration that gives every item the same fixed offsets on all four sides, whatever
 * its position.
 */
package app.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * Full spacing left and right, half above and below, so two stacked items add up to one full
     * gap: spacing 16 gives 16, 8, 16, 8, and odd values round down, 15 giving 7.
     */
    public SpacingDecoration(int spacing) {
        this.left = spacing;
        this.top = spacing / 2;
        this.right = spacing;
        this.bottom = spacing / 2;
    }

    public SpacingDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        outRect.set(this.left, this.top, this.right, this.bottom);
    }
}
