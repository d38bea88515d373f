/*
 * An AlignmentSpan whose getAlignment always returns ALIGN_CENTER, so any paragraph of a Spanned
 * text that it covers is laid out centered.
 */
package com.dangdang.utils;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public final class CenterAlignSpan implements AlignmentSpan {
    final FashionFloorAdapter adapter;

    CenterAlignSpan(FashionFloorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // android.text.style.AlignmentSpan
    public final Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_CENTER;
    }
}
