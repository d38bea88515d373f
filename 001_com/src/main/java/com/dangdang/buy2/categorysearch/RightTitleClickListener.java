/*
 * Opens a group's "more" link when its right title is tapped, with the group fixed when the
 * listener is built.
 */
package com.dangdang.buy2.categorysearch;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.ConciseGroup;

/**
 * The group's right title ("more"): opens the group's more link.
 */
final class RightTitleClickListener implements View.OnClickListener {
    final ConciseSecondGroupLevelViewHolder holder;
    final ConciseGroup group;
    final int bandLayout;
    final String desc;

    RightTitleClickListener(ConciseSecondGroupLevelViewHolder holder, ConciseGroup group, int bandLayout, String desc) {
        this.holder = holder;
        this.group = group;
        this.bandLayout = bandLayout;
        this.desc = desc;
    }

    @Override
    public final void onClick(View view) {
        if (group != null && !TextUtils.isEmpty(group.more_link_url)) {
            // The emptiness check runs before trim, so a link made only of spaces passes the
            // check. For example, "   " is dispatched as an empty string.
            UrlDispatcher.getInstance().resolveAction(holder.context, group.more_link_url.trim()).start();
        }
    }
}
