/*
 * Click handler for an image-text tile that builds a tracking tag from the item's module name, a
 * side and a 1-based index, then routes to the item's link. The instrumentation enter and exit
 * calls wrap the body so they run whether or not a patch takes over.
 */
package com.dangdang.buy2.home.view;

import android.view.View;

import com.dangdang.buy2.home.component2.ImageItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ImageTextPositionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ImageText1View view;
    final ImageItem item;
    /**
     * A value of 1 means left; any other value is treated as right.
     */
    final int position;

    ImageTextPositionClickListener(ImageText1View _view, ImageItem _item, int position) {
        this.view = _view;
        this.item = _item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 11925, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Example: module name "banner", position 1 and getIndex2() 0 give "banner-left1";
            // position 2 with index 3 gives "banner-right4".
            String index = item.getModuleName() + (position == 1 ? "-left" : "-right") + (item.getIndex2() + 1);
            // The same tag is used for source and track; the context comes from the tile view, not
            // the clicked view argument.
            UrlDispatcher.getInstance().route(this.view.getContext(), item.linkUrl).setSourceTag(index).setTrackTag(index).navigate();
        }
        // Runs on both paths so every enter call is paired with an exit.
        NBSActionInstrumentation.onClickEventExit();
    }
}
