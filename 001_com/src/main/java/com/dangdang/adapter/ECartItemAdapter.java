/*
 * Binds the rows of a gift-card cart list, showing each card's name, price and editable count,
 * with delete, remove and add buttons. The three buttons share one click listener and carry the
 * row position as their tag, so the listener can find the item. Each count field keeps its current
 * text watcher in its own tag, so the watcher from an earlier bind is detached before the field is
 * filled again.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.model.CartProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ECartItemAdapter extends SuperAdapter<CartProductEntity>{
    // Robust 热修复跳转
    public static ChangeQuickRedirect changeQuickRedirect;
    View.OnClickListener clickListener = new CartItemClickListener2(this);
    CartCallback callback;
    Handler handler;
    public ECartItemAdapter(Context context){
        super(context,null,R.layout.item_cart_gift_card);
    }

    /**
     * Static helper called with the adapter. When no patch handles it, it makes view focusable and
     * hides the soft keyboard for the adapter's context.
     */
    static void focusView(ECartItemAdapter adapter, View view) {
        if (!PatchProxy.proxy(new Object[]{view}, adapter, changeQuickRedirect, false, 365, new Class[]{View.class}, void.class).isSupported) {
            view.setFocusable(true);
            KeyboardUtils.hideSoftInput(adapter.mContext);
        }
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CartProductEntity item) {
        // Only items with type 0 that are not invalid are bound. Other items, and any bind a patch
        // handles, leave the holder untouched.
        if(!PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, item}, this, changeQuickRedirect, false, 364,
                new Class[]{SuperViewHolder.class, int.class, int.class, CartProductEntity.class}, void.class).isSupported
                && item.type == 0 && !item.isInvalid){
            holder.setText(R.id.tv_card_title,item.productName);
            holder.setText(R.id.tv_card_item_price,item.dangdangPrice);
            holder.setTag(R.id.iv_cart_delete,Integer.valueOf(layoutPosition));//when clickListener happened i can
            holder.setTag(R.id.iv_cart_remove,Integer.valueOf(layoutPosition));//find entity by position
            holder.setTag(R.id.iv_cart_add,Integer.valueOf(layoutPosition));
            holder.setOnClickListener(R.id.iv_cart_delete,clickListener);
            holder.setOnClickListener(R.id.iv_cart_remove,clickListener);
            holder.setOnClickListener(R.id.iv_cart_add,clickListener);
            EditText editText = (EditText)holder.getView(R.id.et_card_count);
            // The old watcher is removed before the text is set. Otherwise filling in this item's
            // count would fire a watcher bound to an earlier item, and watchers would pile up on
            // the recycled field.
            if(editText.getTag()!=null){
                editText.removeTextChangedListener((TextWatcher)editText.getTag());
            }
            // A non-zero editingCount, meaning a count still being edited, wins over the saved
            // productCount.
            if(item.editingCount!=0){
                holder.setText(R.id.et_card_count,String.valueOf(item.editingCount));
            }else{
                holder.setText(R.id.et_card_count,String.valueOf(item.productCount));
            }
            // The watcher is added only after the text is set, so setting the count does not
            // trigger it. It is stored as the tag so the next bind can remove it.
            CartCountWatcher countWatcher = new CartCountWatcher(this,item,holder);
            editText.addTextChangedListener(countWatcher);
            editText.setTag(countWatcher);
        }
        return;

    }


    public interface CartCallback{
    }
}
