/*
 * Fills a group-buy price row from a ProductPriceFloor and, for most floor types, adds a countdown
 * under it. Each optional text field is shown with its value, or set to GONE when empty, and the
 * tag strip is refilled on every bind. The countdown widget is kept in ViewCache under
 * "product-count-down" plus the context's string. When the floor type is not "5", bind calls
 * setupCountDown, which fetches or creates that widget, detaches it from any previous parent and
 * adds it to this holder's container. A type "5" bind detaches it again, but only if this
 * container currently holds it.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.buy2.magicproduct.widget.timer.MagicTimeNormalWidget;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 拼团楼层View Holder
 * <p/>
 * 非type = 5时添加倒计时控件
 */
public class PriceGroupVH extends ComponentVH {
    /**
     * Robust hot-patch hook: when a patch is installed for a method, its PatchProxy.proxy check
     * reports supported and the method returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 价格前Tag
     */
    private TextView priceTagView;
    /**
     * 主价格
     */
    private EasyTextView priceView;
    /**
     * Tag展示区
     */
    private TagLayout tagLayout;
    /**
     * 中划线价前信息
     */
    private TextView originalTagView;
    /**
     * 中划线价
     */
    private TextView originalPriceView;
    /**
     * 折扣
     */
    private TextView discountView;
    /**
     * 已成团数量
     */
    private TextView hasGroupCountView;
    /**
     * 得多少人成团
     */
    private EasyTextView groupCountView;
    /**
     * 标签间距
     */
    private int tagSpacingPx;
    /**
     * 容器
     */
    private ViewGroup container;
    /**
     * 倒计时控件
     */
    private MagicTimeNormalWidget countDownWidget;


    public PriceGroupVH(Context context, View itemView) {
        super(context, itemView);
        // The item view must be a ViewGroup or this cast throws. The countdown is later added with
        // a RelativeLayout BELOW rule that points at R.id.ll_tag, and that rule only takes effect
        // if this view is a RelativeLayout containing that child.
        this.container = (ViewGroup) itemView;
        //标签间距
        tagSpacingPx = DensityUtils.dpToPx(context, 12.0f);
        //价格前Tag
        priceTagView = (TextView) itemView.findViewById(R.id.tv_price_tag);
        //价格
        priceView = (EasyTextView) itemView.findViewById(R.id.etv_price);
        //Tag容器
        tagLayout = (TagLayout) itemView.findViewById(R.id.tag_container);
        //中划线价信息(价前)
        originalTagView = (TextView) itemView.findViewById(R.id.tv_original_price_desc);
        //中划线价格
        originalPriceView = (TextView) itemView.findViewById(R.id.tv_original_price);
        //折扣
        discountView = (TextView) itemView.findViewById(R.id.tv_discount);
        //已成团数量
        hasGroupCountView = (TextView) itemView.findViewById(R.id.etv_has_group_count);
        //得多少人成团
        groupCountView = (EasyTextView) itemView.findViewById(R.id.etv_group_count);
        itemView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public final void bind(int position, Object itemModel) {
        // The model is cast before the patch check so that the patch receives it typed as
        // MagicModel. It must in fact be a ProductPriceFloor, or the cast after the check throws
        // ClassCastException.
        final MagicModel magicModel = (MagicModel) itemModel;
        if (PatchProxy.proxy(new Object[]{position, magicModel}, this, patchRedirect, false, 19443, new Class[]{int.class, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        final ProductPriceFloor floor = (ProductPriceFloor) magicModel;

        //价格前信息处理
        if (StringUtils.isEmpty(floor.priceTag)) {
            ViewUtils.setVisibility(priceTagView, View.GONE);
        } else {
            ViewUtils.setVisibility(priceTagView, View.VISIBLE);
            priceTagView.setText(floor.priceTag);
        }
        //价格处理
        if (StringUtils.isEmpty(floor.price)) {
            ViewUtils.setVisibility(priceView, View.GONE);
        } else {
            ViewUtils.setVisibility(priceView, View.VISIBLE);
            priceView.showText(floor.price);
        }
        //中划线价信息(价格前)
        if (TextUtils.isEmpty(floor.originalTag)) {
            ViewUtils.setVisibility(originalTagView, View.GONE);
        } else {
            ViewUtils.setVisibility(originalTagView, View.VISIBLE);
            originalTagView.setText(floor.originalTag);
        }
        //中划线价格
        if (TextUtils.isEmpty(floor.originalPrice)) {
            ViewUtils.setVisibility(originalPriceView, View.GONE);
        } else {
            ViewUtils.setVisibility(originalPriceView, View.VISIBLE);
            originalPriceView.setText(floor.originalPrice);
        }
        //折扣
        if (TextUtils.isEmpty(floor.discount)) {
            ViewUtils.setVisibility(discountView, View.GONE);
        } else {
            ViewUtils.setVisibility(discountView, View.VISIBLE);
            discountView.setText(floor.discount);
        }
        //Tag内容
        tagLayout.setItemMargin(tagSpacingPx).setTags(floor.tags);
        //已多少人成团
        if (StringUtils.isEmpty(floor.hasGroupCount)) {
            ViewUtils.setVisibility(hasGroupCountView, View.GONE);
        } else {
            ViewUtils.setVisibility(hasGroupCountView, View.VISIBLE);
            hasGroupCountView.setText(floor.hasGroupCount);
        }
        //得多少人成团
        if (StringUtils.isEmpty(floor.groupCount)) {
            ViewUtils.setVisibility(groupCountView, View.GONE);
        } else {
            ViewUtils.setVisibility(groupCountView, View.VISIBLE);
            groupCountView.setText(floor.groupCount);
        }
        // The comparison is against the string "5", so a null type or any other value such as "3"
        // gets the countdown; only type "5" removes it.
        if(!"5".equals(floor.type)) {
            setupCountDown();
        } else if (countDownWidget != null && countDownWidget.getParent() == container) {
            container.removeView(countDownWidget);
        }
    }

    /**
     * Reuses the cached view if it is a MagicTimeNormalWidget. Otherwise it keeps this holder's
     * earlier widget, or creates one and stores it under the key, replacing whatever was cached.
     * PricePromoVH stores a MagicTimeWidget under the same key, which is why the type is checked
     * before casting.
     */
    private void setupCountDown() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19444, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View countDownView = ViewCache.getInstance().get("product-count-down" + context);
        if (countDownView instanceof MagicTimeNormalWidget) {
            this.countDownWidget = (MagicTimeNormalWidget) countDownView;
        }
        if (countDownWidget == null) {
            countDownWidget = new MagicTimeNormalWidget(context);
            ViewCache.getInstance().put("product-count-down" + context, countDownWidget);
        }
        // A View can have only one parent, and addView throws IllegalStateException when it
        // already has one, so the widget is detached first.
        ViewUtils.removeFromParent(countDownWidget);
        RelativeLayout.LayoutParams linkViewLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        // Leaves a 6 dp gap above the widget and places it below the R.id.ll_tag view. New params
        // are built on each call.
        linkViewLp.setMargins(0, DensityUtils.dpToPx(context, 6.0f), 0, 0);
        linkViewLp.addRule(RelativeLayout.BELOW, R.id.ll_tag);
        container.addView(countDownWidget, linkViewLp);
    }
}
