/*
 * Applies a wish-list result on the UI thread. It finds the check box tagged with the product id
 * and sets its checked state from resultCode, showing a toast for non-zero codes. It then copies
 * that state into is_wished of the matching loadedProducts entries. If no tagged check box is
 * found, nothing changes, including loadedProducts.
 */
package com.dangdang.buy2.activities;

import android.widget.CheckBox;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishCheckBoxUpdater implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final WishResultAdapter listener;

    final String productId;

    final int resultCode;

    final String message;

    WishCheckBoxUpdater(WishResultAdapter wishResultAdapter, String productId, int resultCode, String message) {
        this.listener = wishResultAdapter;
        this.productId = productId;
        this.resultCode = resultCode;
        this.message = message;
    }

    @Override
    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4246, new Class[0], Void.TYPE).isSupported) {
            CheckBox checkBox = null;
            boolean wished = true;
            if (this.listener.activity.isGridDisplay) {
                // In grid display, ModeIndexMap.indexMap maps displayMode to a case, so
                // displayMode must be at least 1 and within the array. Case 1 searches
                // productListView, case 2 searches staggeredGridView, and any other value leaves
                // checkBox null.
                switch (ModeIndexMap.indexMap[this.listener.activity.displayMode - 1]) {
                    case 1:
                        checkBox = (CheckBox) this.listener.activity.productListView.findViewWithTag(this.productId);
                        break;
                    case 2:
                        checkBox = (CheckBox) this.listener.activity.staggeredGridView.findViewWithTag(this.productId);
                        break;
                    default:
                        break;
                }
            } else {
                checkBox = (CheckBox) this.listener.activity.productListView.findViewWithTag(this.productId);
            }
            if (checkBox != null) {
                // Code 0 keeps the box checked without a toast. Code 3 shows the favorite_haved
                // toast and also keeps it checked. Any other code shows the given message and
                // unchecks the box.
                if (this.resultCode != 0) {
                    // 3: the product is already in the wish list
                    if (this.resultCode == 3) {
                        ToastManager.getInstance(this.listener.activity.mContext).showText(this.listener.activity.getString(R.string.favorite_haved));
                    } else {
                        ToastManager.getInstance(this.listener.activity).showText(this.message);
                        wished = false;
                    }
                }
                if (checkBox != null) {
                    checkBox.setChecked(wished);
                }
                // Every product whose id matches is updated, so duplicate entries all agree with
                // the box.
                for (BaseProductInfo baseProductInfo : this.listener.activity.loadedProducts) {
                    if (baseProductInfo.id.equals(this.productId)) {
                        baseProductInfo.is_wished = wished;
                    }
                }
            }
        }
    }
}
