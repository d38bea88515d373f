/*
 * ClickableSpan for a number in the logistics fragment's text. A click first checks whether the
 * first express entry mentions the clicked text next to the 运单号: label and, if so, dials phone.
 * Otherwise, for depth above 1, it joins phone with keywords extracted from the view's text by
 * length rules. For depth 1 or less it dials an 11-digit number starting with 1, or else closes
 * the screen, first opening the order page unless the activity came from order detail.
 * updateDrawState removes the underline.
 */
package com.dangdang.buy2.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.activities.LogisticsQueryActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.GetOrderExpressInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public final class PhoneClickSpan extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    final int depth;
    final LogisticsQueryFragment fragment;
    final String phone;

    PhoneClickSpan(LogisticsQueryFragment logisticsQueryFragment, String str, int i) {
        this.fragment = logisticsQueryFragment;
        this.phone = str;
        this.depth = i;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10922, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only entry 0 of expressInfoList is checked; the list must hold at least one element, or
        // get(0) throws.
        if (this.fragment.expressInfoList != null) {
            GetOrderExpressInfo.GetExpressInfoList getExpressInfoList = (GetOrderExpressInfo.GetExpressInfoList) this.fragment.expressInfoList.get(0);
            // The span assumes its view is a TextView; the cast throws otherwise.
            String charSequence = ((TextView) view).getText().toString();
            List extractKeywords2 = LogisticsQueryFragment.extractKeywords(this.fragment, charSequence);
            // Dials phone unchanged when desc is non-empty, contains both the clicked text and the
            // 运单号: label, and at least one keyword was extracted.
            if (!CommonUtils.isEmptyString(getExpressInfoList.desc) && getExpressInfoList.desc.contains(charSequence) && getExpressInfoList.desc.contains("运单号:") && extractKeywords2 != null && extractKeywords2.size() > 0) {
                UrlDispatcher.getInstance().route(this.fragment.context, "tel://" + this.phone).open();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
        // For depth above 1, the length of phone decides how the number is built.
        if (this.depth > 1) {
            // Up to 4 characters, phone is a prefix and the second keyword is appended: phone 0755
            // with keywords [a, 12345678] dials 075512345678. Fewer than two keywords means no
            // call.
            if (this.phone.length() <= 4) {
                List extractKeywords3 = LogisticsQueryFragment.extractKeywords(this.fragment, ((TextView) view).getText().toString());
                if (extractKeywords3 != null && extractKeywords3.size() > 1) {
                    UrlDispatcher.getInstance().route(this.fragment.context, "tel://" + this.phone + ((String) extractKeywords3.get(1))).open();
                }
            } else if (this.phone.length() <= 8) {
                String charSequence2 = ((TextView) view).getText().toString();
                List extractKeywords = LogisticsQueryFragment.extractKeywords(this.fragment, charSequence2);
                if (extractKeywords != null && extractKeywords.size() > 0) {
                    if (((String) extractKeywords.get(0)).length() <= 4) {
                        UrlDispatcher.getInstance().route(this.fragment.context, "tel://" + ((String) extractKeywords.get(0)) + this.phone).open();
                    } else {
                        UrlDispatcher.getInstance().route(this.fragment.context, "tel://" + this.phone).open();
                    }
                }
            } else {
                // Longer than 8 characters, phone is dialed unchanged.
                UrlDispatcher.getInstance().route(this.fragment.context, "tel://" + this.phone).open();
            }
        } else if (this.phone.length() == 11 && this.phone.startsWith("1")) {
            UrlDispatcher.getInstance().route(this.fragment.context, "tel://" + this.phone).open();
        } else if (((LogisticsQueryActivity) this.fragment.getActivity()).fromOrderDetail) {
            this.fragment.getActivity().finish();
        } else {
            UrlDispatcher.getInstance().route(this.fragment.context, "order://id=" + this.fragment.orderId).open();
            this.fragment.getActivity().finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        if (PatchProxy.proxy(new Object[]{textPaint}, this, changeQuickRedirect, false, 10923, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        }
        // The span keeps the paint's other settings and only turns off the underline.
        textPaint.setUnderlineText(false);
    }
}
