/*
 * Binds wish-list products into SuperAdapter rows that show an image, name, price, an e-book price
 * line, an e-book badge and stock state. The stock quantity chooses the stock label and the
 * colours of the price and the add-to-cart button. That quantity is also handed, with the item, to
 * the add-cart click handler. setDeleteMode stores a flag and rebinds all rows so each delete icon
 * follows it. Each optional view is set to visible or gone on every bind, so recycled rows never
 * show a former item's state.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.helper.AppConfig;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ProductCollectionAdapter extends SuperAdapter<BaseProductInfo.Wish> {
    /**
     * This is the Robust redirect. A method whose id it supports is run through PatchProxy instead
     * of locally.
     */
    public static ChangeQuickRedirect patchRedirect;

    public ProductCollectionAdapter(Context context, List<BaseProductInfo.Wish> data) {
        super(context, data, R.layout.agile_product_collection_item);
    }

    /**
     * This flag is package-private, read in onBind and set through setDeleteMode.
     */
    boolean deleteMode = false;

    public interface OnWishItemListener {
        void onWishItemClick(BaseProductInfo.Wish item);
    }

    public final void setDeleteMode(boolean deleteMode) {
        // For id 6202, the boolean is passed to PatchProxy boxed as a Byte of 1 or 0.
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (deleteMode ? 1 : 0))}, this, patchRedirect, false, 6202, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (deleteMode ? 1 : 0))}, this, patchRedirect, false, 6202, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        this.deleteMode = deleteMode;
        notifyDataSetChanged();
    }

    public final void setOnWishItemListener(OnWishItemListener listener) {
        mListener = listener;
    }

    OnWishItemListener mListener;

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BaseProductInfo.Wish item) {
        // For id 6201, a redirect that supports it replaces the whole bind.
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 6201, new Class[]{SuperViewHolder.class, int.class, int.class, BaseProductInfo.Wish.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 6201, new Class[]{SuperViewHolder.class, int.class, int.class, BaseProductInfo.Wish.class}, Void.TYPE);
            return;
        }
        com.dangdang.image.ImageLoader.getInstance().load(getContext(), item.image_url, (ImageView) holder.getView(R.id.product_iv));
        holder.setText(R.id.name_tv, item.name);
        holder.setText(R.id.price_tv, PriceFormatter.formatYuan(item.price));
        holder.setVisibility(R.id.delete_product_iv, deleteMode ? View.VISIBLE : View.GONE);
        // Missing or unparseable text falls back to -1, which hides the line. For example, "12.5"
        // shows the e-book price, "0" shows the free label, and "abc" hides it.
        float mEbookPrice = NumberParser.toFloat(item.ebook_price, -1.0F);
        if (mEbookPrice > 0) {
            // The stored price string is inserted through the money_symbol_s format resource
            // rather than the parsed float, so it appears exactly as stored.
            holder.setText(R.id.e_book_tv, "电子书版  ".concat(getContext().getString(R.string.money_symbol_s, item.ebook_price)));
            holder.setVisibility(R.id.e_book_tv, View.VISIBLE);
        } else if (mEbookPrice == 0) {
            holder.setText(R.id.e_book_tv, "电子书版免费");
            holder.setVisibility(R.id.e_book_tv, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.e_book_tv, View.GONE);
        }
        // The badge depends only on is_ebook, regardless of whether an e-book price was parsed.
        if (item.is_ebook) {
            AppConfig.isAvailable();
            holder.setVisibility(R.id.e_book_iv, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.e_book_iv, View.GONE);
        }
        // 0: out of stock, 2: regional purchase only
        final int stockQuantity = item.stock_quantity;
        // The cast requires add_cart_tv to be an EasyTextView in agile_product_collection_item;
        // otherwise binding throws ClassCastException.
        EasyTextView addCartTv = (EasyTextView) holder.getView(R.id.add_cart_tv);
        // When out of stock, the price turns dark and the button turns grey. Every branch sets all
        // three colours because a recycled row would otherwise keep the previous item's colours.
        if (stockQuantity == 0) {
            holder.setText(R.id.stock_tv, "暂时缺货");
            holder.setVisibility(R.id.stock_tv, View.VISIBLE);
            holder.setTextColor(R.id.price_tv, Color.parseColor("#212121"));
            addCartTv.setTextColor(Color.parseColor("#d0d0d0"));
            addCartTv.setStrokeColor(Color.parseColor("#d0d0d0"));
        } else if (stockQuantity == 2) {
            holder.setText(R.id.stock_tv, "区域购买");
            holder.setVisibility(R.id.stock_tv, View.VISIBLE);
            holder.setTextColor(R.id.price_tv, Color.parseColor("#f22b2b"));
            addCartTv.setTextColor(Color.parseColor("#f22b2b"));
            addCartTv.setStrokeColor(Color.parseColor("#f22b2b"));
        } else {
            holder.setVisibility(R.id.stock_tv, View.GONE);
            holder.setTextColor(R.id.price_tv, Color.parseColor("#f22b2b"));
            addCartTv.setTextColor(Color.parseColor("#f22b2b"));
            addCartTv.setStrokeColor(Color.parseColor("#f22b2b"));
        }
        holder.setOnClickListener(R.id.similar_tv, new WishItemClickListener(this, item));
        // The handler receives the same stock quantity this row displayed, together with the item.
        holder.setOnClickListener(R.id.add_cart_view, new WishCollectClickListener(this, stockQuantity, item));
        holder.setOnClickListener(R.id.delete_product_iv, new WishClickListener(this, item));
        // Tapping anywhere on the row goes to a listener that holds this bind's item.
        holder.itemView.setOnClickListener(new ProductUrlClickListener(this, item));
    }

}
