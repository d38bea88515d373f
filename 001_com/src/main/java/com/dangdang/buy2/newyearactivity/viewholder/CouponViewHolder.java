/*
 * Renders a coupon floor: a header with an icon, an optional action link and up to eight coupon
 * cards laid out in fixed slots. bindItem asks the presenter to load the floor when its data is
 * missing. Once a CouponModule is present, it rebuilds a CouponItemHolder for each coupon and
 * binds each one. Every card chooses between a claim button and a use button from the presenter's
 * per-activity coupon counts. The click listener classes route taps back to the presenter.
 */
package com.dangdang.buy2.newyearactivity.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.newyearactivity.model.CouponModule;
import com.dangdang.buy2.newyearactivity.model.FloorHolder;
import com.dangdang.buy2.newyearactivity.ActivityContract.ActivityPresenter;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CouponViewHolder extends BaseViewHolder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Slot view ids in display order; coupon i goes into itemIds[i], so the array length caps how
     * many cards can show, matching the limit of eight in bindItem.
     */
    public int[] itemIds = new int[]{
            R.id.one0,
            R.id.one1,
            R.id.one2,
            R.id.one3,
            R.id.two4,
            R.id.two5,
            R.id.two6,
            R.id.two7
    };
    private View              moreView;
    private EasyTextView      rightActionView;
    /** 图标 */
    private ImageView         iconView;
    /**
     * Card holders from the last bind; rebuilt on every bind with data, so its size equals the
     * number of coupons shown.
     */
    private List<CouponItemHolder> itemHolders;

    public CouponViewHolder(@NonNull View itemView) {
        super(itemView);
        // The whole floor stays hidden until bindItem receives data, so an unloaded floor takes no
        // space.
        itemView.setVisibility(View.GONE);
        moreView = itemView.findViewById(R.id.title_more);
        rightActionView = itemView.findViewById(R.id.rightAction);
        iconView = itemView.findViewById(R.id.iconImage);
        moreView.setVisibility(View.GONE);
    }

    @Override
    public final void bindItem(Object item, Object callback, int position) {
        FloorHolder tmp = (FloorHolder) item;
        ActivityPresenter presenter = (ActivityPresenter) callback;
        // When the redirect hook handles the call, none of the binding below runs.
        if (PatchProxy.proxy(new Object[]{tmp, presenter, new Integer(position)}, this, patchRedirect, false, 17185, new Class[]{FloorHolder.class, ActivityPresenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bindItem(tmp, presenter, position);
        // No data yet: keep the floor hidden and ask the presenter to load it for this position;
        // the floor becomes visible only in a later bind that carries data.
        if (tmp.getData() == null) {
            itemView.setVisibility(View.GONE);
            presenter.loadActivityDetail(tmp, position);
        } else {
            itemView.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.VISIBLE);
            CouponModule couponModule = (CouponModule) tmp.getData();
            // The right action link appears only with a non-empty action title; its listener
            // captures this module, so a rebind replaces it with one for the new data.
            if (StringUtils.isNullOrEmpty(couponModule.getActionTitle())) {
                rightActionView.setVisibility(View.GONE);
            } else {
                rightActionView.setVisibility(View.VISIBLE);
                rightActionView.rightIcon(rightActionView.getContext().getString(R.string.icon_font_arrow_20_right)).apply();
                rightActionView.setMainText(couponModule.getActionTitle());
                rightActionView.setOnClickListener(new CouponLinkClickListener(this, couponModule, presenter));
            }
            ImageLoader.getInstance().load(iconView.getContext(), couponModule.getIconUrl(), iconView);
            // Hide and drop the previous bind's cards first, so slots beyond the new coupon count
            // stay hidden; an empty coupon list then leaves no card visible.
            if (!ListUtils.isEmpty(itemHolders)) {
                hideItems(itemHolders);
                itemHolders.clear();
            }
            if (!ListUtils.isEmpty(couponModule.getCoupons())) {

                // 最多8个
                int maxItems = couponModule.getCoupons().size();
                // Clamp to the eight slots in itemIds: for example, 10 coupons give 8 cards, and 3
                // coupons fill slots one0 to one2.
                maxItems = maxItems > 8 ? 8 : couponModule.getCoupons().size();
                if (!PatchProxy.proxy(new Object[]{itemView, Integer.valueOf(maxItems)}, this, patchRedirect, false, 17187, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    if (this.itemHolders != null) {
                        this.itemHolders.clear();
                    }

                    for (int i = 0; i < maxItems; i++) {
                        // A new holder wraps each slot view on every bind and looks up its child
                        // views again.
                        CouponItemHolder itemHolder = new CouponItemHolder(itemView.findViewById(itemIds[i]));
                        if (!PatchProxy.proxy(new Object[]{itemHolder}, this, patchRedirect, false, 17188, new Class[]{CouponItemHolder.class}, Void.TYPE).isSupported) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17189, new Class[0], List.class);
                            List holders;
                            if (result.isSupported) {
                                holders = (List) result.result;
                            } else {
                                // The list is created lazily on the first bind that has coupons.
                                if (this.itemHolders == null) {
                                    this.itemHolders = new ArrayList();
                                }
                                holders = this.itemHolders;
                            }
                            holders.add(itemHolder);
                        }
                    }
                }
            }
            if (!ListUtils.isEmpty(itemHolders)) {
                // The fresh holders are hidden before binding; each bindItem below turns its own
                // card visible again.
                hideItems(itemHolders);
                int size = itemHolders.size();
                for (int i = 0; i < size; i++) {
                    // Index i stays within the coupon list because the holder count was capped at
                    // its size.
                    itemHolders.get(i).bindItem(couponModule.getCoupons().get(i), presenter, position);
                }
            }

        }

    }

    /**
     * Sets each given card root to GONE; used both to clear the previous bind and before
     * rebinding.
     */
    private void hideItems(List<CouponItemHolder> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 17186, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        for (CouponItemHolder holder : items) {
            holder.hide();
        }
    }

    /**
     * Binds one CouponModule.CouponItem to one slot view: shop logo, price, type flag, spending
     * threshold, description, and a claim or use button.
     */
    public static class CouponItemHolder implements ItemBinder<CouponModule.CouponItem, ActivityPresenter> {
        public static ChangeQuickRedirect patchRedirect;

        /** 优惠券 root */
        private View          root;
        /** 店铺图标 */
        private ImageView bgView;
        private Context   context;
        /** 优惠券 金额 */
        private EasyTextView  priceView;
        /** 满多少可用 */
        private TextView      limitView;
        /** 优惠券 内容 */
        private TextView      contentView;
        /** 领取按钮 内容可随状态变化 */
        private EasyTextView  goButton;
        private TextView     priceFlagView;
        private TextView     discountFlagView;

        public CouponItemHolder(View itemView) {
            root = itemView;
            context = itemView.getContext();

            bgView = itemView.findViewById(R.id.iconImage);

            priceView = itemView.findViewById(R.id.price);
            limitView = itemView.findViewById(R.id.limit_use);
            contentView = itemView.findViewById(R.id.content);
            goButton = itemView.findViewById(R.id.go_use);
            priceFlagView = itemView.findViewById(R.id.priceFlag);
            discountFlagView = itemView.findViewById(R.id.discountFlag);
        }

        public final void hide() {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(8)}, this, patchRedirect, false, 17191, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            root.setVisibility(View.GONE);
        }

        @Override
        public final void bindItem(CouponModule.CouponItem couponItem, ActivityPresenter callback, int position) {
            if (PatchProxy.proxy(new Object[]{couponItem, callback, new Integer(position)}, this, patchRedirect, false, 17192, new Class[]{CouponModule.CouponItem.class, ActivityPresenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            ImageLoader.getInstance().load(bgView.getContext(), couponItem.getShop().getLogoUrl(), bgView);
            priceView.setText(couponItem.getPrice());
            // The coupon type picks the flag: '0' shows the price flag, while '2' and '3' show the
            // discount flag. Any other type leaves both flags as the slot view last had them.
            if(StringUtils.nullToEmpty(couponItem.getCouponType()).equals("0")) {
                priceFlagView.setVisibility(View.VISIBLE);
                discountFlagView.setVisibility(View.GONE);
            } else if(StringUtils.nullToEmpty(couponItem.getCouponType()).equals("3")) {
                priceFlagView.setVisibility(View.GONE);
                discountFlagView.setVisibility(View.VISIBLE);
            }else if(StringUtils.nullToEmpty(couponItem.getCouponType()).equals("2")) {
                priceFlagView.setVisibility(View.GONE);
                discountFlagView.setVisibility(View.VISIBLE);
            }
            // Threshold text: types '0' and '2' read 满X元可用 (usable over X yuan), and type '3'
            // reads 满X件可用 (usable over X items). A limit of 100 on type '0' gives 满100元可用. Other
            // types keep the old text.
            if(StringUtils.nullToEmpty(couponItem.getCouponType()).equals("0")) {
                limitView.setText("满" + couponItem.getLimitAmount() +"元可用");
            }else if(StringUtils.nullToEmpty(couponItem.getCouponType()).equals("2")) {
                limitView.setText("满" + couponItem.getLimitAmount() +"元可用");
            }else if(StringUtils.nullToEmpty(couponItem.getCouponType()).equals("3")) {
                limitView.setText("满" + couponItem.getLimitAmount() +"件可用");
            }

            contentView.setText(couponItem.getContent());
            root.setVisibility(View.VISIBLE);
            root.setOnClickListener(new CouponItemClickListener(this));
            // The presenter's map from activity id to count decides the button; a missing map or a
            // missing key counts as zero.
            HashMap<String, Integer> couponCounts = callback.getCouponCounts();
            int count = 0;
            if (couponCounts != null && couponCounts.get(couponItem.getActivityId()) != null) {
                count = couponCounts.get(couponItem.getActivityId());
            }
            //可以使用
            if (couponCounts != null && couponCounts.containsKey(couponItem.getActivityId()) && count > 0) {
                goButton.setOnClickListener(new UseCouponClickListener(this, callback, couponItem));
                goButton.setSolidColor(context.getResources().getColor(R.color.coupon_button_text_color)).setStrokeWidth(1).setStrokeColor(context.getResources().getColor(R.color.coupon_title_text_color))
                        .setCornerRadius(CommonUtils.dpToPx(context, 11)).apply();
                goButton.setTextColor(context.getResources().getColor(R.color.coupon_title_text_color));
                goButton.setText("去使用");
            } else {
                // Setting the solid and stroke colors to transparent first lets the background
                // drawable show, since the slot may have been styled as the use button before.
                goButton.setSolidColor(Color.parseColor("#00000000"))
                        .setStrokeColor(Color.parseColor("#00000000")).apply();
                goButton.setBackgroundResource(R.drawable.coupon_can_use_button_background);
                goButton.setText("立即领取");
                goButton.setTextColor(Color.parseColor("#ffffff"));
                goButton.setOnClickListener(new ReceiveCouponClickListener(this, callback, couponItem));
            }
        }
    }
}
