/*
 * Binds one product price floor by choosing one of three price layouts. Type "7" gets the pre-sale
 * layout. oldType "0" or null with no coupons or promo floors gets the plain layout. Every other
 * case gets the full layout. The full layout picks a background and a real price per oldType. It
 * then shows the price-calculation view based on its data and a KvStore switch, records on the
 * host page's product whether calculation data exists, and logs the result. Promo groups are
 * chosen last from the calculation view's visibility. Backgrounds are attached through layout
 * change listeners.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dangdang.business.product.R;
import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.buy2.magicproduct.widget.MagicNewPriceNormalView;
import com.dangdang.buy2.magicproduct.widget.MagicNewPriceView;
import com.dangdang.buy2.magicproduct.widget.MagicNewSpikePriceView;
import com.dangdang.buy2.magicproduct.widget.MagicPreSalePriceView;
import com.dangdang.buy2.magicproduct.widget.MagicPromoGroupNewView;
import com.dangdang.buy2.magicproduct.widget.MagicPromoGroupView;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.LinkedHashMap;

/**
 * Every method guards its body with a PatchProxy check. When the redirect reports isSupported, the
 * patch has handled the call and the local body is skipped.
 */
@NBSInstrumented
public class MagicNewPriceVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;

    private MagicPageView pageView;
    private MagicNewPriceNormalView normalPriceView;
    private MagicNewPriceView priceView;
    private MagicPromoGroupView promoGroupView;
    private MagicNewSpikePriceView spikePriceView;
    private MagicPromoGroupNewView promoGroupNewView;
    private MagicPreSalePriceView preSalePriceView;
    /**
     * Set through ClickListenerBinder and handed to each sub-view during bind, so it must be set
     * before bind to reach them.
     */
    private View.OnClickListener clickListener;
    private Context viewContext;

    /**
     * All six sub-views are looked up once by id. The inflated layout must contain each id,
     * because bind uses them without null checks.
     */
    public MagicNewPriceVH(Context context, View view, MagicPageView host) {
        super(context, view);
        viewContext = context;
        pageView = host;
        normalPriceView = (MagicNewPriceNormalView) view.findViewById(R.id.magic_new_price_normal_layout);
        priceView = (MagicNewPriceView) view.findViewById(R.id.magic_new_price_layout);
        promoGroupView = (MagicPromoGroupView) view.findViewById(R.id.magic_new_promo_layout);
        spikePriceView = (MagicNewSpikePriceView) view.findViewById(R.id.magic_new_spike_price_layout);
        promoGroupNewView = (MagicPromoGroupNewView) view.findViewById(R.id.magic_new_promo_layout_new);
        preSalePriceView = (MagicPreSalePriceView) view.findViewById(R.id.magic_pre_sale_price_layout);
    }

    @Override
    public final void bind(int pos, Object item) {
        // The item must be a ProductPriceFloor. It is cast to MagicModel before the patch check
        // and to ProductPriceFloor after it.
        MagicModel data = (MagicModel) item;
        if (!PatchProxy.proxy(new Object[]{new Integer(pos), data}, this, patchRedirect, false, 19399, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            ProductPriceFloor priceFloor = (ProductPriceFloor) data;
            // Type "7" is checked first, so a pre-sale floor takes this branch whatever its
            // oldType.
            if (!StringUtils.isEmpty(priceFloor.type) && priceFloor.type.equals("7")) {
                if (!PatchProxy.proxy(new Object[]{priceFloor}, this, patchRedirect, false, 19400, new Class[]{ProductPriceFloor.class}, Void.TYPE).isSupported) {
                    // Only the pre-sale, plain and full price views are switched here. The
                    // calculation view keeps the visibility left by an earlier bind of this
                    // holder, and bindPromoFloor reads that state.
                    preSalePriceView.setVisibility(View.VISIBLE);
                    normalPriceView.setVisibility(View.GONE);
                    priceView.setVisibility(View.GONE);
                    preSalePriceView.setClickListener(clickListener);
                    preSalePriceView.setPriceTag(priceFloor.priceTag);
                    preSalePriceView.setMainPrice(priceFloor.price);
                    preSalePriceView.setExpandPriceDesc(priceFloor.expandPriceDesc);
                    preSalePriceView.setPreSale(priceFloor.presaleTag, priceFloor.presalePrice);
                    preSalePriceView.setDiscount(priceFloor.discount);
                    preSalePriceView.setOriginalPrice(priceFloor.originalPrice);
                    preSalePriceView.setTags(priceFloor.tags);
                    preSalePriceView.setCountDown("".equals(priceFloor.type));
                    applyBackground(preSalePriceView, R.drawable.icon_magic_product_price_bg_pre_sale);
                    bindPromoFloor(priceFloor);
                }
            } else if ("0".equals(priceFloor.oldType) || priceFloor.oldType == null) {
                if ((priceFloor.coupons == null || priceFloor.coupons.isEmpty()) && (priceFloor.promoFloors == null || priceFloor.promoFloors.isEmpty())) {
                    if (!PatchProxy.proxy(new Object[]{priceFloor}, this, patchRedirect, false, 19404, new Class[]{ProductPriceFloor.class}, Void.TYPE).isSupported) {
                        // The plain layout hides all five other views, so nothing from a previous
                        // bind of a reused holder stays visible.
                        normalPriceView.setVisibility(View.VISIBLE);
                        priceView.setVisibility(View.GONE);
                        preSalePriceView.setVisibility(View.GONE);
                        promoGroupView.setVisibility(View.GONE);
                        spikePriceView.setVisibility(View.GONE);
                        promoGroupNewView.setVisibility(View.GONE);
                        normalPriceView.setClickListener(clickListener);
                        normalPriceView.setMainPrice(priceFloor.price);
                        normalPriceView.setVipPrice(priceFloor.vipTag, priceFloor.vipEvent);
                        normalPriceView.setDiscount(priceFloor.discount);
                        normalPriceView.setOriginalPrice(priceFloor.originalTag, priceFloor.originalPrice);
                        normalPriceView.setTags(priceFloor.tags);
                        normalPriceView.setDownNotifyVisible(priceFloor.showDownNotify());
                        normalPriceView.updateLayoutHeight();
                        return;
                    }
                    return;
                }
                bindPriceFloor(priceFloor);
            } else {
                // Any oldType other than "0" or null, such as "1" or "3", uses the full price
                // layout.
                bindPriceFloor(priceFloor);
            }
        }
    }

    /**
     * This only stores the listener. Views already bound keep the listener they were given until
     * the next bind.
     */
    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Fills the full price layout first, then the calculation view, then the promo groups. The
     * order matters because bindPromoFloor reads the calculation view's visibility set in the
     * middle step, and adjustPriceLayout runs last over the filled views.
     */
    private void bindPriceFloor(ProductPriceFloor priceFloor) {
        if (!PatchProxy.proxy(new Object[]{priceFloor}, this, patchRedirect, false, 19401, new Class[]{ProductPriceFloor.class}, Void.TYPE).isSupported) {
            normalPriceView.setVisibility(View.GONE);
            preSalePriceView.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            priceView.setClickListener(clickListener);
            // The seckill icon needs both oldType "1" and promoStyleId "1".
            priceView.setSeckillIcon("1".equals(priceFloor.oldType) && "1".equals(priceFloor.promoStyleId));
            priceView.setPrice(priceFloor.price);
            priceView.setVip(priceFloor.vipTag, priceFloor.vipEvent);
            priceView.setDiscount(priceFloor.discount);
            priceView.setOriginalPrice(priceFloor.originalTag, priceFloor.originalPrice);
            priceView.setTags(priceFloor.tags);
            // The notice shows for oldType "3" or type "6"; the last argument tells the two apart.
            priceView.setNotice("3".equals(priceFloor.oldType) || "6".equals(priceFloor.type), priceFloor.promoDateDesc, priceFloor.proHourAndMin, priceFloor.proTimeTitle, "3".equals(priceFloor.oldType));
            priceView.setCountDown("1".equals(priceFloor.oldType), priceFloor.countDownTitle, priceFloor.promoStyleId);
            priceView.setDownNotify(priceFloor.showDownNotify(), "3".equals(priceFloor.oldType), "6".equals(priceFloor.type));
            // oldType is tested before type, so the type "6" branch runs only when oldType is none
            // of "0", "1" or "3". For oldType "1" with type "6", the "1" branch wins and no real
            // price is set. Any other oldType with a type other than "6" gets no background and no
            // calculation data here.
            if ("0".equals(priceFloor.oldType)) {
                spikePriceView.setCalculate(priceFloor.minPriceTag, priceFloor.minPrice, priceFloor.spikePriceList, Color.parseColor(""));
                priceView.setRealPrice(priceFloor.minPriceTag, priceFloor.minPrice, Color.parseColor(""), true);
                applyBackground(priceView, R.drawable.icon_magic_product_price_bg_normal);
            } else if ("1".equals(priceFloor.oldType)) {
                spikePriceView.setCalculate(priceFloor.minPriceTag, priceFloor.minPrice, priceFloor.spikePriceList, Color.parseColor(""));
                if ("1".equals(priceFloor.promoStyleId)) {
                    applyBackground(priceView, R.drawable.icon_magic_product_price_bg_promo);
                } else {
                    applyBackground(priceView, R.drawable.icon_magic_product_price_bg_normal);
                }
            } else if ("3".equals(priceFloor.oldType)) {
                // oldType "3" shows the seckill price as the real price. Branches "0" and type "6"
                // show the minimum price instead.
                priceView.setRealPrice(priceFloor.seckillPriceTag, priceFloor.seckillPrice, Color.parseColor(""), false);
                applyBackground(priceView, R.drawable.icon_magic_product_price_bg_notice);
                spikePriceView.setCalculate(priceFloor.minPriceTag, priceFloor.minPrice, priceFloor.spikePriceList, Color.parseColor(""));
            } else if ("6".equals(priceFloor.type)) {
                spikePriceView.setCalculate(priceFloor.minPriceTag, priceFloor.minPrice, priceFloor.spikePriceList, Color.parseColor(""));
                priceView.setRealPrice(priceFloor.minPriceTag, priceFloor.minPrice, Color.parseColor(""), true);
                applyBackground(priceView, R.drawable.icon_magic_product_price_bg_normal);
            }
            if (!PatchProxy.proxy(new Object[]{priceFloor}, this, patchRedirect, false, 19402, new Class[]{ProductPriceFloor.class}, Void.TYPE).isSupported) {
                // The calculation view is hidden when minPriceTag or minPrice is empty or
                // spikePriceList is null or empty. With full data, it shows only if the KvStore
                // switch is true.
                if (StringUtils.isEmpty(priceFloor.minPriceTag) || StringUtils.isEmpty(priceFloor.minPrice) || priceFloor.spikePriceList == null || priceFloor.spikePriceList.size() <= 0) {
                    if (pageView != null && pageView.getMagicProduct() != null) {
                        // The host page's product is told whether calculation data exists. Both
                        // pageView and its product are null-checked first.
                        pageView.getMagicProduct().hasPriceCalculation = false;
                    }
                    ViewUtils.hide(spikePriceView);
                } else {
                    boolean spikePriceShow = KvStore.getInstance().getBoolean("product_spot_price_android_show");
                    if (spikePriceShow) {
                        ViewUtils.show(spikePriceView);
                        spikePriceView.setPriceFloor(priceFloor);
                    } else {
                        ViewUtils.hide(spikePriceView);
                    }
                    if (!(pageView == null || pageView.getMagicProduct() == null)) {
                        // This flag is set to true from the data alone, even when the switch keeps
                        // the view hidden.
                        pageView.getMagicProduct().hasPriceCalculation = true;
                    }
                    // context is the holder's inherited context. The event is logged only when it
                    // is a MagicProductActivity, and realShow "1" or "0" records whether the
                    // switch allowed the view.
                    if (context instanceof MagicProductActivity) {
                        LinkedHashMap<String, String> customMap = new LinkedHashMap<>(16);
                        customMap.put("floor", "到手价计算模块");
                        customMap.put("realShow", spikePriceShow ? "1" : "0");
                        ((MagicProductActivity) context).postlog(6403, customMap);
                    }
                }
            }
            // This must follow the visibility decision above, since bindPromoFloor picks a promo
            // group from it.
            bindPromoFloor(priceFloor);
            priceView.adjustPriceLayout();
        }
    }

    /**
     * With neither coupons nor promo floors, both promo groups are hidden. Otherwise the new group
     * shows when the calculation view is VISIBLE and the old group shows when it is GONE, so at
     * most one appears. An INVISIBLE calculation view hides both.
     */
    private void bindPromoFloor(ProductPriceFloor priceFloor) {
        if (!PatchProxy.proxy(new Object[]{priceFloor}, this, patchRedirect, false, 19403, new Class[]{ProductPriceFloor.class}, Void.TYPE).isSupported) {
            if (((priceFloor.coupons == null || priceFloor.coupons.isEmpty()) && (priceFloor.promoFloors == null || priceFloor.promoFloors.isEmpty())) || spikePriceView.getVisibility() != View.VISIBLE) {
                promoGroupNewView.setVisibility(View.GONE);
            } else {
                promoGroupNewView.setVisibility(View.VISIBLE);
                promoGroupNewView.setClickListener(clickListener);
                promoGroupNewView.bind(priceFloor);
            }
            if (((priceFloor.coupons == null || priceFloor.coupons.isEmpty()) && (priceFloor.promoFloors == null || priceFloor.promoFloors.isEmpty())) || spikePriceView.getVisibility() != View.GONE) {
                promoGroupView.setVisibility(View.GONE);
                return;
            }
            promoGroupView.setVisibility(View.VISIBLE);
            promoGroupView.setPromoClickListener(clickListener);
            promoGroupView.bindPriceFloor(priceFloor);
        }
    }

    /**
     * The background is not set here. Each call attaches another NewPriceBackgroundListener
     * carrying the view and drawable id, and the view invokes it on its layout changes.
     */
    private void applyBackground(final View view, final int resId) {
        if (!PatchProxy.proxy(new Object[]{view, new Integer(resId)}, this, patchRedirect, false, 19405, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            view.addOnLayoutChangeListener(new NewPriceBackgroundListener(this, view, resId));
        }
    }

    // Builds the price background from the given drawable; the two top corners are painted white so they look rounded.
    static Drawable createPriceBackground(MagicNewPriceVH holder, int resId, int viewWidth, int viewHeight, int radius) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId), new Integer(viewWidth), new Integer(viewHeight), new Integer(radius)}, holder, patchRedirect, false, 19406, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Drawable.class);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        // The decoded resource is copied as a mutable ARGB_8888 bitmap because a Canvas can only
        // draw into a mutable bitmap. The corners are drawn at this bitmap's pixel size.
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(holder.context.getResources(), resId).copy(Bitmap.Config.ARGB_8888, true);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // top-left corner
        if (!PatchProxy.proxy(new Object[]{canvas, new Integer(radius), new Integer(radius), paint}, holder, patchRedirect, false, 19407, new Class[]{Canvas.class, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            // Top-left wedge, for radius 10: the path runs from (0,10) up to (0,0), right to
            // (10,0), then along an arc over the square 0..20 from its top point counter-clockwise
            // to (0,10). Closing the path fills the area outside the arc with white.
            Path path = new Path();
            float cornerRadius = radius;
            path.moveTo(0.0f, cornerRadius);
            path.lineTo(0.0f, 0.0f);
            path.lineTo(cornerRadius, 0.0f);
            float diameter = radius << 1;
            path.arcTo(new RectF(0.0f, 0.0f, diameter, diameter), -90.0f, -90.0f);
            path.close();
            canvas.drawPath(path, paint);
        }
        // top-right corner
        if (!PatchProxy.proxy(new Object[]{canvas, new Integer(width), new Integer(height), new Integer(radius), new Integer(radius), paint}, holder, patchRedirect, false, 19408, new Class[]{Canvas.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            // Top-right wedge, for radius 10 and width 300: the path runs from (300,10) up to
            // (300,0), left to (290,0), then along an arc over 280..300 clockwise from its top
            // point to (300,10). This fills the area outside the arc.
            Path path = new Path();
            float right = width;
            path.moveTo(right, radius);
            path.lineTo(right, 0.0f);
            path.lineTo(width - radius, 0.0f);
            int diameter = radius << 1;
            path.arcTo(new RectF(width - diameter, 0.0f, right, diameter), -90.0f, 90.0f);
            path.close();
            canvas.drawPath(path, paint);
        }
        return new BitmapDrawable(bitmap);
    }
}
