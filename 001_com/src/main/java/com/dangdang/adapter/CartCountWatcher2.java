/*
 * Turns what the user types into a cart row's count field into a bounded quantity on the row's
 * CartProductEntity, and tells the cart adapter when that quantity differs from the stored product
 * count. Only onTextChanged does work; the before and after callbacks are empty. The entity, view
 * holder and adapter are fixed at construction, so each watcher serves one row.
 */
package com.dangdang.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.CartProductEntity;
import com.dangdang.utils.ZeroPrefixChecker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 购物车数量输入监听
 */
public final class CartCountWatcher2 implements TextWatcher {

	public static ChangeQuickRedirect patchRedirect; /*robust_generate_code*/
	
	/** The entity. */
	final CartProductEntity entity;

	/** The holder. */
	final SuperViewHolder holder;

	/** The adapter. */
	final ECartItemAdapter adapter;

	CartCountWatcher2(ECartItemAdapter adapter, CartProductEntity entity,
					  SuperViewHolder holder) {
		this.adapter = adapter;
		this.entity = entity;
		this.holder = holder;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// If the patch redirect reports this call as supported, the method returns and none of the
		// normalizing below runs.
		if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, patchRedirect, false, 342, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Empty text, or text the checker flags as zero-prefixed, falls back to a count of 1, and
		// the field is rewritten to "1".
		if (TextUtils.isEmpty(s) || ZeroPrefixChecker.isZeroPrefixed(s.toString())) {
			entity.editingCount = 1;
			holder.setText(R.id.et_card_count, "1");
		} else {
			entity.editingCount = Integer.valueOf(s.toString());
			// Counts above 9999 are clamped: typing "12000" stores 9999, rewrites the field to
			// "9999" and shows the limit toast.
			if (entity.editingCount > 9999) {
				entity.editingCount = 9999;
				holder.setText(R.id.et_card_count, "9999");
				ToastManager.getInstance(adapter.mContext).showText("最大不能超过9999个！");
			}
		}
		// Only a change against productCount notifies the handler, so retyping the current count
		// sends no message.
		if (entity.editingCount != entity.productCount) {
			// ask the cart to update the count
			adapter.handler.sendEmptyMessage(278);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
