package com.dangdang.buy2.checkout.checkoutdialog.a;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Plain holder for a row of book code views. All fields start null, and nothing in this class
 * assigns them.
 */
public final class BookCodeViews {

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
}
