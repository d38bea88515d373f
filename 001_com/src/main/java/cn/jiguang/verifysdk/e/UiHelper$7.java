/*
 * Click listener that hands its view config to a CustomViewClickHandler, leaving all handling of
 * the click to that handler.
 */
package cn.jiguang.verifysdk.e;

import android.view.View;

import cn.jiguang.verifysdk.b.CustomViewClickHandler;
import cn.jiguang.verifysdk.b.CustomViewConfig;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

    @NBSInstrumented
    public final class UiHelper$7 implements View.OnClickListener {
        final CustomViewConfig viewConfig;
        final CustomViewClickHandler clickHandler;

        UiHelper$7(CustomViewClickHandler clickHandler, CustomViewConfig viewConfig) {
            this.clickHandler = clickHandler;
            this.viewConfig = viewConfig;
        }

        @Override
        @SensorsDataInstrumented
        public final void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // With no handler, the click only passes through the instrumentation and tracking
            // calls.
            if (this.clickHandler != null) {
                // The handler receives the config rather than the clicked view, so it has to
                // decide what to do from the config alone.
                this.clickHandler.handleClick(this.viewConfig);
            }

            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
