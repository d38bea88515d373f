/*
 * Text span that centres any paragraph it covers; it keeps the adapter passed in, but getAlignment
 * always returns ALIGN_CENTER.
 */
package com.dangdang.utils;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public final class CenterAlignmentSpan2 implements AlignmentSpan {
    final FashionFloorAdapter adapter;

    CenterAlignmentSpan2(FashionFloorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_CENTER;
    }
}
