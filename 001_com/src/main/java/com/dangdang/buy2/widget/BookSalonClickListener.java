/*
 * Handles a tap on a book salon image tile. It saves the salon's page tag as the push path when
 * one exists, then routes to a target built from this listener's label and the tile's first image
 * word. The salon view, label and tile are fixed when the listener is built, so each tile and
 * label pair needs its own instance. A hot-patch proxy may replace the routing body, while the
 * monitoring enter, exit and click tracking still run.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.util.DataHelper;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BookSalonClickListener
        implements android.view.View.OnClickListener
{
    public static ChangeQuickRedirect changeRedirect;
    final String label;
    final IndexViewBookSalon salon;
    final EntryView.EntryViewImageTile tile;

    BookSalonClickListener(IndexViewBookSalon indexviewbooksalon, String s, EntryView.EntryViewImageTile entryviewimagetile)
    {
        salon = indexviewbooksalon;
        label = s;
        tile = entryviewimagetile;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(!PatchProxy.proxy(new Object[] {
                view
        }, this, changeRedirect, false, 25238, new Class[] {
                View.class
        }, Void.TYPE).isSupported)
        {
            // The push path is saved only when a page tag exists; a null or empty tag skips the
            // save and goes straight to routing.
            if(!TextUtils.isEmpty(salon.pageTag))
                DataHelper.savePushPath(salon.context, salon.pageTag);
            // The route joins the label and the show word with "##", so label "salon" and word
            // "Reading" give "salon##Reading". The tile needs at least one image, or get(0)
            // throws.
            UrlRouter.route(salon.context, (new StringBuilder()).append(label).append("##").append(tile.getImageList().get(0).showWord).toString());
        }
        // Exit and click tracking sit outside the patch check, so they run whether or not a patch
        // handled the click.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
