/*
 * Shows the details of one book delivery code as a fixed list of eight label and value rows.
 * getView fills each row by its position: code, validity range, type, face value, balance, status,
 * scope of use and source. The values come from the BookDeliveryCodeEntity given at construction.
 * The value colour depends on the code's status, and the validity row is hidden when either date
 * is missing. Rows are reused through a view holder kept in each view's tag.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.BookDeliveryCodeEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CouponDetailAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Read on every getView call, so it must be non-null and so must its status, which is compared
     * with equals.
     */
    private BookDeliveryCodeEntity deliveryCode;
    private LayoutInflater inflater;

    public CouponDetailAdapter(Context context, BookDeliveryCodeEntity deliveryCode) {
        this.deliveryCode = deliveryCode;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        // Always eight rows, one for each position that getView handles, whatever the entity
        // holds.
        return 8;
    }

    @Override
    public final Object getItem(int position) {
        // Rows have no backing item objects; every value is read from deliveryCode inside getView.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, view, viewGroup}, this, changeQuickRedirect, false, 140,
                new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        CouponDetailViewHolder couponDetailViewHolder;
        if (view == null) {
            // Inflated with no parent, so the inflater does not apply layout params from the row's
            // root element.
            view = this.inflater.inflate(R.layout.coupon_detail_item, null);
            couponDetailViewHolder = new CouponDetailViewHolder();
            couponDetailViewHolder.titleView = (TextView) view.findViewById(R.id.coupon_detail_item_text);
            couponDetailViewHolder.valueView = (TextView) view.findViewById(R.id.coupon_detail_item_value);
            view.setTag(couponDetailViewHolder);
        } else {
            couponDetailViewHolder = (CouponDetailViewHolder) view.getTag();
        }
        // Usable codes are shown in a dark color, the rest in gray
        boolean usable = this.deliveryCode.status.equals("未绑定") || this.deliveryCode.status.equals("可用") || this.deliveryCode.status.equals("冻结");
        // Status strings must match one of the three literals exactly; any other value, including
        // a blank one, falls to the gray branch.
        if (usable) {
            couponDetailViewHolder.valueView.setTextColor(Color.parseColor("#FF191919"));
        } else {
            couponDetailViewHolder.valueView.setTextColor(this.context.getResources().getColor(R.color.dd_order_price_darkgray));
        }
        // Both views are made visible again first, because a recycled view may be the validity row
        // that was hidden earlier.
        couponDetailViewHolder.titleView.setVisibility(View.VISIBLE);
        couponDetailViewHolder.valueView.setVisibility(View.VISIBLE);
        if (position == 0) {
            couponDetailViewHolder.titleView.setText("码");
            couponDetailViewHolder.valueView.setText(this.deliveryCode.moneyId);
        } else if (position == 1) {
            // The row is hidden when either date is missing.
            if (TextUtils.isEmpty(this.deliveryCode.startDate) || TextUtils.isEmpty(this.deliveryCode.endDate)) {
                couponDetailViewHolder.titleView.setVisibility(View.GONE);
                couponDetailViewHolder.valueView.setVisibility(View.GONE);
            } else {
                couponDetailViewHolder.titleView.setText("有效期");
                // Only the text before the first space (a date without a time is kept whole) is shown,
                // and the two parts are joined by the range separator.
                couponDetailViewHolder.valueView.setText(this.deliveryCode.startDate.split(" ")[0] + "至" + this.deliveryCode.endDate.split(" ")[0]);
            }
        } else if (position == 2) {
            couponDetailViewHolder.titleView.setText("类型");
            couponDetailViewHolder.valueView.setText("图书提货码");
        } else if (position == 3) {
            couponDetailViewHolder.titleView.setText("面额");
            // The face value gets a fixed ".00" before the unit, so 50 shows as "50.00（元）". The
            // balance row below appends only the unit.
            couponDetailViewHolder.valueView.setText(this.deliveryCode.faceValue + ".00（元）");
        } else if (position == 4) {
            couponDetailViewHolder.titleView.setText("余额");
            couponDetailViewHolder.valueView.setText(this.deliveryCode.remainValue + "（元）");
        } else if (position == 5) {
            couponDetailViewHolder.titleView.setText("状态");
            couponDetailViewHolder.valueView.setText(this.deliveryCode.status);
        } else if (position == 6) {
            couponDetailViewHolder.titleView.setText("使用范围");
            couponDetailViewHolder.valueView.setText("仅限 示例自营图书");
        } else if (position == 7) {
            couponDetailViewHolder.titleView.setText("来源");
            couponDetailViewHolder.valueView.setText(this.deliveryCode.buySourceDesc);
        }
        return view;
    }

    /**
     * Holds the label and value views of one row so they are looked up only when the row is
     * inflated.
     */
    private final class CouponDetailViewHolder {
        TextView titleView;
        TextView valueView;

        private CouponDetailViewHolder() {
        }
    }
}
