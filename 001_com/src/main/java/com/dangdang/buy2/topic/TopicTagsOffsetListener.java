/*
 * Shows the topic title in the top bar only once the app bar has scrolled past the title block,
 * and clears it otherwise.
 */
package com.dangdang.buy2.topic;

import com.dangdang.buy2.R;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopicTagsOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicTagsActivity activity;

    TopicTagsOffsetListener(TopicTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (!PatchProxy.proxy(new Object[]{appBarLayout, Integer.valueOf(offset)}, this, changeQuickRedirect, false, 20316, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The offset is zero or negative as the bar collapses, hence Math.abs. For example,
            // with a 120 px title layout, an offset of -130 shows the title and -80 clears it.
            if (Math.abs(offset) >= this.activity.findViewById(R.id.topic_titile_layout).getMeasuredHeight()) {
                // The text is copied from titleView, so it reflects whatever title the tag data
                // last set.
                this.activity.topTitle.setText(this.activity.titleView.getText());
            } else {
                this.activity.topTitle.setText("");
            }
        }
    }
}
