/*
 * Shows a list of MyCoupon records in a RecyclerView, using one item_home_coupon_pop row per
 * coupon. The list is null until setCoupons stores it and refreshes the whole list, and until then
 * getItemCount returns 0. onBindViewHolder picks how the face value is drawn from the coupon's
 * type, and how the row is marked from its flag. CouponVH looks up the row's child views once, so
 * binding does no view lookups.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class HomeCouponAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<MyCoupon> coupons;
    private Context context;
    public HomeCouponAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 535, new Class[]{ViewGroup.class, Integer.TYPE}, CouponVH.class);
        if (result.isSupported) {
            return (CouponVH) result.result;
        }
        // There is a single view type, so every row uses this layout; attachToRoot false lets
        // RecyclerView attach the view itself while the parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_coupon_pop, parent, false);
        return new CouponVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 536, new Class[]{CouponVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CouponVH couponVH = (CouponVH) holder;
        MyCoupon couponModel = coupons.get(position);
        // Type "0" puts an icon-font glyph before the face value with an empty suffix. Types "2"
        // and "3" clear the prefix and add the "折" suffix. Any other type sets the plain text.
        // Comparing the literal first means a null type falls through to the last branch without
        // throwing.
        if ("0".equals(couponModel.type)) {
            couponVH.faceValueView.leftIcon(R.string.icon_font_67c)
                    .centerText(couponModel.face_value)
                    .rightText("").apply();
        } else if ("2".equals(couponModel.type) || "3".equals(couponModel.type)) { // 2、3：折扣券
            couponVH.faceValueView.leftText("")
                    .centerText(couponModel.face_value).rightText("折")
                    .apply();
        } else {
            couponVH.faceValueView.setText(couponModel.face_value); // 其他类型直接显示面值
        }
        couponVH.minPriceView.setText(couponModel.couponMinUseValue);
        couponVH.memoView.setText(couponModel.remark);
        couponVH.dateView.setText(couponModel.valid_date);
        // Flag "1" shows the got image at full opacity. Flag "2" shows the none image and fades
        // both halves to 0.4. Any other flag hides the image. Each branch sets alpha as well as
        // visibility, because a recycled holder may still carry a faded row's state.
        if ("1".equals(couponModel.flag)) {
            couponVH.statusView.setImageResource(R.drawable.ic_home_coupon_status_got);
            couponVH.statusView.setVisibility(View.VISIBLE);
            couponVH.leftContent.setAlpha(1f);
            couponVH.rightContent.setAlpha(1f);
        } else if ("2".equals(couponModel.flag)) {
            couponVH.statusView.setImageResource(R.drawable.ic_home_coupon_status_none);
            couponVH.statusView.setVisibility(View.VISIBLE);
            couponVH.leftContent.setAlpha(0.4f);
            couponVH.rightContent.setAlpha(0.4f);
        } else {
            couponVH.leftContent.setAlpha(1f);
            couponVH.rightContent.setAlpha(1f);
            couponVH.statusView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 537, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (coupons != null) {
            return coupons.size();
        }
        return 0;
    }

    /**
     * Caches the row's child views once per holder so binding only sets values.
     */
    static class CouponVH extends RecyclerView.ViewHolder {
        private View leftContent, rightContent;
        private EasyTextView faceValueView;
        private TextView minPriceView, memoView, dateView;
        private ImageView statusView;

        public CouponVH(View itemView) {
            super(itemView);
            leftContent = itemView.findViewById(R.id.left_content);
            rightContent = itemView.findViewById(R.id.right_content);
            faceValueView = itemView.findViewById(R.id.face_value_tv);
            minPriceView = itemView.findViewById(R.id.min_price_tv);
            memoView = itemView.findViewById(R.id.memo_tv);
            dateView = itemView.findViewById(R.id.date_tv);
            statusView = itemView.findViewById(R.id.status_iv);
        }
    }

    /**
     * Stores the given list reference and redraws every row; passing null makes getItemCount
     * return 0.
     */
    public final void setCoupons(List<MyCoupon> coupons) {
        if (PatchProxy.proxy(new Object[]{coupons}, this, changeQuickRedirect, false, 538, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.coupons = coupons;
        notifyDataSetChanged();
    }
}
