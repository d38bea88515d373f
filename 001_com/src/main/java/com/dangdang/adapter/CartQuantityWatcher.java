/*
 * Keeps a cart card's count in step with what the user types in its quantity field. On each change
 * it parses the text into card.count, forcing empty input or input starting with "0" to 1 and
 * anything above 9999 to 9999. In those cases it rewrites the field, and it then sends message 278
 * to the adapter's handler. Rewriting the field from inside onTextChanged fires this watcher again
 * with the new text.
 */
package com.dangdang.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.EntityCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CartQuantityWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final CartItemAdapter adapter;
    final EntityCard card;
    final EditText editText;

    CartQuantityWatcher(CartItemAdapter adapter, EntityCard card, EditText editText) {
        this.adapter = adapter;
        this.card = card;
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, patchRedirect, false, 200, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            if (!TextUtils.isEmpty(s)) {
                CartItemAdapter cartItemAdapter = this.adapter;
                String obj = s.toString();
                // Input starting with "0" is reset to a quantity of 1
                PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, cartItemAdapter, CartItemAdapter.changeQuickRedirect, false, 199, new Class[]{String.class}, Boolean.TYPE);
                // The condition is true when the text is accepted. If a patch handles the
                // adapter's check, a true result from it means reset; otherwise the first
                // character is tested against "0".
                if (!result.isSupported ? !obj.substring(0, 1).equals("0") : !((Boolean) result.result).booleanValue()) {
                    // More than four characters, all digits, becomes 10000 without parsing, so
                    // long digit strings are not parsed into an int. For example, "123456" gives
                    // 10000, which the check below clamps to 9999.
                    this.card.count = (s.length() > 4 && TextUtils.isDigitsOnly(s)) ? 10000 : Integer.valueOf(s.toString());
                    if (this.card.count > 9999) {
                        this.card.count = 9999;
                        this.editText.setText("9999");
                        ToastManager.getInstance(this.adapter.mContext).show("最大不能超过9999个！");
                    }
                } else {
                    // For example, "05" or "0" lands here and becomes 1. setText("1") re-enters
                    // this method with "1", which is then accepted unchanged.
                    this.card.count = 1;
                    this.editText.setText("1");
                }
            } else {
                // Clearing the field also resets the count to 1, so the card is not left at 0
                // through this path.
                this.card.count = 1;
                this.editText.setText("1");
            }
            this.adapter.handler.sendEmptyMessage(278);
        }
    }
}
