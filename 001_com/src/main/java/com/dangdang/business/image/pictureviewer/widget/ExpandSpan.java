package com.dangdang.business.image.pictureviewer.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The "expand" label after the shortened text, in the label colour and not underlined. The tap
 * itself reaches the view's toggle (ToggleClickListener), so the span adds no second toggle.
 */
final class ExpandSpan extends ClickableSpan {
    final ExpandableTextView view;

    ExpandSpan(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(view.labelColor);
        ds.setUnderlineText(false);
    }
}
