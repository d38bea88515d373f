/*
 * Abstract base for the order section views. Each constructor ends in the three-argument one,
 * which inflates the order layout into this view and looks up its parts. Subclasses fill the
 * protected order row, container, description, icon and name views, and hideOrderLayout removes
 * the order row from the layout.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;

public abstract class MyDDBaseView extends LinearLayout {
    protected LinearLayout orderContainer;
    private View rootView;
    protected RelativeLayout orderLayout;
    protected TextView orderDesc;
    protected ImageView allOrderIcon;
    protected TextView allOrderName;
    private FrameLayout shadowLayout;

    /**
     * The one- and two-argument constructors pass null attributes and style 0 down the chain.
     */
    public MyDDBaseView(Context context) {
        this(context, null);
    }

    public MyDDBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDDBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        rootView = LayoutInflater.from(context).inflate(R.layout.my_dd_my_order_fragment_layout, this);
        orderLayout = (RelativeLayout) rootView.findViewById(R.id.my_dd_order_layout);
        orderContainer = (LinearLayout) rootView.findViewById(R.id.my_dd_my_order_layout);
        orderDesc = (TextView) rootView.findViewById(R.id.my_dd_order_des_text);
        allOrderIcon = (ImageView) rootView.findViewById(R.id.my_dd_all_order_icon);
        allOrderName = (TextView) rootView.findViewById(R.id.my_dd_all_order_name);

        shadowLayout = (FrameLayout) rootView.findViewById(R.id.my_dd_shadow);
    }

    protected final void hideOrderLayout() {
        if (null != rootView) {
            // GONE drops the row from the layout, so the rest of the view closes up around it.
            orderLayout.setVisibility(View.GONE);
        }
    }
}
