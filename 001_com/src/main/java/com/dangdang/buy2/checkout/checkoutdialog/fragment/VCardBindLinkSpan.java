/*
 * Clickable text span for a link in the VCard bind fragment's tips. A click first asks the
 * fragment's contract to close the VCard adapter, then routes to the link URL of the event the
 * span was built with. Drawing keeps the default link styling but removes the underline.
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

@NBSInstrumented
public final class VCardBindLinkSpan extends ClickableSpan {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CheckoutVCardBindFragment fragment;
	/**
	 * Event whose link URL is read each time the span is clicked.
	 */
	final GiftCardEntity.SubPageEntity.ActiveFriendlyTipsEntity.EventsEntityX event;

	VCardBindLinkSpan(CheckoutVCardBindFragment fragment, GiftCardEntity.SubPageEntity.ActiveFriendlyTipsEntity.EventsEntityX event) {
		this.fragment = fragment;
		this.event = event;
	}

	@Override
	public final void onClick(@NonNull View v) {
		NBSActionInstrumentation.onClickEventEnter(v, VCardBindLinkSpan.this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8366, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The contract is optional. Without it the close step is skipped and navigation still
		// happens.
		if (fragment.contract !=null) {
			// Closing comes before routing, so the VCard panel is told to close before the linked
			// page starts.
			fragment.contract.closeVCardAdapter(true);
		}
		UrlDispatcher.getInstance().route(fragment.getContext(), event.getLinkUrl()).start();
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public final void updateDrawState(@NonNull TextPaint ds) {
		if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 8367, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
			return;
		}
		// super applies the default link colour and underline. The next line then clears only the
		// underline.
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
	}
}
