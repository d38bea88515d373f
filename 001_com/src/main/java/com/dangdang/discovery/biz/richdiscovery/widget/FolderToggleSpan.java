/*
 * Makes a clickable span that, when tapped, flips the owning FolderTextView between expanded and
 * collapsed and draws its text in that view's linkColor.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FolderToggleSpan extends ClickableSpan {
    public static ChangeQuickRedirect patchRedirect;
    final FolderTextView folderView;

    FolderToggleSpan(FolderTextView folderTextView) {
        this.folderView = folderTextView;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch redirect handles this call, the toggle is skipped, but the exit hook
        // still runs so each click-enter event gets its matching exit.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 28405, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The flag is flipped before the helper call and the invalidate, so the redraw sees the
        // new state.
        folderView.expanded = !folderView.expanded;
        FolderTextView.access$11100(folderView);
        folderView.invalidate();
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public final void updateDrawState(TextPaint textPaint) {
        if (PatchProxy.proxy(new Object[]{textPaint}, this, patchRedirect, false, 28406, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only the color changes, so other paint settings stay as passed in.
        textPaint.setColor(folderView.linkColor);
    }
}
