package com.dangdang.buy2.topic;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Fades header views as the app bar collapses and records how many list items have been seen.
 */
public final class TopicOffsetChangedListener
        implements AppBarLayout.OnOffsetChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicActivity activity;

    TopicOffsetChangedListener(TopicActivity paramTopicActivity) {
        this.activity = paramTopicActivity;
    }

    public final void onOffsetChanged(AppBarLayout appBarLayout, int paramInt) {

        if (PatchProxy.proxy(new Object[]{appBarLayout, new Integer(paramInt)}, this, changeQuickRedirect, false, 20265, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // collapseRatio is how far the bar has collapsed. For example, offset -300 on a range of 600 gives 0.5, and it
        // reaches 1 when fully collapsed.
        float offset = Math.abs(paramInt);
        float range = appBarLayout.getMeasuredHeight() + activity.headerOffset;
        float collapseRatio = offset / range;
        // Number of items up to and including the last completely visible one.
        paramInt = 1 + activity.layoutManager.findLastCompletelyVisibleItemPosition();
        if ((offset < range) && (activity.layoutManager.findFirstVisibleItemPosition() == 0)) {

            // While the header is still partly shown and the list starts at item 0, rows still
            // covered are subtracted. The row count is shifted left by one, so it is doubled.
            // Example: range 600, offset 200, padding 40, item 100 gives floor(3.6) = 3, so 6 is
            // subtracted.
            paramInt -= (int) Math.floor((range - offset - activity.listPadding) / activity.itemSizePx) << 1;
        }


        // Keeps the largest count seen. Scrolling back up never lowers it.
        activity.visibleItemCount = Math.max(activity.visibleItemCount, paramInt);
        TopicActivity.updateHeaderView(activity, this.activity.tipsImage, collapseRatio);
        TopicActivity.updateHeaderView(activity, this.activity.productImage, collapseRatio);
        TopicActivity.updateHeaderView(activity, this.activity.authView, collapseRatio);
        TopicActivity.updateHeaderView(activity, this.activity.publishView, collapseRatio);
        TopicActivity.updateHeaderView(activity, this.activity.dateView, collapseRatio);
        TopicActivity.updateHeaderView(activity, this.activity.productView, collapseRatio);
        // The title shows the product text only at exact full collapse. Otherwise it shows the
        // fixed title.
        if (offset == range) {
            activity.titleView.setText(activity.productView.getText());

        } else {
            activity.titleView.setText("大话题");
        }
    }
}
