/*
 * Inflates a product-item layout into this LinearLayout and keeps references to its header, image,
 * text and layout children in public fields, so callers set their content directly instead of
 * looking the views up again.
 */
package com.dangdang.discovery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.discovery.DiscoveryResources;

public class MumBabyProductItemView extends LinearLayout {
    public TextView brandText;
    public LinearLayout infoLayout;
    public TextView commentText;
    public LinearLayout bottomLayout;
    public Context context;
    public LinearLayout headerLayout;
    public ImageView productImage;
    public TextView titleText;
    public TextView priceText;
    public TextView originalPriceText;
    public TextView salesText;
    public TextView tagText;
    /**
     * Only this two-argument constructor exists, so the view is created from XML or with an
     * explicit AttributeSet.
     */
    public MumBabyProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // Passing this as the root attaches the inflated children to this view and returns this
        // view itself, so each findViewById below searches this view's own subtree; an id that is
        // not found gives null, and the cast keeps it null.
        View view = LayoutInflater.from(context).inflate(DiscoveryResources.LayoutRes2.mum_baby_product_item, this);
        this.headerLayout = ((LinearLayout) view.findViewById(DiscoveryResources.IdRes2.item_header_layout));
        this.productImage = ((ImageView) view.findViewById(DiscoveryResources.IdRes2.item_product_image));
        this.titleText = ((TextView) view.findViewById(DiscoveryResources.IdRes2.item_title));
        this.priceText = ((TextView) view.findViewById(DiscoveryResources.IdRes2.item_price));
        this.originalPriceText = ((TextView) view.findViewById(DiscoveryResources.IdRes2.item_original_price));
        this.salesText = ((TextView) view.findViewById(DiscoveryResources.IdRes2.item_sales));
        this.tagText = ((TextView) view.findViewById(DiscoveryResources.IdRes2.item_tag));
        this.bottomLayout = ((LinearLayout) view.findViewById(DiscoveryResources.IdRes2.item_bottom_layout));
        this.commentText = ((TextView) view.findViewById(DiscoveryResources.IdRes2.item_comment));
        this.infoLayout = ((LinearLayout) view.findViewById(DiscoveryResources.IdRes2.item_info_layout));
        this.brandText = ((TextView) view.findViewById(DiscoveryResources.IdRes2.item_brand));
    }
}
