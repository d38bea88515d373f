/*
 * Starts playback when the video area is tapped, using whichever video model the holder holds at
 * that moment.
 */
package com.dangdang.buy2.categories.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CategoryVideoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final CategoryVideoVH viewHolder;

    CategoryVideoClickListener(CategoryVideoVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch redirect handles the click, playback is not started.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 7958, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // videoModel is read at click time. When it is null, nothing is playable yet and the tap
        // is ignored.
        if (viewHolder.videoModel != null) {
            viewHolder.playVideo(viewHolder.videoModel);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
