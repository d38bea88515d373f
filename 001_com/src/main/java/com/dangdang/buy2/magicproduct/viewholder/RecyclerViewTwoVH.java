/*
 * Binds a two-row horizontal product grid floor whose products come from
 * ProductAlsoBuyAndBangFloor.alsoBuyProducts. The constructor picks the adapter once, from the
 * KvStore flag product_optimize: MagicProductSmallVHAdapter when the flag is true,
 * MagicProductVHAdapter otherwise, and both are used through IMagicProductVHAdapter. bind sets the
 * title and feeds the adapter. onAttached triggers the tracking call that the chosen adapter type
 * offers.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.adapter.IMagicProductVHAdapter;
import com.dangdang.buy2.magicproduct.adapter.MagicProductSmallVHAdapter;
import com.dangdang.buy2.magicproduct.adapter.MagicProductVHAdapter;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductAlsoBuyAndBangFloor;
import com.dangdang.buy2.magicproduct.model.ProductTitleFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 两行横向商品列表楼层ViewHolder
 */
public class RecyclerViewTwoVH extends ComponentVH implements AttachListener, ClickListenerBinder {
    public static ChangeQuickRedirect changeRedirect;
    private TextView titleView;
    private RecyclerView recyclerView;
    /**
     * Typed by the interface so that either adapter implementation can be fed the same model,
     * listener and products.
     */
    private IMagicProductVHAdapter adapter;
    private FrameLayout titleContainer;
    private EasyTextView rightTitleView;
    private View.OnClickListener clickListener;

    @Override
    public final void bind(int position, Object _model) {
        MagicModel model = (MagicModel) _model;
        if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, changeRedirect, false, 19463, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any model that is not a ProductAlsoBuyAndBangFloor throws ClassCastException here; a
        // null model returns before touching the views.
        ProductAlsoBuyAndBangFloor floor = (ProductAlsoBuyAndBangFloor) model;
        if (floor == null) {
            return;
        }
        if (model.titleFloor != null) {
            bindTitle(model.titleFloor);
        } else {
            titleContainer.setVisibility(View.GONE);
        }
        adapter.setModel(model);
        adapter.setClickListener(clickListener);
        // There is no empty check here, unlike the one-row floors: the adapter receives
        // alsoBuyProducts as it is, null included.
        adapter.setProducts(floor.alsoBuyProducts);
    }

    private void bindTitle(ProductTitleFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeRedirect, false, 19464, new Class[]{ProductTitleFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(floor.titleName);
        // Only the left title is shown; the right title is hidden on every bind, whatever the
        // floor's type.
        rightTitleView.setVisibility(View.GONE);
        titleContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public RecyclerViewTwoVH(Context context, View itemView) {
        super(context, itemView);
        titleView = (TextView) itemView.findViewById(R.id.tv_title_left);
        titleContainer = (FrameLayout) itemView.findViewById(R.id.fl_rcy_title);
        rightTitleView = (EasyTextView) itemView.findViewById(R.id.etv_magic_title_right);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.item_magic_rcy_list);
        // With HORIZONTAL orientation, a span count of 2 gives two rows that scroll sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        // The flag is read once per holder, so a change only affects holders created afterwards.
        if (((KvStore.getInstance().getBoolean("product_optimize")))) {
            adapter = new MagicProductSmallVHAdapter(context, recyclerView);
        } else {
            adapter = new MagicProductVHAdapter(context, recyclerView);
        }
        recyclerView.setAdapter(adapter);
        itemView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onAttached() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19465, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adapter instanceof MagicProductSmallVHAdapter) {
            ((MagicProductSmallVHAdapter) adapter).trackVisibleItems();
        }
        if (adapter instanceof MagicProductVHAdapter) {
            ((MagicProductVHAdapter) adapter).reportExposure();
        }
    }

    @Override
    public void onDetached() {
    }
}
