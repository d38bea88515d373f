/*
 * A list cell that shows one hot-selling item: its picture, title and price, plus a bought count
 * for brand items. Tapping the cell opens the item's product page. Construction inflates the cell
 * layout and makes its inner root the click target. bind fills the views from a model, and
 * setTrackInfo stores the position and source that a tap passes on to page navigation. Most
 * methods first let the patch proxy take over the call and return early when it does.
 */
package com.dangdang.buy2.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.common.model.BaseModel;
import com.dangdang.buy2.common.model.BrandModel;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class HotSaleView extends RelativeLayout implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    private View layout;
    private ImageView image;
    private TextView nameView;
    private TextView priceView;
    private TextView salesVolumeView;

    /**
     * Set only when bind receives a BrandModel; while it is null, taps do nothing.
     */
    private BrandModel product;
    private int position;
    private String source;

    public HotSaleView(Context context) {
        super(context);
        initView();
    }

    public HotSaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HotSaleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 9915, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.view_hot_sale, this);
        layout = findViewById(R.id.hotSaleLayout);
        image = (ImageView) findViewById(R.id.imageview);
        nameView = (TextView) findViewById(R.id.name_tv);
        priceView = (TextView) findViewById(R.id.price_tv);
        salesVolumeView = (TextView) findViewById(R.id.sales_volume_tv);
        // The listener is set on the inflated root view rather than on this layout, which is why
        // onClick compares the clicked view against layout.
        layout.setOnClickListener(this);
    }



    public final void bind(BaseModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, redirect, false, 9916, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (model == null) {
            return;
        }
        priceView.setText(model.price);
        nameView.setText(model.title);
        ImageLoader.getInstance().load(getContext(), model.imageUrl, image);

        // A plain BaseModel fills only the shared views and leaves product and the bought count as
        // they were.
        if (model instanceof BrandModel) {
            product = (BrandModel) model;
            String salesVolume = product.remark;
            // An empty or missing remark shows as 0, so the text reads "0人已买" instead of the bare
            // suffix.
            if (CommonUtils.isEmptyString(salesVolume)) {
                salesVolume = "0";
            }
            salesVolumeView.setText(salesVolume + "人已买");
        }
    }

    public final void setTrackInfo(int position, String source) {
        this.position = position;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        // Every return path below calls onClickEventExit to pair with this enter call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 9917, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (product == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (view == layout) {
            // Without a product id no URL can be built, so the tap is ignored.
            if (!TextUtils.isEmpty(product.productId)) {
                String url = NormalActivity.generateProductAction(product.productId);
                PageNavigator.openPageFull(getContext(), url, position, null, source);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
