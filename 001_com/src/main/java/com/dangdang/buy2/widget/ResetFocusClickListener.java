/*
 * Click handler on the main view. When the redirector does not handle the click, it gives the list
 * focus, selects row 0, then hides the to-top image.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Scrolls the list back to the top and hides the to-top button.
 */
@NBSInstrumented
public final class ResetFocusClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirector;

    final IndexViewMainFivePlus mainView;

    ResetFocusClickListener(IndexViewMainFivePlus mainView) {
        this.mainView = mainView;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirector, false, 21392, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // requestFocusFromTouch lets the list take focus even in touch mode, before
            // setSelection(0) moves it to the first row.
            mainView.listView.requestFocusFromTouch();
            mainView.listView.setSelection(0);
            // GONE also removes the image from layout, so it takes no space until shown again.
            mainView.toTopImage.setVisibility(View.GONE);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
