/*
 * Binds shop rows from one layout and keeps a delete mode that shows or hides each row's delete
 * icon. onBind fills logo, name and, where isSelfShop is false, a grade, and wires the delete icon
 * to ShopCollectionClickListener, which hands the row's ShopCollection to the listener. Switching
 * the mode rebinds every row so the icons follow at once.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ShopCollection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ShopCollectionAdapter extends SuperAdapter<ShopCollection> {

    /**
     * Read in onBind; change it through setDeleteMode so the visible rows are rebound.
     */
    private boolean deleteMode = false;
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Package-private so ShopCollectionClickListener reads it at click time; null until
     * setListener, and then a click does nothing.
     */
    ShopCollectionListener listener;

    public ShopCollectionAdapter(Context context, List<ShopCollection> items) {
        super(context, items, R.layout.agile_shop_collection_item);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ShopCollection item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, quickRedirect, false, 7314, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ShopCollection.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(this.getContext(), item.shopLogo, (ImageView) holder.getView(R.id.logo_iv));
        holder.setText(R.id.name_tv, item.shopName);
        EasyTextView scoreTv = (EasyTextView) holder.getView(R.id.score_tv);
        // Both branches set visibility, since a recycled row may carry the other state.
        if (item.isSelfShop()) {
            ViewUtils.setVisibility(scoreTv, View.GONE);
        } else {
            ViewUtils.setVisibility(scoreTv, View.VISIBLE);
            scoreTv.setContentText((CharSequence) item.shopGrade);
        }
        holder.setVisibility(R.id.delete_shop_iv, this.deleteMode ? View.VISIBLE : View.GONE);
        // A new listener is attached on every bind, even when the icon is GONE, so it always
        // refers to the item now in this row.
        holder.setOnClickListener(R.id.delete_shop_iv, new ShopCollectionClickListener(this, item));
    }

    public final void setDeleteMode(boolean isDeleteMode) {
        if (PatchProxy.proxy(new Object[]{new Byte(isDeleteMode ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 7315, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.deleteMode = isDeleteMode;
        this.notifyDataSetChanged();
    }

    public final boolean isDeleteMode() {
        return this.deleteMode;
    }

    public final void setListener(ShopCollectionListener listener) {
        this.listener = listener;
    }

    public interface ShopCollectionListener {
        void onCollectionSelected(ShopCollection shopCollection);
    }
}
