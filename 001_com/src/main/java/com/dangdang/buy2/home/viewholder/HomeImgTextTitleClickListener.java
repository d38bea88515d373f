/*
 * Tracks a tap on the title of an image-and-text floor, sending the floor header's link URL to
 * holder.trackClick.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.component.Floor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HomeImgTextTitleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    HomeImgTextTitleClickListener(final HomeImgTextTitleVH holder, final Floor item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Exit also runs on the redirected path, keeping the instrumentation calls paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12111,
                new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The key is the floor address with "-0" appended, so address 5 gives "5-0".
        // getFloorHeader() must not return null here, or the click throws NullPointerException.
        holder.trackClick(item.getFloorHeader().linkUrl, item.getAddress() + "-0");
        NBSActionInstrumentation.onClickEventExit();
    }

    final HomeImgTextTitleVH holder;

    final Floor item;
}
