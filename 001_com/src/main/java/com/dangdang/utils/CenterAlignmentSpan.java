/*
 * An AlignmentSpan that always reports ALIGN_CENTER, so the paragraph range it is attached to in a
 * Spanned text is drawn centered.
 */
package com.dangdang.utils;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public final class CenterAlignmentSpan implements AlignmentSpan {
    final FashionFloorBinder owner;

    CenterAlignmentSpan(FashionFloorBinder owner) {
        this.owner = owner;
    }

    @Override
    public final Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_CENTER;
    }
}
