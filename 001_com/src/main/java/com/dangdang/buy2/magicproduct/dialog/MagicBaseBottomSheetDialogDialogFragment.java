/*
 * Base for the product page's bottom-sheet dialogs that ties each sheet to its host
 * MagicProductActivity and that activity's presenter. onAttach stores the activity and onCreate
 * fetches the presenter from it. onViewCreated asks the subclass for its type map before the
 * superclass runs, and onDetach drops the presenter. isDataUnavailable lets subclasses stop early
 * when the page or its product data is gone, and hideSheet closes the sheet.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.core.ui.bottomsheet.BaseBottomSheetDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class MagicBaseBottomSheetDialogDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * Static redirect checked by PatchProxy; when it reports a call as supported, that method's
     * own body does not run.
     */
    public static ChangeQuickRedirect patchRedirect;
    protected MagicPageView presenter;

    protected MagicProductActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 18158, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // The host must be a MagicProductActivity; any other context makes this cast throw
        // ClassCastException.
        this.activity = (MagicProductActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 18159, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Relies on onAttach having set activity, which the fragment lifecycle runs before
        // onCreate.
        this.presenter = this.activity.getPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 18160, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs before the superclass's onViewCreated, so the subclass's type map exists before
        // anything that call does.
        this.initTypeMap();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18161, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetach();
        // Cleared so that isDataUnavailable reports true for any call after detach.
        this.presenter = null;
    }

    public abstract void initTypeMap();

    public final boolean isDataUnavailable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18162, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (this.presenter == null) {
            return true;
        } else {
            // True when the activity is null or finishing, or when the presenter has no Product or
            // no magic product; only a live activity with both present yields false.
            return this.activity != null && !this.activity.isFinishing() ? this.presenter == null || this.presenter.getProduct() == null || this.presenter.getMagicProduct() == null : true;
        }
    }

    public final void hideSheet() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18163, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.hide();
    }
}
