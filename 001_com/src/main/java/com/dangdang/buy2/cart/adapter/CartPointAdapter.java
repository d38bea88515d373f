/*
 * Backs a list of point-priced CartProduct2 products that have quantity buttons. The list arrives
 * through setPoints and can shrink through removePoint, and each of these calls redraws every row.
 * getTotalPoints sums point price times point count over the current list. On bind, each holder
 * gets the shared data-changed listener, plus new increase and decrease listeners built with this
 * adapter, the product and the holder. selectedIndex and pointActionListener are package-visible,
 * and the only methods shown for them are setters.
 */
package com.dangdang.buy2.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.viewholder.CartPointVH;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CartPointAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Passed to every holder. Inflation itself uses the parent's context instead.
     */
    Context context;
    private List<CartProduct2> points;
    private OnDataChangedListener dataChangedListener;
    OnPointActionListener pointActionListener;
    /**
     * Stays 0 until setSelectedIndex is called.
     */
    int selectedIndex;

    public CartPointAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 7267, new Class[]{ViewGroup.class, Integer.TYPE}, CartPointVH.class);
        if (result.isSupported) {
            return (CartPointVH) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_fragment_point_item, parent, false);
        return new CartPointVH(context, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartPointVH vh = (CartPointVH) holder;
        if (PatchProxy.proxy(new Object[]{vh, new Integer(position)}, this, patchRedirect, false, 7268, new Class[]{CartPointVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CartProduct2 product = points.get(position);
        // The listener is handed over before bindData, so it is already in place while the
        // product's data is written.
        vh.setQuantityListener(dataChangedListener);
        vh.bindData(product);
        // New listeners are built on each bind, so a recycled holder's buttons act on the product
        // now at this position.
        vh.addCountButton.setOnClickListener(new QuantityIncreaseListener(this, product, vh));
        vh.minCountButton.setOnClickListener(new QuantityDecreaseListener(this, product, vh));
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7269, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return points != null ? points.size() : 0;
    }

    public final void setPoints(List<CartProduct2> points) {
        if (PatchProxy.proxy(new Object[]{points}, this, patchRedirect, false, 7270, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list is stored by reference, so removePoint and any outside change work on the same
        // list object.
        this.points = points;
        notifyDataSetChanged();
    }

    public final void removePoint(CartProduct2 product) {
        if (PatchProxy.proxy(new Object[]{product}, this, patchRedirect, false, 7271, new Class[]{CartProduct2.class}, Void.TYPE).isSupported) {
            return;
        }
        if (points != null) {
            // Removal uses equals. If the product is not in the list, nothing is removed, but
            // every row is still redrawn.
            points.remove(product);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the stored list itself, so callers can change the adapter's data through it.
     */
    public final List<CartProduct2> getPoints() {
        return points;
    }

    public final void setDataChangedListener(OnDataChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    public final void setPointActionListener(OnPointActionListener pointActionListener) {
        this.pointActionListener = pointActionListener;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Example: two products, one at pointPrice 100 with pointCount 2 and one at 50 with count 1,
     * give 200 + 50 = 250. An empty list gives 0.
     */
    public final int getTotalPoints() {
        int total = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7272, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (!ListUtils.isEmpty(points)) {
            for (CartProduct2 point : points) {
                total += (point.pointPrice * point.pointCount);
            }
        }
        return total;
    }

    /**
     * Carries the product that an action applies to. It is stored in pointActionListener for the
     * listener classes that hold this adapter.
     */
    public interface OnPointActionListener {
        void onPointAction(CartProduct2 data);
    }

    /**
     * Passed to each holder through setQuantityListener on every bind.
     */
    public interface OnDataChangedListener {
        void onDataChanged();
    }
}
