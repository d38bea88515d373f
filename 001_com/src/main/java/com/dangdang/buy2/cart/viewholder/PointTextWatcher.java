/*
 * Keeps the points quantity field and the holder's point item in step as the user types. After
 * each change it drops a leading zero, clamps the number to the item's purchase limit and to
 * 10000, writes the count to the item, refreshes the shown points, and notifies the quantity
 * listener. Empty text or a missing item ends it early.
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
 * 商品数量输入监听，超出限购或上限时修正数量
 */
public final class PointTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartPointVH holder;

    PointTextWatcher(CartPointVH holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 7761, new Class[]{Editable.class},
                Void.TYPE).isSupported) {
            return;
        }
        String currentCountStr = s.toString();
        if (TextUtils.isEmpty(currentCountStr)) {
            return;
        }

        // Only one leading zero is removed per pass, and the delete edits the Editable in place,
        // so the parse below reads the trimmed text.
        if (currentCountStr.length() >= 2 && currentCountStr.startsWith("0")) {
            s.delete(0, 1);
        }

        if (holder.pointItem == null) {
            return;
        }

        // A limit of zero or less is rewritten on the item itself to 10000, so later passes treat
        // the cap as the limit.
        if (this.holder.pointItem.limitCount <= 0) {
            this.holder.pointItem.limitCount = 10000;
        }

        int currentCount = Integer.parseInt(s.toString());
        int maxCount = Math.min(this.holder.pointItem.limitCount, 10000);

        // For example, limit 5 and input 8 give 5 with a limit toast, and input 12000 with no
        // limit gives 10000 with the stock-full message.
        if (currentCount > maxCount) {
            int finalCurrentCount = currentCount;
            String msg = "";
            if (currentCount > 10000) {
                finalCurrentCount = 10000;
                msg = holder.context.getResources().getString(R.string.cart_stock_full);
            } else if (currentCount > this.holder.pointItem.limitCount) {
                finalCurrentCount = this.holder.pointItem.limitCount;
                msg = "限购" + finalCurrentCount + "件";
            }
            currentCount = finalCurrentCount;
            // The watcher is detached while the corrected text is set, so that change does not
            // re-enter this method. It is then reattached and stored as the field's tag, with the
            // cursor at the end.
            holder.countEdit.removeTextChangedListener(this);
            holder.countEdit.setText(String.valueOf(currentCount));
            holder.countEdit.setSelection(String.valueOf(currentCount).length());
            holder.countEdit.addTextChangedListener(this);
            holder.countEdit.setTag(this);

            this.holder.pointItem.count = currentCount;
            ToastManager.getInstance(holder.context).showText(msg);
        } else {
            this.holder.pointItem.count = currentCount;
        }
        // Points are unit points times the count, so 20 per unit and a count of 3 give 60.
        holder.updatePoints(this.holder.pointItem.unitPoint * this.holder.pointItem.count);

        if (holder.quantityListener != null) {
            holder.quantityListener.onDataChanged();
        }
    }
}
