package com.dangdang.business.image.pictureviewer.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The "collapse" label after the full text, in the label colour and not underlined. The tap
 * itself reaches the view's toggle (ToggleClickListener), so the span adds no second toggle.
 */
final class CollapseSpan extends ClickableSpan {
    final ExpandableTextView view;

    CollapseSpan(ExpandableTextView view) {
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
