/*
 * Makes a span of text on the book-code page clickable. A tap resolves the entity's link URL
 * through the app's URL dispatcher, using the fragment's context field, and starts the resulting
 * action. The span is drawn without an underline. The entity is fixed at construction, so each
 * linked span needs its own instance.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.BookExtractionSubPage;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class UseBookCodeLinkSpan extends ClickableSpan {

    final UseBookCodeFragment fragment;
    /**
     * This supplies the link URL, which is read when the span is clicked, not when it is built.
     */
    final BookExtractionSubPage.EventEntity entity;

    UseBookCodeLinkSpan(UseBookCodeFragment fragment,  BookExtractionSubPage.EventEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(@NonNull View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched call skips the navigation but still closes the tracking pair and reports the
        // click.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9885,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // This uses the fragment's context field, so that field must be set before the span can be
        // tapped.
        UrlDispatcher.getInstance().resolveAction(fragment.context, entity.getLinkUrl()).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        if (PatchProxy.proxy(new Object[]{ds}, this, patchRedirect, false, 9886,
                new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base method is not called, so the base span's link colour is not applied either;
        // only the underline flag is changed.
        ds.setUnderlineText(false);
    }

    public static ChangeQuickRedirect patchRedirect;
}
