/*
 * Click handler for the dialog's return button, attached in createContentView: it stops any page
 * that is still loading and then cancels the dialog.
 */
package cn.jiguang.verifysdk.e;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

    @NBSInstrumented
    public class PrivacyDialog$2 implements View.OnClickListener {
        final PrivacyDialog dialog;

        PrivacyDialog$2(PrivacyDialog privacyDialog) {
            this.dialog = privacyDialog;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            this.dialog.webView.stopLoading();
            // Dialog.cancel ends in dismiss, which PrivacyDialog overrides to blank the WebView,
            // so the next opening starts from an empty page.
            this.dialog.cancel();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
