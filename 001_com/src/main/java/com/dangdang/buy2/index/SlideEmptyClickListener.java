/*
 * Click listener for IndexVideoSlideView whose only work is the instrumentation enter and exit
 * calls, so a click on its view runs no app logic.
 */
package com.dangdang.buy2.index;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SlideEmptyClickListener implements View.OnClickListener {
    final IndexVideoSlideView slideView;

    SlideEmptyClickListener(IndexVideoSlideView indexVideoSlideView) {
        this.slideView = indexVideoSlideView;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
