/*
 * Clickable span for the second app privacy clause: a click opens the shared privacy dialog on
 * clause URL two and logs the event, and the span is drawn with the config's clause colour and
 * underline setting.
 */
package cn.jiguang.verifysdk.e;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

    @NBSInstrumented
    public final class UiHelper$10 extends ClickableSpan {
        final JVerifyUIConfig config;
        final PrivacyDialog dialog;

        UiHelper$10(JVerifyUIConfig jVerifyUIConfig, PrivacyDialog privacyDialog) {
            this.config = jVerifyUIConfig;
            this.dialog = privacyDialog;
        }

        @Override
        @SensorsDataInstrumented
        public final void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // A click while the dialog is already showing is ignored, so repeated taps don't
            // reload it; showPage runs before loadPage because the WebView exists only after
            // showPage.
            if (!this.dialog.isShowing()) {
                this.dialog.showPage(this.config);
                // The title is the nav title override when set, else the clause name; for example,
                // a null nav title 2 with clause name "Terms" gives "Terms".
                this.dialog.loadPage(this.config.getClauseUrlTwo(), this.config.getAppPrivacyNavTitle2() == null ? this.config.getClauseNameTwo() : this.config.getAppPrivacyNavTitle2());
                PrivacyLog.notifyEvent(5, "privacy 2 clicked.");
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public final void updateDrawState(TextPaint textPaint) {
            // super sets the default link colour and underline first; both are then replaced by
            // the config values.
            super.updateDrawState(textPaint);
            textPaint.setUnderlineText(this.config.isPrivacyUnderlineText());
            textPaint.setColor(this.config.getClauseColor());
        }
    }
