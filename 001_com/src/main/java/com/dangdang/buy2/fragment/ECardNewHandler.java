/*
 * Drives ECardFragmentNew's screen after its requests finish, branching on message.what. One value
 * rebuilds the card list from cardRequest, may scroll to a floor and fills the cart list. Another
 * reads cityRequest's cart info, refreshes the total and resubmits the cart while isCartExpanded
 * is set. The remaining handled values animate an add-to-cart and reload city cards, only reload,
 * or only refresh the total. Every branch reads and writes the fragment's fields directly, so each
 * depends on the request behind it having stored its result.
 */
package com.dangdang.buy2.fragment;

import android.os.Message;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.RecyclerSupportAdapter;

public final class ECardNewHandler extends ECardFragmentNew.ActivityHandler {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The Fragment.
     */
    final ECardFragmentNew fragment;

    /**
     * Instantiates a new E card new handler.
     *
     * @param ecfn the ecfn
     */
    ECardNewHandler(ECardFragmentNew ecfn) {
        super();
        this.fragment = ecfn;
    }

    @Override
    public final void handleMessage(Message message) {

        // When a patch handles the message, no branch below runs.
        if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 10693, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        if (message.what == 273) {
            // The adapter receives both the raw entities and the freshly built wrappers, then a
            // full notifyDataSetChanged redraws it.
            this.fragment.cardWrappers = this.fragment.buildCardWrappers(this.fragment.cardRequest.getEntities());
            this.fragment.cardAdapter.setGiftCards(this.fragment.cardRequest.getEntities());
            ((RecyclerSupportAdapter) this.fragment.cardAdapter).replaceAll(this.fragment.cardWrappers);
            this.fragment.cardAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(this.fragment.cardSource)) {
                // A position of -1 skips the scroll; the lookup runs only when cardSource is
                // non-empty.
                int position = ECardFragmentNew.findFloorPosition(this.fragment, this.fragment.cardSource);
                if (position != -1) {
                    ECardFragmentNew.scrollToCardPosition(this.fragment, position);
                }
            }
            // The cart list is built only while uiHandler, its activityRef and the referenced
            // activity are all non-null, because that activity is handed to initCartList.
            if (!(this.fragment.uiHandler == null || this.fragment.uiHandler.activityRef == null || this.fragment
                    .uiHandler.activityRef.get() == null)) {
                ECardFragmentNew.initCartList(this.fragment, this.fragment.isNormalMode, this.fragment.uiHandler.activityRef.get());
            }
        } else if (message.what == 274) {
            this.fragment.cartInfo = this.fragment.cityRequest.getCartInfo();
            // calculateTotal's result becomes the displayed total before any resubmit.
            ECardFragmentNew.updateTotalText(this.fragment, this.fragment.calculateTotal());
            this.fragment.getStatusBarHeight();
            // isCartExpanded is set true by ECardNewLoadClickListener and reset by
            // SettleNewJumpCallback when settlement fails; while it is true, refreshed cart info
            // is submitted again.
            if (this.fragment.isCartExpanded) {
                ECardFragmentNew.submitCart(this.fragment);
            }
        } else if (message.what == 275) {
            if (this.fragment.uiHandler != null) {
                if (this.fragment.uiHandler.activityRef != null && this.fragment.uiHandler.activityRef.get() != null) {
                    if (this.fragment.cartManager != null) {
                        // If the response check fails, the handler returns without animating or
                        // reloading.
                        if (!this.fragment.cartManager.checkResponseAndShowMsg(this.fragment.uiHandler.activityRef
                                .get())) {
                            return;
                        }
                        // On success, addBallImage is animated toward addCartBottomImage; city
                        // cards are then reloaded with this handler as the target for the next
                        // message.
                        this.fragment.animateToView(this.fragment.addBallImage, this.fragment.addCartBottomImage,
                                this.fragment.emptyView);
                        this.fragment.loadCityCards(this);
                    }
                }
            }
        } else if (message.what == 276) {
        } else {
            if (message.what == 277) {
                // Reloads city cards without any animation, with this handler again receiving the
                // result.
                this.fragment.loadCityCards(this);
            } else if (message.what == 278) {
                // Refreshes only the total; the card list is left as it is.
                this.fragment.getStatusBarHeight();
                ECardFragmentNew.updateTotalText(this.fragment, this.fragment.calculateTotal());
            }
        }
    }
}
