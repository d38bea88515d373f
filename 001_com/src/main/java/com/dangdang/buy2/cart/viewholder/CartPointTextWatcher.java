/*
 * Keeps the quantity field within the item's limit and 10000, and writes the result to
 * cartItem.buyCount. It then passes unitPoints times buyCount to CartPointVH.access$10900 and
 * notifies the holder's listener. Only afterTextChanged does any work.
 */
package com.dangdang.buy2.cart.viewholder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 购买数量输入框文本变更监听器：控制输入值不超过限购数量和10000，并将输入值写入购买数量
 *
 */
public final class CartPointTextWatcher implements TextWatcher {
    /**
     * 修复补丁用
     */
    public static ChangeQuickRedirect redirector;
    final CartPointVH pointViewHolder;

    /**
     * 构造器
     *
     * @param pointViewHolder 购买数量的ViewHolder
     */
    CartPointTextWatcher(CartPointVH pointViewHolder) {
        this.pointViewHolder = pointViewHolder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int count, int i1) {
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!PatchProxy.proxy(new Object[]{s}, this, redirector, false, 9144, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            String numStr = s.toString();
            if (!TextUtils.isEmpty(numStr)) {
                // Drops one leading zero, so "05" becomes "5". The deletion re-enters
                // afterTextChanged, and this pass then reads s again.
                if (numStr.length() >= 2 && numStr.startsWith("0")) {
                    s.delete(0, 1);
                }
                if (this.pointViewHolder.cartItem != null) {
                    // A limit of zero or below is treated as no limit and is written back to the
                    // item as 10000.
                    if (this.pointViewHolder.cartItem.limitCount <= 0) {
                        this.pointViewHolder.cartItem.limitCount = 10000;
                    }
                    // Expects the field to hold only digits that fit an int; parseInt throws
                    // otherwise.
                    int num = Integer.parseInt(s.toString());
                    int total = Math.min(this.pointViewHolder.cartItem.limitCount, 10000);
                    String originToast = "";
                    // For example, with limit 3 and input 5, total is 3, so num becomes 3 with the
                    // toast "限购3件". Input 12000 with no limit becomes 10000 with the stock-full
                    // toast.
                    if (num > total) {
                        if (num > 10000) {
                            num = 10000;
                            originToast = this.pointViewHolder.context.getResources().getString(R.string.cart_stock_full);
                        } else if (num > this.pointViewHolder.cartItem.limitCount) {
                            num = this.pointViewHolder.cartItem.limitCount;
                            originToast = "限购" + num + "件";
                        }
                        // The watcher is detached while the text is rewritten so setText doesn't
                        // re-run it, then reattached and stored as the view's tag.
                        this.pointViewHolder.numEdit.removeTextChangedListener(this);
                        this.pointViewHolder.numEdit.setText(String.valueOf(num));
                        this.pointViewHolder.numEdit.setSelection(String.valueOf(num).length());
                        this.pointViewHolder.numEdit.addTextChangedListener(this);
                        this.pointViewHolder.numEdit.setTag(this);
                        this.pointViewHolder.cartItem.buyCount = num;
                        ToastManager.getInstance(this.pointViewHolder.context).show(originToast);
                    } else {
                        this.pointViewHolder.cartItem.buyCount = num;
                    }
                    // With 20 unit points and a buy count of 3, this passes 60.
                    CartPointVH.access$10900(this.pointViewHolder, this.pointViewHolder.cartItem.unitPoints * this.pointViewHolder.cartItem.buyCount);
                    if (this.pointViewHolder.listener != null) {
                        this.pointViewHolder.listener.onCountChanged();
                    }
                }
            }
        }
    }
}
