/*
 * Binds a product service floor into a single-line FlowLayout. Each service entry becomes an
 * EasyTextView with an icon-font glyph, red when supported and grey otherwise, followed by its
 * description. The event-type tag and the optional rounded corners are applied on every bind. The
 * service items, however, are built only while the flow is empty, so later binds keep the first
 * set. Text size and spacing are converted from dp to pixels once, in the constructor.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductServiceFloor;
import com.dangdang.buy2.magicproduct.widget.RoundedFrameLayout;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ServiceInfoVH extends ComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Starts empty. It gets children only from the loop in bind, and its child count is what
     * blocks any rebuild.
     */
    FlowLayout serviceFlow;
    /**
     * Created lazily and shared by every added item. setMargins writes the same right margin on
     * each pass.
     */
    private ViewGroup.MarginLayoutParams itemLayoutParams;
    @Override
    public final void bind(int pos, Object data) {
        // The cast runs before the patch check, so data that is not a MagicModel throws
        // ClassCastException here.
        final MagicModel model = (MagicModel) data;
        if (PatchProxy.proxy(new Object[]{pos, model}, this, patchRedirect, false, 19471, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.rootView.setTag(model.eventType);
        if (this.roundedEnabled) {
            // Both branches use an 8dp radius. Oversea models pass false, false and the rest pass
            // true, true.
            if (model.isOversea) {
                this.roundedRoot.setRoundedCorners(DensityUtils.dpToPx(this.context, 8.0f), false, false);
            } else {
                this.roundedRoot.setRoundedCorners(DensityUtils.dpToPx(this.context, 8.0f), true, true);
            }
        }
        // Once items exist, a new model does not replace them. Only the tag and corners above are
        // refreshed.
        if (this.serviceFlow.getChildCount() > 0) {
            return;
        }
        // Reaching here requires the model to be a ProductServiceFloor.
        ProductServiceFloor floor = (ProductServiceFloor) model;
        // With no services, the method returns before the white background and second tag are set.
        if (floor.services == null || floor.services.size() == 0) {
            return;
        }
        if (itemLayoutParams == null) {
            itemLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        for (ProductServiceFloor.ServiceInfo s : floor.services) {
            EasyTextView v = new EasyTextView(this.context);
            v.iconText(s.isSupport ? this.context.getString(R.string.icon_font_round_check) : this.context.getString(R.string.icon_font_613))
                    .iconColor(Color.parseColor(s.isSupport ? "#ff463c" : "#A8A8A8"))
                    .text(s.serviceDesc)
                    .iconSize(this.textSize)
                    .textColor(Color.parseColor("#353535"))
                    .spacing(this.lineSpacing).build()
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
            v.setGravity(Gravity.CENTER);
            // The right margin equals textSize in pixels. For example, 11dp at density 3 gives
            // 33px of gap after each item.
            itemLayoutParams.setMargins(0, 0, textSize, 0);
            serviceFlow.addView(v, itemLayoutParams);
        }
        this.rootView.setBackgroundColor(Color.WHITE);
        this.rootView.setTag(model.eventType);
    }

    private View rootView;

    /**
     * Both values are pixels, converted in the constructor from 11dp and 4dp.
     */
    private int textSize, lineSpacing;
    private RoundedFrameLayout roundedRoot;
    private boolean roundedEnabled;

    public ServiceInfoVH(Context context, View rootView, boolean roundedEnabled) {
        super(context, rootView);
        this.rootView = rootView;
        this.roundedEnabled = roundedEnabled;
        this.serviceFlow = (FlowLayout) rootView.findViewById(R.id.flex_service);
        // Single-line mode keeps all service items on one row of the flow.
        this.serviceFlow.setSingleLine(true);
        this.textSize = DensityUtils.dpToPx(context, 11.0f);
        this.lineSpacing = DensityUtils.dpToPx(context, 4.0f);
        this.roundedRoot = (RoundedFrameLayout) rootView.findViewById(R.id.fr_service_root);
    }
}
