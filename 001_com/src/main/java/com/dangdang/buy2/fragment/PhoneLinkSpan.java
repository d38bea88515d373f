package com.dangdang.buy2.fragment;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.ExpressFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public final class PhoneLinkSpan extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsQueryFragment logisticsQueryFragment;
    final String phoneNumber;
    /**
     * Chooses the branch in onClick. Above 1, the number may be joined with parts from
     * splitKeywords; otherwise only an 11-digit number starting with 1 is dialled directly.
     */
    final int linkIndex;

    PhoneLinkSpan(LogisticsQueryFragment logisticsQueryFragment, String phoneNumber, int linkIndex) {
        this.logisticsQueryFragment = logisticsQueryFragment;
        this.phoneNumber = phoneNumber;
        this.linkIndex = linkIndex;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(@Nullable View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12920, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String clickedText = "";
        if (v != null) {
            // The tapped view is cast to TextView, so the span is expected inside a TextView; with
            // a null view the tapped text stays empty.
            clickedText = ((TextView) v).getText().toString();
        }
        if (logisticsQueryFragment.expressFloors != null) {
            // Only the first floor's trace info is consulted for the direct-dial check.
            ExpressFloorModel floorModel = logisticsQueryFragment.expressFloors.get(0);
            List phoneParts = logisticsQueryFragment.splitKeywords(clickedText);
            // All four conditions must hold to dial immediately. An empty tapped text is contained
            // in any string, so with a null view only the label check and the split result decide.
            if (!StringUtils.isEmpty(floorModel.traces.info) && floorModel.traces.info.contains(clickedText) && floorModel.traces.info.contains("运单号:") && phoneParts.size() > 0) {
                UrlDispatcher.getInstance().resolveAction(logisticsQueryFragment.context, "tel://" + phoneNumber).execute();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }
        // With linkIndex above 1, the length of phoneNumber picks the branch: up to 4 characters,
        // 5 to 8 characters, or longer.
        if (linkIndex > 1) {
            StringBuilder sb;
            if (phoneNumber.length() <= 4) {
                List phoneParts = logisticsQueryFragment.splitKeywords(clickedText);
                if (phoneParts.size() > 1) {
                    UrlDispatcher dispatcher = UrlDispatcher.getInstance();
                    Context context = logisticsQueryFragment.context;
                    sb = new StringBuilder();
                    sb.append("tel://");
                    sb.append(phoneNumber);
                    sb.append((String) phoneParts.get(1));
                    dispatcher.resolveAction(context, sb.toString()).execute();
                }
            } else if (phoneNumber.length() <= 8) {
                List phoneParts = logisticsQueryFragment.splitKeywords(clickedText);
                if (phoneParts.size() > 0) {
                    if (((String) phoneParts.get(0)).length() <= 4) {
                        sb = new StringBuilder();
                        sb.append("tel://");
                        sb.append((String) phoneParts.get(0));
                        sb.append(phoneNumber);
                        UrlDispatcher.getInstance().resolveAction(logisticsQueryFragment.context, sb.toString()).execute();
                    } else {
                        sb = new StringBuilder();
                        sb.append("tel://");
                        sb.append(phoneNumber);
                        UrlDispatcher.getInstance().resolveAction(logisticsQueryFragment.context, sb.toString()).execute();
                    }
                }

            } else {
                // A number longer than 8 characters is dialled unchanged, without consulting the
                // tapped text.
                StringBuilder sb2 = new StringBuilder();
                sb2.append("tel://");
                sb2.append(phoneNumber);
                UrlDispatcher.getInstance().resolveAction(logisticsQueryFragment.context, sb2.toString()).execute();
            }
        } else if (phoneNumber.length() == 11 && phoneNumber.startsWith("1")) {
            StringBuilder sb = new StringBuilder();
            sb.append("tel://");
            sb.append(phoneNumber);
            UrlDispatcher.getInstance().resolveAction(logisticsQueryFragment.context, sb.toString()).execute();
        } else if (logisticsQueryFragment.presenter != null) {
            // The order page is opened only when fromOrderDetail is false, and the view is
            // finished in either case.
            if (!logisticsQueryFragment.fromOrderDetail) {
                StringBuilder orderUrl = new StringBuilder();
                orderUrl.append("order://id=");
                orderUrl.append(logisticsQueryFragment.orderId);
                UrlDispatcher.getInstance().resolveAction(logisticsQueryFragment.context, orderUrl.toString()).execute();
            }

            logisticsQueryFragment.presenter.finishView();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint paint) {
        if (PatchProxy.proxy(new Object[]{paint}, this, changeQuickRedirect, false, 12921, new Class[]{TextPaint.class}, Void.TYPE).isSupported)
            return;
        // super is not called, so ClickableSpan's link colour is not applied either; the text
        // keeps the paint's current colour and has no underline.
        paint.setUnderlineText(false);
    }
}
