/*
 * LottieEmptyDelegate puts this listener on its root view when clicks are intercepted. Setting any
 * click listener makes that view clickable, so taps on the container are consumed, while onClick
 * only brackets itself with the instrumentation calls.
 */
package com.dangdang.buy2.widget.lottie;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 拦截容器点击，不做处理
 */
@NBSInstrumented
public final class ContainerClickListener implements View.OnClickListener {
    final LottieEmptyDelegate owner;

    ContainerClickListener(LottieEmptyDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
