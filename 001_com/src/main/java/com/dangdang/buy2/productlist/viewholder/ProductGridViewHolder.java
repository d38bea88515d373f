/*
 * Binds a RecommendInfo module into a three-cell product grid with a title and an optional "more"
 * entry. The constructor looks up the views and makes every cell and picture square. onBind casts
 * to RecommendInfo and calls bindModule, which stores currentModule, toggles "more", and then
 * either hides all cells or binds each one through bindModuleItem. One ProductGridClickListener
 * serves "more" and every cell, reading currentModule and each cell's tag when tapped.
 */
package com.dangdang.buy2.productlist.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productlist.model.RecommendInfo;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductGridViewHolder implements Bindable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by ProductGridClickListener on tap. bindModule sets it first, before anything else.
     */
    RecommendInfo currentModule;
    /**
     * A single shared listener, which tells "more" apart from the cells by view id.
     */
    private View.OnClickListener clickListener = new ProductGridClickListener(this);
    Context context;
    private EasyTextView moreView;
    private CustomRoundAngleImageView picView1;
    private CustomRoundAngleImageView picView2;
    private CustomRoundAngleImageView picView3;
    private FrameLayout groupView1;
    private FrameLayout groupView2;
    private FrameLayout groupView3;
    private EasyTextView priceView1;
    private EasyTextView priceView2;
    private EasyTextView priceView3;
    private TextView titleView;

    @Override
    public final void onBind(int position, Object data) {
        bindModule(position, (RecommendInfo) data);
    }

    public ProductGridViewHolder(Context context, View view) {
        this.context = context;
        this.moreView = (EasyTextView) view.findViewById(R.id.etv_more);
        this.picView1 = (CustomRoundAngleImageView) view.findViewById(R.id.iv_1);
        this.picView2 = (CustomRoundAngleImageView) view.findViewById(R.id.iv_2);
        this.picView3 = (CustomRoundAngleImageView) view.findViewById(R.id.iv_3);
        this.groupView1 = (FrameLayout) view.findViewById(R.id.fl_product_1);
        this.groupView2 = (FrameLayout) view.findViewById(R.id.fl_product_2);
        this.groupView3 = (FrameLayout) view.findViewById(R.id.fl_product_3);
        this.priceView1 = (EasyTextView) view.findViewById(R.id.etv_product_price_1);
        this.priceView2 = (EasyTextView) view.findViewById(R.id.etv_product_price_2);
        this.priceView3 = (EasyTextView) view.findViewById(R.id.etv_product_price_3);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        // Three square cells share the screen width minus the 22dp spacing.
        int trueWidth = (StringUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 22.0f)) / 3;
        setSquareSize(this.groupView1, trueWidth);
        setSquareSize(this.groupView2, trueWidth);
        setSquareSize(this.groupView3, trueWidth);
        setSquareSize(this.picView1, trueWidth);
        setSquareSize(this.picView2, trueWidth);
        setSquareSize(this.picView3, trueWidth);
    }

    /**
     * Writes width and height on the view's current layout params in place. A view without layout
     * params is left as it is.
     */
    private void setSquareSize(View view, int newSize) {
        if (!PatchProxy.proxy(new Object[]{view, new Integer(newSize)}, this, changeQuickRedirect, false, 21341, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                lp.width = newSize;
                lp.height = newSize;
            }
        }
    }

    /**
     * module must not be null, because its title, linkUrl and product list are read directly.
     */
    public final void bindModule(int position, RecommendInfo module) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position), module}, this, changeQuickRedirect, false, 21342, new Class[]{Integer.TYPE, RecommendInfo.class}, Void.TYPE).isSupported) {
            this.currentModule = module;
            // An empty linkUrl hides "more". Otherwise "more" is shown and wired to the shared
            // listener, which opens module.linkUrl.
            if (StringUtils.isEmpty(module.linkUrl)) {
                ViewUtils.hide(this.moreView);
            } else {
                ViewUtils.show(this.moreView);
                this.moreView.setOnClickListener(this.clickListener);
            }
            this.titleView.setText(module.title);
            // Only a module with exactly three products is shown.
            if (module.recommendProducts == null || module.recommendProducts.size() != 3) {
                ViewUtils.hide(this.groupView1);
                ViewUtils.hide(this.groupView2);
                ViewUtils.hide(this.groupView3);
                return;
            }
            // Products are bound in list order: index 0 to cell 1, index 1 to cell 2, and index 2
            // to cell 3.
            bindModuleItem(module.recommendProducts.get(0), this.groupView1, this.picView1, this.priceView1);
            bindModuleItem(module.recommendProducts.get(1), this.groupView2, this.picView2, this.priceView2);
            bindModuleItem(module.recommendProducts.get(2), this.groupView3, this.picView3, this.priceView3);
        }
    }

    /**
     * A null product skips the whole step, so that cell keeps the visibility, image, price and tag
     * it had before.
     */
    private void bindModuleItem(RecommendInfo.RecommendProduct2 product, ViewGroup groupView, ImageView picView, EasyTextView priceView) {
        if (!PatchProxy.proxy(new Object[]{product, groupView, picView, priceView}, this, changeQuickRedirect, false, 21343, new Class[]{RecommendInfo.RecommendProduct2.class, ViewGroup.class, ImageView.class, EasyTextView.class}, Void.TYPE).isSupported && product != null) {
            // The cell is shown again here because an earlier bind may have hidden it.
            ViewUtils.show(groupView);
            ImageLoader.getInstance().load(this.context, product.mediaIcon, picView);
            priceView.setContentText(product.salePrice);
            // The tag carries the product to ProductGridClickListener, which casts it back to
            // RecommendProduct2 on tap.
            groupView.setTag(product);
            groupView.setOnClickListener(this.clickListener);
        }
    }

}
