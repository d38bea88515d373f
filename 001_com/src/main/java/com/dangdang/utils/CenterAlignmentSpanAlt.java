/*
 * An AlignmentSpan that always answers ALIGN_CENTER, so whatever paragraph of Spanned text carries
 * it is laid out centered.
 */
package com.dangdang.utils;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public final class CenterAlignmentSpanAlt implements AlignmentSpan {
    final FashionFloorAdapter owner;

    CenterAlignmentSpanAlt(FashionFloorAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_CENTER;
    }
}
