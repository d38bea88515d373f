/*
 * Renders one coupon card from a CheckoutCouponItem. bind hides the whole row when the item or its
 * coupon is missing. Otherwise it builds the sized amount text and fills the threshold, memo and
 * validity. It also toggles the discount-cap label, buy view and promo line, and lists the
 * coupon's products in a nested list. The coupon is kept in the package-private couponEntity and
 * the constructor's listener in clickListener, where the buy-view listener and the product
 * factory, both built with this holder, can reach them.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.CheckoutCouponItem;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CouponEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.Product;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PromoContent;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.DpSizeSpan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 优惠券VH
 */
public class SettlementCouponBillVH extends RecyclerView.ViewHolder {
    /**
     * Robust hot-fix hook that can replace bind at runtime.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private TextView moneyText;
    private TextView descText;
    private TextView titleText;
    private TextView mostText;
    private TextView dateText;
    private View buyView;
    private TextView promoText;
    private RecyclerView productRecycler;
    /**
     * Created lazily on the first bind that has products and reused afterwards, so its factory is
     * registered only once.
     */
    private DDCommonAdapter<Product> productAdapter;
    View.OnClickListener clickListener;
    CouponEntity.SubPageEntity.CouponAllEntity.CouponsEntity couponEntity;

    public SettlementCouponBillVH(@NonNull View view, Context context, View.OnClickListener clickListener) {
        super(view);
        this.context = context;
        this.clickListener = clickListener;
        this.moneyText = (TextView) view.findViewById(R.id.money_tv);
        this.descText = (TextView) view.findViewById(R.id.desc_tv);
        this.titleText = (TextView) view.findViewById(R.id.title_tv);
        this.mostText = (TextView) view.findViewById(R.id.tv_most);
        this.dateText = (TextView) view.findViewById(R.id.date_tv);
        this.buyView = view.findViewById(R.id.buy_tv);
        this.promoText = (TextView) view.findViewById(R.id.tv_promo_desc);
        this.productRecycler = view.findViewById(R.id.rcy);
    }

    public final void bind(CheckoutCouponItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 10019, new Class[]{CheckoutCouponItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing item or coupon hides the row and stops; the next valid bind shows it again.
        if (item == null || item.coupon == null) {
            ViewUtils.hide(itemView);
            return;
        }
        ViewUtils.show(this.itemView);
        couponEntity = item.coupon;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Apply types 2 and 3 render as a discount, the amount at size 26 followed by 折 at 16. Any
        // other type puts a ¥ sign at 16 before the amount at 26. E.g. money 8 gives 8折 for type 2
        // and ¥8 for type 1.
        if (couponEntity.getCouponApplyMoneyType() == 2 || couponEntity.getCouponApplyMoneyType() == 3) {
            stringBuilder.append(DpSizeSpan.createSpannable(couponEntity.getMoney(), 26, false, context));
            stringBuilder.append(DpSizeSpan.createSpannable("折", 16, false, context));
        } else {
            stringBuilder.append(DpSizeSpan.createSpannable("¥", 16, true, context));
            stringBuilder.append(DpSizeSpan.createSpannable(couponEntity.getMoney(), 26, false, context));
        }
        moneyText.setText(stringBuilder);
        descText.setText(couponEntity.getCouponThreshold());
        titleText.setText(couponEntity.getMemo());
        dateText.setText(couponEntity.getTimeTips());
        // A null or empty cap text hides the cap label.
        if (couponEntity.getDisCountTips() == null || TextUtils.isEmpty(couponEntity.getDisCountTips())) {
            ViewUtils.hide(mostText);
        } else {
            ViewUtils.show(mostText);
            mostText.setText(couponEntity.getDisCountTips());
        }
        // Without a link the buy view is made invisible rather than hidden. Its click listener is
        // attached in either case.
        if (!StringUtils.isEmpty(couponEntity.getLink())) {
            ViewUtils.show(buyView);
        } else {
            ViewUtils.makeInvisible(buyView);
        }
        buyView.setOnClickListener(new CouponTabClickListener(this));
        PromoContent content = couponEntity.getPromoContent();
        if (content != null && !StringUtils.isEmpty(content.getText())) {
            ViewUtils.show(promoText);
            SpannableString spannableString = new SpannableString(content.getText());
            int length = content.getText().length();
            // The colored span is applied only when the range fits the text. For a 10-character
            // text, start 3 and length 4 colors characters 3 to 6, while start 8 with length 4
            // would end at 12, so the text stays plain.
            if (content.getStart() >= 0 && content.getStart() + content.getLength() <= length) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF463C")), content.getStart(), content.getStart() + content.getLength(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            promoText.setText(spannableString);
        } else {
            ViewUtils.makeInvisible(promoText);
        }
        if (!ListUtils.isEmpty(couponEntity.getProducts())) {
            ViewUtils.show(productRecycler);
            if (productAdapter == null) {
                productAdapter = new DDCommonAdapter<>(context);
                productAdapter.addFactory(new CouponProductVHFactory(this));
            }
            // The adapter is reattached on every bind and then given this coupon's products.
            productRecycler.setAdapter(productAdapter);
            productAdapter.setData(couponEntity.getProducts());
        } else {
            ViewUtils.hide(productRecycler);
        }
    }
}
