/*
 * Clickable span for the first app privacy clause: a click opens the shared privacy dialog on the
 * main clause URL and logs the event, and the span is drawn in the config's clause colour with
 * optional underline.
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
    public final class UiHelper$9 extends ClickableSpan {
        final PrivacyDialog dialog;
        final JVerifyUIConfig config;

        UiHelper$9(JVerifyUIConfig jVerifyUIConfig, PrivacyDialog privacyDialog) {
            this.config = jVerifyUIConfig;
            this.dialog = privacyDialog;
        }

        @Override
        @SensorsDataInstrumented
        public final void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // Clicks are ignored while the dialog shows; otherwise showPage runs, then loadPage,
            // in that order, since the WebView is built by showPage.
            if (!this.dialog.isShowing()) {
                this.dialog.showPage(this.config);
                // Uses nav title 1 when the config sets one, otherwise falls back to the clause
                // name.
                this.dialog.loadPage(this.config.getClauseUrl(), this.config.getAppPrivacyNavTitle1() == null ? this.config.getClauseName() : this.config.getAppPrivacyNavTitle1());
                PrivacyLog.notifyEvent(4, "privacy 1 clicked.");
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public final void updateDrawState(TextPaint textPaint) {
            super.updateDrawState(textPaint);
            // These are applied after super, so the config values override the default link style.
            textPaint.setUnderlineText(this.config.isPrivacyUnderlineText());
            textPaint.setColor(this.config.getClauseColor());
        }
    }
