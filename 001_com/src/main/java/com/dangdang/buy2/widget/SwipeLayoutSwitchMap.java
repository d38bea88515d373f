/*
 * Static lookup table from SwipeLayout.DragEdge ordinals to the case numbers 1 to 4, filled once
 * when the class loads.
 */
package com.dangdang.buy2.widget;

public final class SwipeLayoutSwitchMap {
    // Maps each drag edge ordinal to its switch case index
    static final int[] $SwitchMap$com$dangdang$buy2$widget$SwipeLayout$DragEdge = new int[SwipeLayout.DragEdge.values().length];

    static {
        // Each entry sits in its own try, so a DragEdge constant missing at runtime only leaves
        // its slot at 0 rather than failing class loading.
        try {
            $SwitchMap$com$dangdang$buy2$widget$SwipeLayout$DragEdge[SwipeLayout.DragEdge.Top.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dangdang$buy2$widget$SwipeLayout$DragEdge[SwipeLayout.DragEdge.Bottom.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dangdang$buy2$widget$SwipeLayout$DragEdge[SwipeLayout.DragEdge.Left.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dangdang$buy2$widget$SwipeLayout$DragEdge[SwipeLayout.DragEdge.Right.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
