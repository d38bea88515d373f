/*
 * Opens a category group's action link when its left title is tapped. It reads the group from the
 * tapped view's tag, not from the listener's own fields.
 */
package com.dangdang.buy2.categorysearch;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.ConciseGroup;

/**
 * The group's left title: opens the group's link (the group rides in the view's tag).
 */
final class LeftTitleClickListener implements View.OnClickListener {
    final ConciseSecondGroupLevelViewHolder holder;
    final int bandLayout;
    final String desc;

    LeftTitleClickListener(ConciseSecondGroupLevelViewHolder holder, int bandLayout, String desc) {
        this.holder = holder;
        this.bandLayout = bandLayout;
        this.desc = desc;
    }

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        // instanceof is also false for a null tag, so a view bound without a ConciseGroup ignores
        // the tap. Because the tag is read at click time, the click follows whatever group the
        // view holds at that moment.
        if (!(tag instanceof ConciseGroup)) {
            return;
        }
        String action = ((ConciseGroup) tag).getAction();
        if (!TextUtils.isEmpty(action)) {
            UrlDispatcher.getInstance().resolveAction(holder.context, action).start();
        }
    }
}
