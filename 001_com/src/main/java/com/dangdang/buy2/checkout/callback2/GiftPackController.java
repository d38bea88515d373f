/*
 * Sits between the gift pack dialog adapter and the submit request. Each action first checks that
 * the adapter and its dialog fragment still exist and does nothing otherwise. It then forwards to
 * the adapter: closing, showing a large image, or adding or removing an entered page name.
 * requestGiftPack builds a POST request from the presenter's params and the current gift pack, and
 * GiftPackCallback closes the dialog on success. selectGiftPack copies the chosen list entry into
 * the adapter's current gift pack entity, which the next request sends.
 */
package com.dangdang.buy2.checkout.callback2;

import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutGiftPackAdapter;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CurrectGiftPackEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftPackageListEntity;
import com.dangdang.buy2.checkout.request.GiftPackSubmitRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * <p>Class: GiftPackController</p>
 */

public class GiftPackController {
    public static ChangeQuickRedirect patchRedirect;

    private CheckoutGiftPackAdapter adapter;

    /**
     * The list the dialog offers; this class only stores and returns it.
     */
    private List<GiftPackageListEntity> giftPackageList;

    public final List<GiftPackageListEntity> getGiftPackageList() {
        return this.giftPackageList;
    }

    public final void setGiftPackageList(List<GiftPackageListEntity> giftPackageList) {
        this.giftPackageList = giftPackageList;
    }

    public GiftPackController(CheckoutGiftPackAdapter adapter) {
        this.adapter = adapter;
    }

    public final void closeGiftPack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8726, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.isPresenterGone()) {
            return;
        }

        this.adapter.onClose();
    }

    public final void showBigImage(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 8727, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (this.isPresenterGone()) {
            return;
        }

        this.adapter.showBigImage(url);
    }

    public final void setEnterPageName(String pageName) {
        if (PatchProxy.proxy(new Object[]{pageName}, this, patchRedirect, false, 8728, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (this.isPresenterGone()) {
            return;
        }

        this.adapter.setEnterPage(pageName);
    }

    public final void removePageName(String pageName) {
        if (PatchProxy.proxy(new Object[]{pageName}, this, patchRedirect, false, 8729, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (this.isPresenterGone()) {
            return;
        }

        this.adapter.removePage(pageName);
    }

    public final void requestGiftPack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8730, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.isPresenterGone()) {
            return;
        }

        // Uses the dialog fragment's context; the isPresenterGone check above ensures the fragment
        // is non-null at this point.
        GiftPackSubmitRequest request = new GiftPackSubmitRequest(this.adapter.getDialogFragment().getContext(), this.adapter.getPresenter().getParams(), this.currentGiftPack());
        request.setShowLoading(true);
        request.setRequestPost(true);
        request.asyncRequest(new GiftPackCallback(this, request));
    }

    /**
     * Returns null when the adapter or its dialog fragment is gone; otherwise the adapter's own
     * entity, which selectGiftPack edits in place.
     */
    public final CurrectGiftPackEntity currentGiftPack() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8731, new Class[0], CurrectGiftPackEntity.class);
        if (result.isSupported) {
            return (CurrectGiftPackEntity) result.result;
        } else if (this.isPresenterGone()) {
            return null;
        } else {
            CurrectGiftPackEntity entity = this.adapter.getCurrectGiftPackEntity();
            return entity;
        }
    }

    public final void selectGiftPack(GiftPackageListEntity data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 8732, new Class[]{GiftPackageListEntity.class}, void.class).isSupported) {
            return;
        }
        if (data == null) {
            return;
        }

        // Each setter returns the entity, so the chain writes every field onto the same current
        // gift pack. The numeric package id is stored as its decimal text, e.g. 12 as "12".
        currentGiftPack().setPackageTypeId(data.getPackageId() + "")
                .setPackagePrice(data.getPackagePrice())
                .setPackageName(data.getPackageName())
                .setLittleImageUrl(data.getLittleImageUrl())
                .setBigImageUrl(data.getBigImageUrl())
                .setGreenPackage(data.isGreenPackage());
    }

    /**
     * True when there is no adapter, or the adapter's dialog fragment is null.
     */
    final boolean isPresenterGone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8733, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            boolean gone;
            if (this.adapter == null) {
                gone = true;
            } else {
                gone = this.adapter.getDialogFragment() == null;
            }

            return gone;
        }
    }

    public final CheckoutGiftPackAdapter getAdapter() {
        return this.adapter;
    }
}
