/*
 * Restyles the default pull-to-refresh header for the live list screen. After the base class
 * builds its views, the label turns white, the arrow image is hidden, and the label and spinner
 * are shifted down by 50 pixels. The spinner is also given a live-module drawable.
 */
package com.dangdang.live.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.live.LiveResourceIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LiveListRefreshHeader extends DDDefaultPtrHeader {
    public static ChangeQuickRedirect patchRedirect;
    final DDLiveListActivity activity;

    LiveListRefreshHeader(DDLiveListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onViewsCreated(TextView textView, ImageView imageView, View header) {
        if (PatchProxy.proxy(new Object[]{textView, imageView, header}, this, patchRedirect, false, 30259, new Class[]{TextView.class, ImageView.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base setup runs first so that the color, padding and drawable set below override its
        // defaults.
        super.onViewsCreated(textView, imageView, header);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        // Padding values are raw pixels, not dp, so the visible offset changes with screen
        // density.
        textView.setPadding(0, 50, 0, 0);
        imageView.setVisibility(View.GONE);
        // The header view is cast to ProgressBar, so passing any other view type throws
        // ClassCastException.
        ProgressBar progressBar = (ProgressBar) header;
        progressBar.setPadding(0, 50, 0, 0);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(LiveResourceIds.DrawableIds.refreshProgress));
    }
}
