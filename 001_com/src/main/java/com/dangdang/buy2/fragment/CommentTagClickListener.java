/*
 * Toggles a comment tag's selected state on each tap and logs the tap, with network-monitoring
 * instrumentation around the handler.
 */
package com.dangdang.buy2.fragment;

import android.view.View;
import android.widget.TextView;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击切换选中状态
 */
@NBSInstrumented
public final class CommentTagClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final WriteCommentFragment fragment;
    final TextView textView;

    CommentTagClickListener(WriteCommentFragment fragment, TextView view) {
        this.fragment = fragment;
        this.textView = view;
    }

    @Override
    public final void onClick(View view) {
        // Both exit paths, including the patched early return, call onClickEventExit, so each
        // enter is matched by one exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this,
                patchRedirect, false, 11321,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEventDetailed(fragment.getContext(), 1053, 6865, "", "", 0, "");
        // The selected flag is the only state kept here, so a second tap on the same tag undoes
        // the first.
        textView.setSelected(!textView.isSelected());
        NBSActionInstrumentation.onClickEventExit();
    }
}
