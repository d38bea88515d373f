/*
 * Click listener whose onClick only pairs the instrumentation enter and exit calls, with no other
 * work.
 */
package com.dangdang.buy2.callback;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class EmptyClick1 implements android.view.View.OnClickListener {

    EmptyClick1()
    {
        super();
    }

    @Override
    public final void onClick(View view)
    {
             NBSActionInstrumentation.onClickEventEnter(view,this);
             // Exit directly follows enter, so this listener produces no visible action.
             NBSActionInstrumentation.onClickEventExit();
    }
}
