/*
 * Feeds a RecyclerView with the products of the checkout model's product order, plus an optional
 * dismissible tip row at the top and one warning row after the products. getItemCount derives the
 * row count from the product list and caches it in itemCount. getItemViewType and onBindViewHolder
 * then use that cached count to map positions to rows, so they rely on getItemCount having run
 * since the last data change. setTopTips stores the tip data, turns the tip row on and refreshes;
 * the tip holder's close control calls back into onClick, which turns the row off again. Every
 * holder is bound through BinderCallback with a product (or null for the tip), the presenter and
 * its position.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.BinderCallback;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.CheckoutProductsDialogTipVH;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.MoreProductItemViewHolder;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.MoreWarnItemViewHolder;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.OrdersEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class MoreProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Redirect consulted by every PatchProxy.proxy call below; when that call reports isSupported,
     * the method returns the redirect's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private CheckoutListModel checkoutModel;
    private CheckoutContract.Presenter<CheckoutListModel> listener;
    /**
     * Decides whether position 0 is the tip row; while true it adds one to itemCount and shifts
     * every product down one position.
     */
    private boolean showTopTips = false;
    private boolean expanded = false;
    /**
     * Handed to the tip holder when the holder is created, not when it is bound.
     */
    private OrdersEntity.ProductListEntity.TopTipsEntity topTips;
    /**
     * Written only by getItemCount: the product count plus one for the warning row, plus one more
     * while the tip row shows.
     */
    private int itemCount;

    public MoreProductAdapter(CheckoutContract.Presenter<CheckoutListModel> listener, CheckoutListModel checkoutModel) {
        this.listener = listener;
        this.checkoutModel = checkoutModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 8514,
                new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        RecyclerView.ViewHolder holder = null;
        // Type 102 builds the tip row and registers this adapter as its close listener, 101 builds
        // the warning row, and any other type (100) builds a product row.
        if (viewType == 102) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_dialog_tip_view_item, parent, false);
            holder = new CheckoutProductsDialogTipVH(view, topTips);
            ((CheckoutProductsDialogTipVH) holder).setCloseListener(this);
        } else if (viewType == 101) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_dialog_more_warn_layout, parent, false);
            holder = new MoreWarnItemViewHolder(view, listener);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_dialog_more_recycler_view_item, parent, false);
            holder = new MoreProductItemViewHolder(view, listener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 8515,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // The trailing warning row binds the last product; the top tip row, when shown, shifts products by one.
        if (showTopTips) {
            // With 3 products and the tip, itemCount is 5: position 0 binds null, positions 1 and
            // 2 bind products 0 and 1, and positions 3 and 4 both bind product 2 (itemCount - 3).
            if (position >= itemCount - 2) {
                ((BinderCallback) holder).bind(checkoutModel.getProductOrder().getProductList().getProducts().get(itemCount - 3), listener, position);
            } else if (position != 0) {
                ((BinderCallback) holder).bind(checkoutModel.getProductOrder().getProductList().getProducts().get(position - 1), listener, position);
            } else {
                ((BinderCallback) holder).bind(null, listener, position);
            }
        } else {
            // Without the tip, 3 products give itemCount 4: positions 0 and 1 bind products 0 and
            // 1, and position 2 and the warning row at 3 both bind product 2 (itemCount - 2).
            if (position >= itemCount - 2) {
                ((BinderCallback) holder).bind(checkoutModel.getProductOrder().getProductList().getProducts().get(itemCount - 2), listener, position);
            } else {
                ((BinderCallback) holder).bind(checkoutModel.getProductOrder().getProductList().getProducts().get(position), listener, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8516, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null model yields no rows and leaves itemCount at its last value.
        if (checkoutModel != null) {
            if (showTopTips) {
                itemCount = checkoutModel.getProductOrder().getProductList().getProducts().size() + 2;
            } else {
                itemCount = checkoutModel.getProductOrder().getProductList().getProducts().size() + 1;
            }
            return itemCount;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last row, itemCount - 1, is the warning type; otherwise position 0 is the tip while
        // it shows, and every other row is a product.
        if (position >= itemCount - 1) {
            return 101;
        }
        if (showTopTips && position == 0) {
            return 102;
        }
        return 100;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8517, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A view tagged 0 is the tip's close control; clearing the flag drops the tip row, and the
        // full refresh recounts and shifts every product up one position.
        if ((int) v.getTag() == 0) {
            showTopTips = false;
            notifyDataSetChanged();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void setTopTips(OrdersEntity.ProductListEntity.TopTipsEntity topTips) {
        if (PatchProxy.proxy(new Object[]{(byte) 1, topTips}, this, changeQuickRedirect, false, 8518,
                new Class[]{boolean.class, OrdersEntity.ProductListEntity.TopTipsEntity.class}, void.class).isSupported) {
            return;
        }
        // Any call shows the tip row, even with null tips; the refresh makes getItemCount add the
        // extra row.
        this.topTips = topTips;
        showTopTips = true;
        notifyDataSetChanged();
    }
}
