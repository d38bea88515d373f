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

    public final void onOffsetChanged(AppBarLayout paramAppBarLayout, int paramInt) {

        if (PatchProxy.proxy(new Object[]{paramAppBarLayout, new Integer(paramInt)}, this, changeQuickRedirect, false, 20265, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // f3 is the collapse ratio. For example, offset -300 on a range of 600 gives 0.5, and it
        // reaches 1 when fully collapsed.
        float f1 = Math.abs(paramInt);
        float f2 = paramAppBarLayout.getMeasuredHeight() + activity.headerOffset;
        float f3 = f1 / f2;
        // Number of items up to and including the last completely visible one.
        paramInt = 1 + activity.layoutManager.findLastCompletelyVisibleItemPosition();
        if ((f1 < f2) && (activity.layoutManager.findFirstVisibleItemPosition() == 0)) {

            // While the header is still partly shown and the list starts at item 0, rows still
            // covered are subtracted. The row count is shifted left by one, so it is doubled.
            // Example: f2 600, f1 200, padding 40, item 100 gives floor(3.6) = 3, so 6 is
            // subtracted.
            paramInt -= (int) Math.floor((f2 - f1 - activity.listPadding) / activity.itemSizePx) << 1;
        }


        // Keeps the largest count seen. Scrolling back up never lowers it.
        activity.visibleItemCount = Math.max(activity.visibleItemCount, paramInt);
        TopicActivity.updateHeaderView(activity, this.activity.tipsImage, f3);
        TopicActivity.updateHeaderView(activity, this.activity.productImage, f3);
        TopicActivity.updateHeaderView(activity, this.activity.authView, f3);
        TopicActivity.updateHeaderView(activity, this.activity.publishView, f3);
        TopicActivity.updateHeaderView(activity, this.activity.dateView, f3);
        TopicActivity.updateHeaderView(activity, this.activity.productView, f3);
        // The title shows the product text only at exact full collapse. Otherwise it shows the
        // fixed title.
        if (f1 == f2) {
            activity.titleView.setText(activity.productView.getText());

        } else {
            activity.titleView.setText("大话题");
        }
    }
}
