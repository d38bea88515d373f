/*
 * Checks the quantity typed into a reduce-price row's count field after each edit. It strips a
 * leading zero, clamps the value to the product limit and a 10000 cap, and shows a toast tip when
 * clamping happens. It stores the result as the edit count and enables the minus button only above
 * the minimum. The other two text-watcher callbacks do nothing.
 */
package com.dangdang.buy2.cart.viewholder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReducePriceQuantityWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartReducePriceVH viewHolder;

    ReducePriceQuantityWatcher(CartReducePriceVH vh) {
        this.viewHolder = vh;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 7800, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        String quantityStr = s.toString();
        if (!TextUtils.isEmpty(quantityStr)) {
            // Only one zero is deleted per call. Changing the Editable runs this method again on
            // the shorter text, so "007" becomes "07" and then "7".
            if (quantityStr.length() >= 2 && quantityStr.startsWith("0")) {
                s.delete(0, 1);
            }
            if (viewHolder.product != null) {
                // A limit of -1 is rewritten in the product itself to 10000, so later checks treat
                // it as the cap.
                if (viewHolder.product.limitCount == -1) {
                    viewHolder.product.limitCount = 10000;
                }
                int quantity = Integer.parseInt(s.toString());
                int maxNum = Math.min(viewHolder.product.limitCount, 10000);
                // A minCount of 0 or below still gives a minimum of 1.
                int minNum = Math.max(1, viewHolder.product.minCount);
                String tips = "";
                // Example with limitCount 5: typing 8 gives maxNum 5, so quantity becomes 5 and
                // the tip reads "限购5件". Typing 12000 instead hits the 10000 branch and shows the
                // stock-full tip.
                if (quantity > maxNum) {
                    if (quantity > 10000) {
                        tips = viewHolder.context.getResources().getString(R.string.cart_stock_full);
                        quantity = 10000;
                    } else if (quantity > viewHolder.product.limitCount) {
                        quantity = viewHolder.product.limitCount;
                        tips = "限购" + quantity + "件";
                    }
                    // The watcher is detached while the clamped value is written back, so setText
                    // does not re-enter it. It is then re-attached and the cursor is placed at the
                    // end.
                    viewHolder.countEdit.removeTextChangedListener(this);
                    viewHolder.countEdit.setText(String.valueOf(quantity));
                    viewHolder.countEdit.setSelection(String.valueOf(quantity).length());
                    viewHolder.countEdit.addTextChangedListener(this);
                    viewHolder.countEdit.setTag(this);
                    viewHolder.product.editCount = quantity;
                    ToastManager.getInstance(viewHolder.context).showText(tips);
                } else {
                    viewHolder.product.editCount = quantity;
                }
                // Example: with minNum 1, a quantity of 1 disables the minus button and 2 enables
                // it.
                viewHolder.minCountView.setEnabled(quantity > minNum);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
