/*
 * LegacyEmptyDelegate sets this listener on its root view when interceptClick is on. Having a
 * listener makes the container clickable so it consumes taps, and onClick itself does nothing
 * beyond the instrumentation calls.
 */
package com.dangdang.buy2.widget.lottie;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 拦截容器点击，不做处理
 */
@NBSInstrumented
public final class LegacyContainerClickListener implements View.OnClickListener {
    final LegacyEmptyDelegate owner;

    LegacyContainerClickListener(LegacyEmptyDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
