/*
 * Pull-to-refresh header for the message center that keeps the default header's views but restyles
 * them once they are created: a gray title, no arrow, and 50 px of top padding on the title and
 * progress views.
 */
package com.dangdang.buy2.messagecenter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MessageCenterRefreshHeader extends DDDefaultPtrHeader {
    public static ChangeQuickRedirect patchRedirect;
    final NewMessageCenterActivity activity;

    MessageCenterRefreshHeader(NewMessageCenterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onViewsCreated(TextView titleView, ImageView arrowView, View progressView) {
        if (PatchProxy.proxy(new Object[]{titleView, arrowView, progressView}, this, patchRedirect, false, 16999,
                        new Class[]{TextView.class, ImageView.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The super call runs first so the default setup exists before it is changed. progressView
        // must be a ProgressBar, because it is cast below.
        super.onViewsCreated(titleView, arrowView, progressView);
        titleView.setTextColor(Color.parseColor("#828282"));
        titleView.setPadding(0, 50, 0, 0);
        arrowView.setVisibility(View.GONE);
        ((ProgressBar) progressView).setPadding(0, 50, 0, 0);
    }
}
