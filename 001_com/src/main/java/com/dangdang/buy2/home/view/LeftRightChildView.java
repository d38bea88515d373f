/*
 * Shows one product from a ProductRow: a square image, an optional title, and rank, price and
 * joinText fields that are shown only when non-empty. setItemWidth must be called before bindItem,
 * because every bind resizes the image area from the stored width. Each bind also installs a new
 * LeftRightChildClickListener holding this view, the row and its position.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.ProductRow;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LeftRightChildView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View container, imageLayout;

    private ImageView imageView;
    private TextView rankView, numView, titleView;
    private EasyTextView priceView;
    BaseFloor info;
    /**
     * Side length of the square image area, 0 until setItemWidth is called. With 0 the image area
     * collapses to zero size.
     */
    private int itemWidth;

    public LeftRightChildView(Context context) {
        super(context);
        initView();
    }

    public LeftRightChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LeftRightChildView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Inflates home_left_right_child_view and caches its child views. No click listener is set
     * here; bindItem attaches one on each bind.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14520, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.home_left_right_child_view, this);
        container = findViewById(R.id.container);
        imageLayout = findViewById(R.id.img_layout);
        imageView = (ImageView) findViewById(R.id.img_iv);
        rankView = (TextView) findViewById(R.id.rank_tv);
        numView = (TextView) findViewById(R.id.num_tv);
        titleView = (TextView) findViewById(R.id.title_tv);
        priceView = (EasyTextView) findViewById(R.id.price_tv);
    }

    /**
     * Fills the views from productRow, whose fields are read without a null check on the row
     * itself. pos goes only to the click listener.
     */
    public final void bindItem(ProductRow productRow, boolean hideTitle, int pos) {
        if (PatchProxy.proxy(new Object[]{productRow, Byte.valueOf(hideTitle ? (byte) 1 : (byte) 0), Integer.valueOf(pos)}, this, changeQuickRedirect, false, 14521, new Class[]{ProductRow.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Reapplies itemWidth on each bind, so a width changed between binds takes effect on the
        // next bind.
        adjustItemSize();
        ImageLoader.getInstance().load(getContext(), productRow.imgUrl, imageView);


        if (hideTitle) {
            titleView.setVisibility(GONE);
        } else {
            // A null or empty subtitle becomes an empty string, so a recycled row does not keep
            // the previous title.
            titleView.setText(StringUtils.isEmpty(productRow.subTitle) ? "" : productRow.subTitle);
            titleView.setVisibility(VISIBLE);
        }
        // Each optional field sets visibility in both branches, so values from an earlier row
        // never stay visible.
        if (!StringUtils.isEmpty(productRow.rank)) {
            rankView.setText(productRow.rank);
            rankView.setVisibility(VISIBLE);
        } else {
            rankView.setVisibility(GONE);
        }
        if (!StringUtils.isEmpty(productRow.price)) {
            priceView.setContentText(productRow.price);
            priceView.setVisibility(VISIBLE);
        } else {
            priceView.setVisibility(GONE);
        }
        if (!StringUtils.isEmpty(productRow.joinText)) {
            numView.setText(productRow.joinText);
            numView.setVisibility(VISIBLE);
        } else {
            numView.setVisibility(GONE);
        }
        // Replaces any earlier listener so a tap always refers to the row and position of the
        // latest bind.
        container.setOnClickListener(new LeftRightChildClickListener(LeftRightChildView.this, productRow, pos));
    }

    /**
     * Makes the image area square, using itemWidth for both width and height. A width of 300 gives
     * a 300 by 300 area.
     */
    private void adjustItemSize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14522, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = imageLayout.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        imageLayout.setLayoutParams(layoutParams);
    }

    public final void setItemWidth(int w) {
        this.itemWidth = w;
    }

    public final void setInfo(BaseFloor info) {
        this.info = info;
    }
}
