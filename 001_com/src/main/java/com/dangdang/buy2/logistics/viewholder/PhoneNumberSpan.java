/*
 * Clickable span over one alphanumeric token found in a tracking description. A tap either dials a
 * number built from that token or hands the tap to the row's own click listener. TracesVH creates
 * one span per token and passes the total token count, which together with the token's length
 * picks the branch. Tokens are split with TracesVH.extractTokens on both sides.
 */
package com.dangdang.buy2.logistics.viewholder;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.logistics.model.ExpressTrackInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public final class PhoneNumberSpan extends ClickableSpan {
    public static ChangeQuickRedirect patchRedirect;
    final ExpressTrackInfo item;
    /**
     * Number of tokens found in the whole description when the span was built. A value above 1
     * selects the combining rules below.
     */
    final int matchCount;
    final String phone;
    final TracesVH traces;

    @Override
    @SensorsDataInstrumented
    public final void onClick(@Nullable View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17784, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Starts empty so a null view still reaches the checks. Otherwise the text is the
            // whole TextView content, not only this span's token.
            String clickedText = "";
            if (view != null) {
                clickedText = ((TextView) view).getText().toString();
            }

            // When the description contains the clicked text and the 运单号: label, and the clicked
            // text has at least one token, the span's own token is dialled as is. This path
            // returns early, so it has to close the tracking calls itself.
            if (!TextUtils.isEmpty(this.item.getDescription()) && this.item.getDescription().contains(clickedText) && this.item.getDescription().contains("运单号:") && this.traces.extractTokens(clickedText).size() > 0) {
                UrlDispatcher
                        .getInstance()
                        .resolveAction(this.traces.context, "tel://" + this.phone)
                        .execute();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // Several tokens. A token of up to 4 characters is used as a prefix and joined with
            // the second token of the clicked text. A token of 5 to 8 characters gets the first
            // token prepended only if that one is at most 4 long: for example, 010 and 12345678
            // dial 01012345678. Longer tokens are dialled alone, and without enough tokens nothing
            // happens.
            if (this.matchCount > 1) {
                if (this.phone.length() <= 4) {
                    List<String> tokens = this.traces.extractTokens(clickedText);
                    if (tokens.size() > 1) {
                        UrlDispatcher
                                .getInstance()
                                .resolveAction(this.traces.context, "tel://" + this.phone + tokens.get(1))
                                .execute();
                    }
                } else if (this.phone.length() <= 8) {
                    List<String> tokens = this.traces.extractTokens(clickedText);
                    if (tokens.size() > 0) {
                        if ((tokens.get(0)).length() <= 4) {
                            UrlDispatcher
                                    .getInstance()
                                    .resolveAction(this.traces.context, "tel://" + tokens.get(0) + this.phone)
                                    .execute();
                        } else {
                            UrlDispatcher
                                    .getInstance()
                                    .resolveAction(this.traces.context, "tel://" + this.phone)
                                    .execute();
                        }
                    }
                } else {
                    UrlDispatcher
                            .getInstance()
                            .resolveAction(this.traces.context, "tel://" + this.phone)
                            .execute();
                }
            } else if (this.phone.length() == 11 && this.phone.startsWith("1")) {
                UrlDispatcher
                        .getInstance()
                        .resolveAction(this.traces.context, "tel://" + this.phone)
                        .execute();
            } else {
                // The action string is stored on infoText under the tag key Integer.MIN_VALUE, and
                // it has to be in place before the listener is called with that view.
                this.traces.infoText.setTag(Integer.MIN_VALUE, "ACTION_ORDER_DETAIL");
                this.traces.onClickListener.onClick(this.traces.infoText);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint paint) {
        if (!PatchProxy.proxy(new Object[]{paint}, this, patchRedirect, false, 17785, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            // Sets no underline and no link color. The visible color comes from the separate
            // ForegroundColorSpan that TracesVH adds over the same range.
            paint.setUnderlineText(false);
        }
    }

    PhoneNumberSpan(TracesVH traces, ExpressTrackInfo item, String phone, int matchCount) {
        this.traces = traces;
        this.item = item;
        this.phone = phone;
        this.matchCount = matchCount;
    }
}
