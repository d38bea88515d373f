/*
 * Click listener for an app-supplied custom view: it calls the view config's click callback with
 * the context and view captured when the listener was built.
 */
package cn.jiguang.verifysdk.e;

import android.content.Context;
import android.view.View;

import cn.jiguang.verifysdk.b.CustomViewConfig;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

    @NBSInstrumented
    public class UiHelper$6 implements View.OnClickListener {
        final CustomViewConfig viewConfig;
        final UiHelper helper;
        final Context context;
        final View customView;

        UiHelper$6(UiHelper helper, CustomViewConfig viewConfig, Context context, View view) {
            this.helper = helper;
            this.viewConfig = viewConfig;
            this.context = context;
            this.customView = view;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // With a null callback the click does nothing beyond the instrumentation and tracking
            // calls.
            if (this.viewConfig.clickCallback != null) {
                // The callback receives the view captured at construction, not the view argument
                // passed to onClick.
                this.viewConfig.clickCallback.onClicked(this.context, this.customView);
            }

            // The exit call pairs with onClickEventEnter and runs on every path, including when no
            // callback is set.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
