/*
 * Reports an image-category change when a category view is clicked. Each listener keeps the
 * adapter and the clicked category, and on a click passes the category's id and name, with the
 * event key "IMG_CHANGE", to the reporter reached through the adapter's outer holder.
 */
package com.dangdang.buy2.legend.vh;

import android.view.View;

import com.dangdang.buy2.legend.data.ImageCategoryModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ImageChangeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LegendSearchImageTextFiltrateVH.Adapter adapter;
    final ImageCategoryModule.ImageCategory item;

    ImageChangeClickListener(LegendSearchImageTextFiltrateVH.Adapter adapter, ImageCategoryModule.ImageCategory item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the patch proxy says a patch supports this call, the patched code has already handled
        // the click. The body is then skipped, but the instrumentation exit is still recorded so
        // that the enter and exit calls stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14258, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // If there is no legend data or no event reporter, the click does nothing.
        if (this.adapter.outer.legendData != null && this.adapter.outer.legendData.category != null) {
            this.adapter.outer.legendData.category.reportEvent(this.item.catId, this.item.catName, "IMG_CHANGE");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
