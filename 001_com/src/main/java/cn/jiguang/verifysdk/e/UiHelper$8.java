/*
 * Clickable span for the carrier's service terms: a click opens the shared privacy dialog on the
 * captured clause URL, with a title chosen by operator type, and logs the event; the span is drawn
 * in the config's clause colour with optional underline.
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
    public final class UiHelper$8 extends ClickableSpan {
        final PrivacyDialog dialog;
        final JVerifyUIConfig config;
        final String clauseUrl;
        final UiHelper.OperatorType operatorType;

        UiHelper$8(JVerifyUIConfig jVerifyUIConfig, PrivacyDialog privacyDialog, UiHelper.OperatorType operatorType, String url) {
            this.config = jVerifyUIConfig;
            this.dialog = privacyDialog;
            this.operatorType = operatorType;
            this.clauseUrl = url;
        }

        @Override
        @SensorsDataInstrumented
        public final void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // Nothing happens when there is no dialog or it is already showing, so repeated taps
            // don't reload the page.
            if (!(this.dialog == null || this.dialog.isShowing())) {
                String title;
                // showPage has to run first, because loadPage writes into the WebView and title
                // view that showPage creates.
                this.dialog.showPage(this.config);
                // Each of the three operator types maps to a fixed title; any other value,
                // including null, falls through to null.
                if (this.operatorType == UiHelper.OperatorType.OPERATOR_CT) {
                    title = "天翼账号服务与隐私协议";
                }
                else if (this.operatorType == UiHelper.OperatorType.OPERATOR_CU) {
                    title = "联通统一认证服务条款";
                }
                else {
                    title = this.operatorType == UiHelper.OperatorType.OPERATOR_CM ? "中国移动认证服务条款" : null;
                }

                PrivacyDialog privacyDialog = this.dialog;
                String url = this.clauseUrl;
                // A null title from an unmatched operator type is replaced by the generic terms
                // title.
                if (title == null) {
                    title = "服务条款";
                }

                privacyDialog.loadPage(url, title);
                // Logged only when the dialog was actually opened by this click.
                PrivacyLog.notifyEvent(3, "carrier privacy clicked.");
            }

            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public final void updateDrawState(TextPaint textPaint) {
            super.updateDrawState(textPaint);
            textPaint.setUnderlineText(this.config.isPrivacyUnderlineText());
            textPaint.setColor(this.config.getClauseColor());
        }
    }
