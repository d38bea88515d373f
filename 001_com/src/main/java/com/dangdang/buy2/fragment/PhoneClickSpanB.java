/*
 * ClickableSpan for a number in LogisticsQueryFragmentB's text. It follows the same dial rules,
 * reading the trace info of the first floor model instead of a desc. A click dials when that info
 * carries the clicked text and the 运单号: label. Otherwise depth and the phone length decide how the
 * phone and the extracted keywords are joined. For depth 1 or less it dials an 11-digit number
 * starting with 1, or else leaves the screen. updateDrawState turns off the underline.
 */
package com.dangdang.buy2.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.activities.LogisticsQueryActivityB;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.ExpressFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public final class PhoneClickSpanB extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    final int depth;
    final LogisticsQueryFragmentB fragment;
    final String phone;

    PhoneClickSpanB(LogisticsQueryFragmentB logisticsQueryFragmentB, String str, int i) {
        this.fragment = logisticsQueryFragmentB;
        this.phone = str;
        this.depth = i;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(@Nullable View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10960, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A null view becomes empty text. Since any string contains the empty string, the early
        // check then turns only on the 运单号: label and whether extractKeywords("") returns any
        // keywords.
        String charSequence = view != null ? ((TextView) view).getText().toString() : "";
        if (this.fragment.floorModels != null) {
            // Reads floorModels element 0 and its traces, so the list must be non-empty and traces
            // non-null.
            ExpressFloorModel expressFloorModel = this.fragment.floorModels.get(0);
            List extractKeywords2 = this.fragment.extractKeywords(charSequence);
            if (!CommonUtils.isEmptyString(expressFloorModel.traces.info) && expressFloorModel.traces.info.contains(charSequence) && expressFloorModel.traces.info.contains("运单号:") && extractKeywords2 != null && extractKeywords2.size() > 0) {
                UrlDispatcher.getInstance().route(this.fragment.context, "tel://" + this.phone).open();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
        // With depth above 1, phone length picks the join: at most 4 adds the second keyword after
        // phone, at most 8 puts a short first keyword before it, and longer dials phone alone.
        if (this.depth > 1) {
            if (this.phone.length() <= 4) {
                List extractKeywords3 = this.fragment.extractKeywords(charSequence);
                if (extractKeywords3 != null && extractKeywords3.size() > 1) {
                    // Phone 021 with keywords [a, 66668888] dials 02166668888; a single keyword
                    // means no call.
                    UrlDispatcher.getInstance().route(this.fragment.context, "tel://" + this.phone + ((String) extractKeywords3.get(1))).open();
                }
            } else if (this.phone.length() <= 8) {
                List extractKeywords = this.fragment.extractKeywords(charSequence);
                if (extractKeywords != null && extractKeywords.size() > 0) {
                    // A first keyword of 4 characters or fewer is a prefix, so 0571 and 88886666
                    // give 057188886666.
                    if (((String) extractKeywords.get(0)).length() <= 4) {
                        UrlDispatcher.getInstance().route(this.fragment.context, "tel://" + ((String) extractKeywords.get(0)) + this.phone).open();
                    } else {
                        UrlDispatcher.getInstance().route(this.fragment.context, "tel://" + this.phone).open();
                    }
                }
            } else {
                UrlDispatcher.getInstance().route(this.fragment.context, "tel://" + this.phone).open();
            }
        } else if (this.phone.length() == 11 && this.phone.startsWith("1")) {
            UrlDispatcher.getInstance().route(this.fragment.context, "tel://" + this.phone).open();
        } else if (this.fragment.getActivity() != null) {
            if (((LogisticsQueryActivityB) this.fragment.getActivity()).fromOrderDetail) {
                this.fragment.getActivity().finish();
            } else {
                UrlDispatcher.getInstance().route(this.fragment.context, "order://id=" + this.fragment.orderId).open();
                this.fragment.getActivity().finish();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        if (PatchProxy.proxy(new Object[]{textPaint}, this, changeQuickRedirect, false, 10961, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        }
        textPaint.setUnderlineText(false);
    }
}
