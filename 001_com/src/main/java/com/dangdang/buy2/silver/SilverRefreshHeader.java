/*
 * Restyles the default pull-to-refresh header. It gives the status text a white colour, hides the
 * arrow image, and sets a custom loading drawable on the progress bar. Both the text and the
 * progress bar are pushed down by the same top padding.
 */
package com.dangdang.buy2.silver;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SilverRefreshHeader extends DDDefaultPtrHeader
{

    public static ChangeQuickRedirect changeQuickRedirect;
    final SilverPresenter owner;

    SilverRefreshHeader( SilverPresenter silverpresenter, Context context )
    {
        super( context );
        owner = silverpresenter;
    }

    @Override
    public final void onViewsCreated( TextView textview, ImageView imageview, View view )
    {
        if (PatchProxy.proxy(new Object[] {
    textview, imageview, view
}, this, changeQuickRedirect, false, 19999, new Class[] {
    android.widget.TextView.class, android.widget.ImageView.class, android.view.View.class
}, Void.TYPE).isSupported)
        {
            return;
        }
        // The base setup runs first, so these settings override its defaults.
        super.onViewsCreated(textview, imageview, view);
        textview.setTextColor(Color.parseColor("#FFFFFF"));
        textview.setPadding(0, 50, 0, 0);
        imageview.setVisibility(View.GONE);
        // The third view is cast to ProgressBar, so the base header must pass a ProgressBar here
        // or a ClassCastException follows.
        ProgressBar progressbar = (ProgressBar)view;
        progressbar.setPadding(0, 50, 0, 0);
        progressbar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.rich_dis_loading_drawable));
    }

}
