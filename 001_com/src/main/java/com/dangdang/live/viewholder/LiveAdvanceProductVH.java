/*
 * Binds one product row in the advance list: name, image, formatted price, and two tags whose
 * visibility follows the product's flags. The last row of a group gets a 12dp bottom margin and a
 * background with rounded bottom corners. Other rows get zero margin and plain white, which also
 * clears styling left over from a recycled last row. The holder itself is the click listener for
 * both the cart button and the whole row, and each click becomes a URL action carrying the bound
 * product id.
 */
package com.dangdang.live.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.live.R;
import com.dangdang.live.model.DDLiveProductEntity;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class LiveAdvanceProductVH extends DDCommonVH implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView fullReduceTag;
    private TextView nameText;
    private TextView priceText;
    /**
     * Set in onBind and read by onClick to build the product id into the action URL.
     */
    private DDLiveProductEntity product;
    private EasyTextView cartButton;
    private CustomRoundAngleImageView productImage;
    private TextView selfOperatedTag;

    @Override
    public void onBind(int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i), (DDLiveProductEntity) obj}, this, changeQuickRedirect, false, 35887, new Class[]{Integer.TYPE, DDLiveProductEntity.class}, Void.TYPE).isSupported) {
            this.product = (DDLiveProductEntity) obj;
            this.nameText.setText(this.product.productName);
            ImageLoader.getInstance().load(this.context, this.product.productImg, this.productImage);
            this.priceText.setText(PriceFormatter.formatPrice(this.product.productPrice));
            // Both branches set the margin and the background explicitly, so a recycled holder
            // never keeps the other branch's state.
            if (this.product.isLast) {
                ((RecyclerView.LayoutParams) this.root.getLayoutParams()).bottomMargin = DensityUtils.dpToPx(this.context, 12);
                this.root.setBackgroundResource(R.drawable.bg_advance_product_bottom_radius);
            } else {
                ((RecyclerView.LayoutParams) this.root.getLayoutParams()).bottomMargin = DensityUtils.dpToPx(this.context, 0);
                this.root.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            // The tag shows only when show_dangdangsale is exactly the string "1". Calling equals
            // on the literal also means a null field hides the tag instead of throwing.
            ViewUtils.setVisibility(this.selfOperatedTag, "1".equals(this.product.show_dangdangsale) ? View.VISIBLE : View.GONE);
            ViewUtils.setVisibility(this.fullReduceTag, this.product.hasReductionSale() ? View.VISIBLE : View.GONE);
            // The listeners are set on every bind, but they point at this holder, which reads the
            // current product only at click time.
            this.cartButton.setOnClickListener(this);
            this.root.setOnClickListener(this);
        }
    }

    public LiveAdvanceProductVH(Context context, View view) {
        super(context, view);
        this.nameText = (TextView) view.findViewById(R.id.tv_product_name);
        this.selfOperatedTag = (TextView) view.findViewById(R.id.tv_tag_ziying);
        this.fullReduceTag = (TextView) view.findViewById(R.id.tv_tag_full_reduce);
        this.productImage = (CustomRoundAngleImageView) view.findViewById(R.id.civ_product_img);
        this.priceText = (TextView) view.findViewById(R.id.tv_price);
        this.cartButton = (EasyTextView) view.findViewById(R.id.etv_cart);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Both exits, the patched one and the normal one, call the two click-tracking hooks in the
        // same enter/exit order, so any new early return has to do the same.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35888, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == this.cartButton) {
            UrlDispatcher.getInstance().resolveAction(this.context, "addcart://pid=" + this.product.productId).execute();
        }
        if (view == this.root) {
            UrlDispatcher.getInstance().resolveAction(this.context, "product://pid=" + this.product.productId).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
