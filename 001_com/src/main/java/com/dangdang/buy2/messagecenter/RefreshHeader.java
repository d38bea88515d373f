/*
 * Styles the pull-to-refresh header of the message center: after the default setup it greys the
 * status text, hides the header image and pushes the text and progress indicator down by 50
 * pixels.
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

public class RefreshHeader extends DDDefaultPtrHeader {
    public static ChangeQuickRedirect changeRedirect;
    final NewMessageCenterActivity activity;

    RefreshHeader(NewMessageCenterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void initHeaderViews(TextView headerTextView, ImageView headerImage, View headerProgress) {
        // A patch redirect that handles the call skips all styling.
        if (PatchProxy.proxy(new Object[]{headerTextView, headerImage, headerProgress}, this, changeRedirect, false, 20217, new Class[]{TextView.class, ImageView.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The default setup runs first so these settings override it; padding values are in
        // pixels, not dp.
        super.initHeaderViews(headerTextView, headerImage, headerProgress);
        headerTextView.setTextColor(Color.parseColor("#828282"));
        headerTextView.setPadding(0, 50, 0, 0);
        headerImage.setVisibility(View.GONE);
        ((ProgressBar) headerProgress).setPadding(0, 50, 0, 0);
    }
}
