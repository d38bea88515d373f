/*
 * Watches the quantity field of one cart row and turns each edit into a pending count in the row's
 * CartProductEntity. Every change is held to the range 1 to 9999 and stored in editingCount. When
 * it differs from the saved productCount, message 278 goes to the adapter's handler.
 */
package com.dangdang.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.CartProductEntity;
import com.dangdang.utils.StringChecker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public final class CartCountWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeRedirect;
    final ECartItemAdapter adapter;
    final CartProductEntity entity;
    final SuperViewHolder holder;

    CartCountWatcher(ECartItemAdapter adapter, CartProductEntity entity, SuperViewHolder holder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // When PatchProxy reports the call as supported, the whole body is skipped.
        if (PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeRedirect, false, 366, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Empty text or a leading zero resets the count to 1, so "", "0" and "05" all end as 1 and
        // the field shows "1".
        if (TextUtils.isEmpty(s) || StringChecker.startsWithZero(s.toString())) {
            entity.editingCount = 1;
            holder.setText(R.id.et_card_count, "1");
        } else {
            entity.editingCount = Integer.valueOf(s.toString());
            // Example: typing 12345 parses to 12345, is clamped to 9999, the field is rewritten to
            // "9999" and a toast states the limit.
            if (entity.editingCount > 9999) {
                entity.editingCount = 9999;
                holder.setText(R.id.et_card_count, "9999");
                ToastManager.getInstance(adapter.mContext).show("最大不能超过9999个！");
            }
        }
        // Retyping the already saved count sends nothing; only a real difference is reported.
        if (entity.editingCount != entity.productCount) {
            adapter.handler.sendEmptyMessage(278);
        }
    }
}
