/*
 * Handles a click on one label item. It toggles that label in the adapter's selected-label
 * collection and refreshes the adapter. It then puts the whole selection on the clicked view's tag
 * under key Integer.MIN_VALUE and passes the click on to the adapter's click listener. A runtime
 * patch check can replace this work, and instrumentation enter and exit calls bracket every path.
 */
package com.dangdang.buy2.commentcentre.adapter;

import android.view.View;

import com.dangdang.buy2.commentcentre.model.ProductLabelInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LabelClickListener implements View.OnClickListener {
    final  CommentLabelAdpater adapter;
    final ProductLabelInfo label;
    LabelClickListener(CommentLabelAdpater adapter, ProductLabelInfo label) {
        this.adapter = adapter;
        this.label = label;
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        Object[] objArr = {v};
        // When a patch is present, the body is skipped. Exit is still called before returning, so
        // each enter call keeps a matching exit.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 9694, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, 9694, new Class[]{View.class}, Void.TYPE);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A second click on the same label removes what the first click added, so clicking one
        // label twice leaves the selection as it was.
        if (this.adapter.selectedLabels.contains(this.label)) {
            this.adapter.selectedLabels.remove(this.label);
        } else {
            this.adapter.selectedLabels.add(this.label);
        }
        this.adapter.notifyDataSetChanged();
        // the selected labels travel to the listener in the view's tag
        v.setTag(Integer.MIN_VALUE, this.adapter.selectedLabels);
        this.adapter.clickListener.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }
}
