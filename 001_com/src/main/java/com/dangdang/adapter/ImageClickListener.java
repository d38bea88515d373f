/*
 * Handles a tap on an image in the rich adapter. It clears text-edit focus, records the tapped
 * position, unselects the other images, hides the soft keyboard and then selects this image. The
 * position is read from the delete view's tag, so that tag must hold an Integer before clicks
 * arrive.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RichAdapter adapter;
    final RichAdapter.ImageHolder holder;

    ImageClickListener(RichAdapter adapter, RichAdapter.ImageHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Tracing enter and exit are paired, so exit also runs on the early return taken when a
        // patch handles the click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1031, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        RichAdapter.clearEditFocus(this.adapter);
        this.adapter.focusedPosition = ((Integer) this.holder.deleteView.getTag()).intValue();
        // focusedPosition is written before unselectOtherImages runs, and that method is handed
        // the same value.
        RichAdapter.unselectOtherImages(this.adapter, this.adapter.focusedPosition);
        KeyboardUtils.hideKeyboardFromFocus(this.adapter.context);
        RichAdapter.selectImage(this.adapter, this.holder, ((Integer) view.getTag(Integer.MAX_VALUE)).intValue());
        NBSActionInstrumentation.onClickEventExit();
    }
}
