/*
 * Click listener that toggles the captured checkbox, so tapping another view changes the agreement
 * state just as tapping the box does.
 */
package cn.jiguang.verifysdk.e;

import android.view.View;
import android.widget.CheckBox;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

    @NBSInstrumented
    public class UiHelper$5 implements View.OnClickListener {
        final CheckBox checkBox;
        final UiHelper helper;

        UiHelper$5(UiHelper helper, CheckBox checkBox) {
            this.helper = helper;
            this.checkBox = checkBox;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // toggle goes through setChecked, so the box's check-change listener fires exactly as
            // it does for a direct tap on the box.
            this.checkBox.toggle();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
