/*
 * Click listener holding a LegendCategoryTagsView whose onClick only reports the click's enter and
 * exit to the NBS action instrumentation.
 */
package com.dangdang.buy2.legend.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TagsClickListener implements View.OnClickListener {
    final LegendCategoryTagsView tagsView;

    TagsClickListener(LegendCategoryTagsView tagsView) {
        this.tagsView = tagsView;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
