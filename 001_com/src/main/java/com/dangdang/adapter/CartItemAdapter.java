/*
 * Binds gift card rows in a cart list: title, price, a quantity field and delete, remove and add
 * buttons. The three buttons share one click listener and each carries the row's card as its tag.
 * The quantity field gets a watcher built for the row's card. setHandler stores a Handler in a
 * package-visible field.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.model.EntityCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CartItemAdapter extends SuperAdapter<EntityCard> {
    public static ChangeQuickRedirect changeQuickRedirect;
    Handler handler;
    View.OnClickListener quantityClickListener = new CartItemClickListener(this);

    // Makes the view focusable again and hides the soft keyboard
    final void releaseInput(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 198, new Class[]{View.class}, Void.TYPE).isSupported) {
            view.setFocusable(true);
            KeyboardUtils.hide(this.mContext);
        }
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, EntityCard card) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), card}, this, changeQuickRedirect, false, 197, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, EntityCard.class}, Void.TYPE).isSupported) {
            holder.setText(R.id.tv_card_title, card.title);
            holder.setText(R.id.tv_card_item_price, card.price);
            // Tags are reset on every bind, so a reused row's buttons hold the current card rather
            // than a previous one.
            holder.setTag(R.id.iv_cart_delete, card);
            holder.setTag(R.id.iv_cart_remove, card);
            holder.setTag(R.id.iv_cart_add, card);
            holder.setOnClickListener(R.id.iv_cart_delete, this.quantityClickListener);
            holder.setOnClickListener(R.id.iv_cart_remove, this.quantityClickListener);
            holder.setOnClickListener(R.id.iv_cart_add, this.quantityClickListener);
            EditText editText = (EditText) holder.getView(R.id.et_card_count);
            // The previous bind's watcher is kept in the EditText tag and removed before setText,
            // so setting the count does not notify a watcher built for an earlier card; the new
            // watcher is added only after setText, so it does not see this initial value either.
            if (editText.getTag() != null) {
                editText.removeTextChangedListener((TextWatcher) editText.getTag());
            }
            editText.setText(String.valueOf(card.count));
            CartQuantityWatcher watcher = new CartQuantityWatcher(this, card, editText);
            editText.addTextChangedListener(watcher);
            editText.setTag(watcher);
        }
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Passes a null item list and the single gift card row layout.
     */
    public CartItemAdapter(Context context) {
        super(context, null, R.layout.item_cart_gift_card);
    }
}
