/*
 * Clickable text span for a link in the VCard list fragment's tips. On a click it closes the VCard
 * adapter through the fragment's contract, if one is set, then routes to the entity's link URL. It
 * draws as link-coloured text with no underline.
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
public final class VCardListLinkSpan extends ClickableSpan {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CheckoutVCardListFragment fragment;
	/**
	 * Tip event entity that supplies the URL routed to on each click.
	 */
	final GiftCardEntity.SubPageEntity.FriendlyTipsEntity.EventsEntity entity;

	VCardListLinkSpan(CheckoutVCardListFragment fragment, GiftCardEntity.SubPageEntity.FriendlyTipsEntity.EventsEntity entity) {
		this.fragment = fragment;
		this.entity = entity;
	}

	@Override
	public final void onClick(@NonNull View v) {
		NBSActionInstrumentation.onClickEventEnter(v, VCardListLinkSpan.this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8379, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// A null contract skips only the close call. The route below still starts.
		if (fragment.contract !=null) {
			fragment.contract.closeVCardAdapter(true);
		}
		// The link URL is taken from the entity at click time and routed with the fragment's
		// current context.
		UrlDispatcher.getInstance().route(fragment.getContext(), entity.getLinkUrl()).start();
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public final void updateDrawState(@NonNull TextPaint ds) {
		if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 8380, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
			return;
		}
		// The default drawing sets link colour and underline first, and the underline is then
		// removed.
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
	}
}
