package com.dangdang.business.image.pictureviewer.widget;

import android.view.View;

/** A tap on a collapsible text switches it between its shortened and its full form. */
final class ToggleClickListener implements View.OnClickListener {
    final ExpandableTextView view;

    ToggleClickListener(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ExpandableTextView.toggle(view);
    }
}
