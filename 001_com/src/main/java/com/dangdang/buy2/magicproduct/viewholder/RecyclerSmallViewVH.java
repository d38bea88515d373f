/*
 * Binds a single-row horizontal product list floor with an optional title bar and divider. bind
 * shows the title through bindTitle or hides its container. When products exist, bind then gives
 * the model, the shared clickListener and the products to a MagicProductSmallVHAdapter. The
 * adapter is created with attach callbacks paused; onDetached unpauses them and onAttached asks it
 * to track visible items.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.adapter.MagicProductSmallVHAdapter;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductTitleFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 列表楼层ViewHolder
 */
public class RecyclerSmallViewVH extends ComponentVH implements AttachListener, ClickListenerBinder {
    public static ChangeQuickRedirect changeRedirect;
    private TextView titleView;
    private EasyTextView rightTitleView;
    private View.OnClickListener clickListener;
    private RecyclerView recyclerView;
    private MagicProductSmallVHAdapter adapter;
    private FrameLayout titleContainer;
    /**
     * One dp in pixels, computed once in the constructor and used for the type-2 badge radius and
     * padding; e.g. if dpToPx gives 3, the padding is 6 px per side.
     */
    private int unitPx;
    //分割线
    private View divider;

    @Override
    public final void bind(int position, Object _model) {
        MagicModel model = (MagicModel) _model;
        if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, changeRedirect, false, 19459, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing titleFloor hides the whole title bar, while the right title keeps its last
        // state.
        if (model.titleFloor != null) {
            bindTitle(model.titleFloor);
        } else {
            titleContainer.setVisibility(View.GONE);
        }
        // Null or empty products return before the adapter and listener are touched, so these
        // keep their state from the previous bind.
        if (model.products == null || model.products.size() == 0) {
            ViewUtils.setVisibility(divider, model.showDivider ? View.VISIBLE : View.GONE);
            return;
        }
        adapter.setModel(model);
        // The adapter gets the listener current at this moment, so setClickListener must come
        // before bind for rows to receive it.
        adapter.setClickListener(clickListener);
        // Products are set on every bind, together with the model and listener.
        adapter.setProducts(model.products);

        if (model.showDivider) {
            ViewUtils.setVisibility(divider, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(divider, View.GONE);
        }
    }

    private void bindTitle(ProductTitleFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeRedirect, false, 19460, new Class[]{ProductTitleFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(floor.titleName);
        // Padding and visibility are reset first because a recycled holder may still carry the
        // type-2 padding or a GONE state from an earlier floor.
        rightTitleView.setPadding(0, 0, 0, 0);
        rightTitleView.setVisibility(View.VISIBLE);
        // Type 1 is a grey clickable link with an arrow icon, type 2 a non-clickable white badge
        // on a translucent grey shape, and type 0 hides the right title; any other value keeps the
        // text, colour, background and listener from the previous bind.
        switch (floor.type) {
            case 1:
                rightTitleView.text(floor.titleRight)
                        .icon(context.getString(R.string.icon_font_arrow_right)).apply()
                        .setTextColor(Color.parseColor("#a0a0a0"));
                rightTitleView.setOnClickListener(clickListener);
                rightTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(context, 13.0F));
                // The view's plain tag carries eventType; type 2 does not reset it.
                rightTitleView.setTag(floor.eventType);
                // setBackground exists from API 16 (JELLY_BEAN), and older devices use the
                // deprecated setBackgroundDrawable; clearing the background removes a badge shape
                // left by an earlier type-2 bind.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    rightTitleView.setBackground(null);
                } else {
                    rightTitleView.setBackgroundDrawable(null);
                }
                break;
            case 2:
                // radius is called twice, with 2.0 and then unitPx, before the shape is applied to
                // the view.
                ShapeBuilder.create().solidColor(Color.parseColor("#59878787")).radius(2.0F).radius((float) unitPx)
                        .into(rightTitleView);
                rightTitleView.setText(floor.titleRight);
                rightTitleView.setTextColor(Color.WHITE);
                rightTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(context, 11.0F));
                rightTitleView.setPadding(unitPx * 2, unitPx * 2, unitPx * 2, unitPx * 2);
                // Removing the listener stops the badge from firing the link listener set by an
                // earlier type-1 bind.
                rightTitleView.setOnClickListener(null);
                break;
            case 0:
                rightTitleView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        titleContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public RecyclerSmallViewVH(Context context, View itemView) {
        super(context, itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.item_magic_rcy_list);
        titleView = (TextView) itemView.findViewById(R.id.tv_title_left);
        rightTitleView = (EasyTextView) itemView.findViewById(R.id.etv_magic_title_right);
        unitPx = DensityUtils.dpToPx(context, 1.0F);
        titleContainer = (FrameLayout) itemView.findViewById(R.id.fl_rcy_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        adapter = new MagicProductSmallVHAdapter(context, recyclerView);
        // Callbacks are paused before the adapter is attached to the RecyclerView and stay paused
        // until onDetached.
        adapter.setAttachCallbacksPaused(true);
        recyclerView.setAdapter(adapter);
        divider = itemView.findViewById(R.id.v_divider);
    }

    @Override
    public void onAttached() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19461, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adapter != null) {
            adapter.trackVisibleItems();
        }
    }

    @Override
    public void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19462, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adapter != null) {
            adapter.setAttachCallbacksPaused(false);
        }
    }
}
