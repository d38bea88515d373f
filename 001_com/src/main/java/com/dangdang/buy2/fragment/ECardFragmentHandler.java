/*
 * Applies finished request results to an ECardFragmentNew, switching on message.what. 273 rebuilds
 * the card list from cardRequest, 274 applies the cart result and total, 275 follows an
 * add-to-cart response, 277 refreshes the cart, and 278 recomputes the bottom bar and total. 276
 * and any other code do nothing. Several steps need the fragment's handler.contextRef to still
 * hold a context, and cart refreshes are given this handler.
 */
package com.dangdang.buy2.fragment;

import android.os.Message;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ECardFragmentHandler extends ECardFragmentNew.ECardMessageHandler {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragmentNew fragment;

    ECardFragmentHandler(ECardFragmentNew ecfn){
        super();
        this.fragment = ecfn;
    }

    @Override
    public final void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 12692, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        if (message.what == 273) {
            // The list is built before setData, and the adapter receives both the raw result and
            // the list before notifyDataSetChanged, so the redraw uses matching data.
            this.fragment.cardList = this.fragment.buildCardList(this.fragment.cardRequest.getResult());
            this.fragment.cardAdapter.setCardResult(this.fragment.cardRequest.getResult());
            this.fragment.cardAdapter.setData(this.fragment.cardList);
            this.fragment.cardAdapter.notifyDataSetChanged();
            // With a targetPid set, access$13400 returns a position; only a result other than -1
            // reaches access$14200.
            if (!TextUtils.isEmpty(this.fragment.targetPid)) {
                int i = ECardFragmentNew.access$13400(this.fragment, this.fragment.targetPid);
                if (i != -1) {
                    ECardFragmentNew.access$14200(this.fragment, i);
                }
            }
            // access$14500 runs only when the handler, its contextRef and the referenced context
            // are all non-null.
            if (!(this.fragment.handler == null || this.fragment.handler.contextRef == null || this.fragment.handler.contextRef.get() == null)) {
                ECardFragmentNew.access$14500(this.fragment, this.fragment.cartMode, this.fragment.handler.contextRef.get());
            }
        } else if (message.what == 274) {
            this.fragment.cartResult = this.fragment.cartRequest.getResult();
            ECardFragmentNew.access$15100(this.fragment, this.fragment.calculateCartTotal());
            this.fragment.updateBottomBar();
            // When pendingSettle is set, access$15400 runs after the total and bottom bar have
            // been updated.
            if (this.fragment.pendingSettle) {
                ECardFragmentNew.access$15400(this.fragment);
            }

        } else if (message.what == 275) {
            // The animation and cart refresh run only with a live context and an addCartRequest
            // whose response passes checkResponseAndShowMsg for that context.
            if (this.fragment.handler != null && this.fragment.handler.contextRef != null && this.fragment.handler.contextRef.get() != null
                    && this.fragment.addCartRequest != null
                    && this.fragment.addCartRequest.checkResponseAndShowMsg(this.fragment.handler.contextRef.get())) {
                this.fragment.playAddCartAnimation(this.fragment.animLayer, this.fragment.cartIcon, this.fragment.selectedView);
                this.fragment.refreshCart(this);
            }
        } else if (message.what != 276) {
            if (message.what == 277) {
                this.fragment.refreshCart(this);
            } else if (message.what == 278) {
                // 278 performs the same two updates as 274, in reverse order and without reading
                // cartRequest.
                this.fragment.updateBottomBar();
                ECardFragmentNew.access$15100(this.fragment, this.fragment.calculateCartTotal());
            }
        }
    }
}
