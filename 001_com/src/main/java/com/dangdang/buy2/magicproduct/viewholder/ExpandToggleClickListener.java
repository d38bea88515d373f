/*
 * Toggles a product subtitle between full and folded text on tap, reading and writing state
 * through the owning MagicBookProductVH. The expanded flag lives on the product item, not on the
 * listener. Each toggle logs an event that names the new state.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 副标题展开收起的listener
 */
@NBSInstrumented
public final class ExpandToggleClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final MagicBookProductVH magicBookVH;

    final Context context;

    ExpandToggleClickListener(MagicBookProductVH magicBookVH, Context context) {
        this.magicBookVH = magicBookVH;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // 热修复修改
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 16381, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // end

        if (magicBookVH.productItem != null) {
            // The flag is flipped first so that the log and the text below both reflect the new
            // state.
            magicBookVH.productItem.isExpanded = !magicBookVH.productItem.isExpanded;

            String stateDesc = magicBookVH.productItem.isExpanded ? "type=展开" : "type=收起";
            String logParams = "floor=副标题#abtest=1#" + stateDesc;
            // Event ids 1010 and 7105 are logged with parameters such as
            // "floor=副标题#abtest=1#type=展开" after expanding.
            DebugLog.logEvent(context, 1010, 7105, logParams);

            // The expanded state shows the whole subtitle; the collapsed state passes the same
            // text to setFoldedText.
            if (magicBookVH.productItem.isExpanded) {
                magicBookVH.descView.setText(magicBookVH.productItem.subtitle);
            } else {
                magicBookVH.descView.setFoldedText(magicBookVH.productItem.subtitle);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
