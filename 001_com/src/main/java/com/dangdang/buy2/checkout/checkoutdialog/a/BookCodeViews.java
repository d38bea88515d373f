/*
 * Caches the child views of one book code row so binding code can reach them through fields
 * instead of repeated lookups. findViews fills every field from a given root by resource id and
 * casts each one to its declared type.
 */
package com.dangdang.buy2.checkout.checkoutdialog.a;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Plain holder for a row of book code views. All fields start null until findViews looks them up
 * in the row.
 */
public final class BookCodeViews {

	/**
	 * Patch hook field; nothing in this class reads it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
    public TextView title;
    public TextView subtitle;
    public LinearLayout rowLayout;
    public ImageView icon;
    public TextView statusText;
    public EasyTextView actionText;
    public LinearLayout footerLayout;
    public EasyTextView hintText;
    public EasyTextView priceTag;
    public TextView price;
    public EasyTextView tipText;
    public TextView countText;
    public TextView dateText;

    public BookCodeViews() {
    }

    /**
     * Must run before any field is read. The casts assume the row layout uses these widget types
     * for the given ids. An id missing from root leaves its field null, while a view of another
     * type makes the cast throw ClassCastException. Calling it again with a different root
     * overwrites every field.
     */
    public final void findViews(ViewGroup root) {
        title = (TextView) root.findViewById(R.id.product_name);
        subtitle = (TextView) root.findViewById(R.id.tv_product_desc);
        rowLayout = (LinearLayout) root.findViewById(R.id.ll_product_row);
        icon = (ImageView) root.findViewById(R.id.product_image);
        statusText = (TextView) root.findViewById(R.id.tv_bundle_status);
        actionText = (EasyTextView) root.findViewById(R.id.etv_title_more);
        footerLayout = (LinearLayout) root.findViewById(R.id.ll_bundle_footer);
        hintText = (EasyTextView) root.findViewById(R.id.etv_bundle_hint);
        priceTag = (EasyTextView) root.findViewById(R.id.etv_price_tag);
        price = (TextView) root.findViewById(R.id.product_price);
        tipText = (EasyTextView) root.findViewById(R.id.etv_refund_tip);
        countText = (TextView) root.findViewById(R.id.product_count);
        dateText = (TextView) root.findViewById(R.id.tv_presale_date);
    }
}
