/*
 * Price-preview variant of PriceBasePromoVH. It supplies an extra view inflated from
 * magic_price_notice_widget, and in bindExtra it fills the day, hour and tips texts from the
 * floor. The tips text is shown only with a seckill price. When a day value is present, the
 * background image and the tips' bottom margin are chosen by whether an e-book price exists.
 * tagContainer, extraWidth, ivBg and context come from the base class.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 价格预告楼层View Holder
 */
public class PriceNoticeVH extends PriceBasePromoVH implements ClickListenerBinder {

    public static ChangeQuickRedirect patchRedirect;
    private EasyTextView dayView;
    private EasyTextView tipsView;
    private EasyTextView hourView;

    public PriceNoticeVH(Context context, View itemView) {
        super(context, itemView);
        dayView = (EasyTextView) itemView.findViewById(R.id.etv_price_notice_day);
        tipsView = (EasyTextView) itemView.findViewById(R.id.etv_price_notice_tips);
        hourView = (EasyTextView) itemView.findViewById(R.id.etv_price_notice_hour);
        itemView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public final View createExtraView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19449, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated with a null parent, so it is not attached here and its root's layout_
        // attributes are not turned into layout params.
        return LayoutInflater.from(context).inflate(R.layout.magic_price_notice_widget, null);
    }

    @Override
    public final void bindExtra(int position, MagicModel magicModel) {
        if (PatchProxy.proxy(new Object[]{position, magicModel}, this, patchRedirect, false, 19448, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        ((LinearLayout.LayoutParams) tagContainer.getLayoutParams()).rightMargin = extraWidth + 20;
        // The line above sets the tag container's right margin to extraWidth plus 20 px, e.g. 150
        // becomes 170. The model must be a ProductPriceFloor for this cast.
        ProductPriceFloor floor = (ProductPriceFloor) magicModel;
        if (StringUtils.isEmpty(floor.seckillPrice)) {
            ViewUtils.setVisibility(tipsView, View.GONE);
        } else {
            ViewUtils.setVisibility(tipsView, View.VISIBLE);
            tipsView.showText(floor.seckillPrice);
        }
        // Day and hour are written on every bind, unlike the tips text, which depends on
        // seckillPrice.
        dayView.showText(floor.proDay);
        hourView.showText(floor.proHourAndMin);
        // Without a day value, the background and tips margin keep whatever an earlier bind set.
        // With one, an e-book price selects the green_2 image and 9 dp, and no e-book price
        // selects green_1 and 6 dp.
        if (!StringUtils.isEmpty(floor.proDay)) {
            LinearLayout.LayoutParams baseTipsLp = (LinearLayout.LayoutParams) tipsView.getLayoutParams();
            if (!StringUtils.isEmpty(floor.ebookPrice)) {
                ivBg.setImageResource(R.drawable.magic_price_promo_green_2_bac);
                baseTipsLp.bottomMargin = StringUtils.dpToPx(context, 9);
            } else {
                ivBg.setImageResource(R.drawable.magic_price_promo_green_1_bac);
                baseTipsLp.bottomMargin = StringUtils.dpToPx(context, 6);
            }
            // The params were edited in place; passing them back through setLayoutParams makes the
            // new margin apply on the next layout.
            tipsView.setLayoutParams(baseTipsLp);
        }
    }
}
