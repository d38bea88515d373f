/*
 * Connects the gift package dialog adapter with the rest of checkout. Each action first checks
 * isDetached, which is true when the adapter or its dialog fragment is gone, and then forwards the
 * call to the adapter. requestGiftPackData posts the current package selection with the
 * presenter's params. It hands the reply to GiftPackRequestCallback, which calls back into this
 * controller. applyGiftPackage writes a chosen list entry into the adapter's current package
 * entity.
 */
package com.dangdang.buy2.checkout.callback;

import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutGiftPackAdapter;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CurrectGiftPackEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftPackageListEntity;
import com.dangdang.buy2.checkout.payment.GiftPackRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class GiftPackController {
    public static ChangeQuickRedirect patchRedirect;
    private List<GiftPackageListEntity> giftPackList;
    /**
     * Adapter that gives access to the dialog fragment and the presenter. A null adapter counts as
     * detached.
     */
    CheckoutGiftPackAdapter adapter;

    public final List<GiftPackageListEntity> getGiftPackList() {
        return this.giftPackList;
    }

    public final void setGiftPackList(List<GiftPackageListEntity> list) {
        this.giftPackList = list;
    }

    public GiftPackController(CheckoutGiftPackAdapter checkoutGiftPackAdapter) {
        this.adapter = checkoutGiftPackAdapter;
    }

    /**
     * Closes the dialog through the adapter. GiftPackRequestCallback calls this after a successful
     * request has reopened the gift package dialog.
     */
    public final void closeDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10170, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        this.adapter.onClose();
    }

    public final void openBigImage(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 10171, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        this.adapter.showBigImage(str);
    }

    /**
     * enterPage and removePage pass a page key string to the adapter unchanged. Both do nothing
     * when detached.
     */
    public final void enterPage(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 10172, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        this.adapter.setEnterPage(str);
    }

    public final void removePage(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 10173, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        this.adapter.removePage(str);
    }

    public final void requestGiftPackData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10174, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        // The request is built from the dialog's context, the presenter's params and the current
        // package entity. Because isDetached was false just above, the entity is read from the
        // adapter.
        GiftPackRequest giftPackRequest = new GiftPackRequest(this.adapter.getDialogFragment().getContext(), this.adapter.getPresenter().getParams(), getCurrentGiftPackEntity());
        // The request shows loading and uses POST. The callback receives the same request object
        // so that it can read the reply fields.
        giftPackRequest.setShowLoading(true);
        giftPackRequest.setRequestPost(true);
        giftPackRequest.asyncRequest(new GiftPackRequestCallback(this, giftPackRequest));
    }

    /**
     * Returns null when detached; otherwise returns the adapter's current entity, which
     * applyGiftPackage then changes through its setters.
     */
    public final CurrectGiftPackEntity getCurrentGiftPackEntity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10175, new Class[0], CurrectGiftPackEntity.class);
        if (result.isSupported) {
            return (CurrectGiftPackEntity) result.result;
        } else if (isDetached()) {
            return null;
        } else {
            return this.adapter.getCurrectGiftPackEntity();
        }
    }

    public final void applyGiftPackage(GiftPackageListEntity giftPackageListEntity) {
        if (PatchProxy.proxy(new Object[]{giftPackageListEntity}, this, patchRedirect, false, 10176, new Class[]{GiftPackageListEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null entity or a detached adapter leaves the current entity untouched. The package id
        // is turned into a String by concatenation, so an id of 12 becomes "12". Chained setters
        // then copy the price, name, both image URLs and the green flag.
        if (giftPackageListEntity != null && !isDetached()) {
            getCurrentGiftPackEntity().setPackageTypeId(giftPackageListEntity.getPackageId() + "").setPackagePrice(giftPackageListEntity.getPackagePrice()).setPackageName(giftPackageListEntity.getPackageName()).setLittleImageUrl(giftPackageListEntity.getLittleImageUrl()).setBigImageUrl(giftPackageListEntity.getBigImageUrl()).setGreenPackage(giftPackageListEntity.isGreenPackage());
        }
    }

    /**
     * Detached means there is no adapter, or the adapter's getDialogFragment returns null. Each
     * action method above and GiftPackRequestCallback check this first.
     */
    final boolean isDetached() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10177, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (this.adapter == null) {
            return true;
        } else {
            return this.adapter.getDialogFragment() == null;
        }
    }

    public final CheckoutGiftPackAdapter getAdapter() {
        return this.adapter;
    }
}
