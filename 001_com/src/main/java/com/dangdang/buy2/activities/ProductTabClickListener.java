/*
 * Click handler for one tab title built by NewProductTabAdapter: it moves the activity's view
 * pager to the index stored when the title view was made.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductTabClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductTabAdapter parent;

    /**
     * The index given to getTitleView; setCurrentItem receives it unchanged, so tab i opens page
     * i.
     */
    final int position;

    ProductTabClickListener(NewProductTabAdapter newProductTabAdapter, int i) {
        this.parent = newProductTabAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Instrumentation enter and exit bracket the body, so exit runs even when a patch handles
        // the click and the pager is left untouched.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(
                new Object[]{view},
                this,
                changeQuickRedirect,
                false,
                4084,
                new Class[]{
                        View.class
                },
                Void.TYPE).isSupported) {
            this.parent.activity.viewPager.setCurrentItem(this.position);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
