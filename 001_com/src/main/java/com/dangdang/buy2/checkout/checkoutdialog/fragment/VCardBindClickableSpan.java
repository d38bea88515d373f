/*
 * Makes a run of text in the gift-card binding fragment clickable. A tap closes the fragment's
 * card adapter, if there is one, and then opens the span's event link through the app's URL
 * dispatcher. The linked text is drawn without an underline. Click instrumentation wraps onClick
 * on every exit path.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftCardEntity;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VCardBindClickableSpan extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This event entity holds the link URL that is opened on a tap. It is set when the span is
     * built and never changed.
     */
    final GiftCardEntity.SubPageEntity.ActiveFriendlyTipsEntity.EventsEntityX eventsEntity;
    final CheckoutVCardBindFragment fragment;

    VCardBindClickableSpan(CheckoutVCardBindFragment fragment, GiftCardEntity.SubPageEntity.ActiveFriendlyTipsEntity.EventsEntityX eventsEntity) {
        this.fragment = fragment;
        this.eventsEntity = eventsEntity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(@NonNull View widget) {
        NBSActionInstrumentation.onClickEventEnter(widget, this);
        // A supported proxy result skips both the adapter close and the link. The instrumentation
        // is still closed and the tap is still tracked.
        if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 9793, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            return;
        }
        // Without an adapter the close step is skipped, but the link is still opened.
        if (this.fragment.vCardAdapter != null) {
            this.fragment.vCardAdapter.closeVCardAdapter(true);
        }
        // resolveAction builds an action from the link using the fragment's context. The action
        // runs only when execute() is called.
        UrlDispatcher.getInstance().resolveAction(this.fragment.getContext(), this.eventsEntity.getLinkUrl()).execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 9794, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        }
        // super applies the standard link styling first. Only the underline is then turned off, so
        // the link colour stays.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
