/*
 * Fills coupon-center rows in the item_coupon_center layout from MyCoupon items through
 * SuperAdapter's onBind. Each bind writes the text fields, picks how the value and threshold are
 * shown from couponApplyMoneyType, and turns on exactly one of four status layouts based on
 * diffTime, the received-count map and f_percent. The receivedCounts map is state kept across
 * binds: callers add to it through addReceivedCounts or putReceivedCount, and rows bound after
 * that show the received layout once an activity's count reaches activityUserRecNum. Clicks on the
 * right-hand coupon area go to a CouponCenterItemClickListener built from this adapter, the coupon
 * and its position.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.CircularProgressBar;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CouponCenterAdapter extends SuperAdapter {
    /**
     * Robust patch hook: each method below first offers its call to PatchProxy and returns early,
     * or returns the patch's result, when a patch reports that it handled the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    String channel;
    /**
     * Keyed by activitySerialNum; onBind compares the stored count against the coupon's
     * activityUserRecNum to decide whether the row shows the received state.
     */
    HashMap<String, Integer> receivedCounts = new HashMap<>();  //<活动编号，领取的张数>

    /**
     * Returns the adapter's own map rather than a copy, so edits made through it change what later
     * binds show.
     */
    public final HashMap<String, Integer> getReceivedCounts() {
        return receivedCounts;
    }

    public final void addReceivedCounts(HashMap<String, Integer> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 316, new Class[]{HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null map is ignored; for keys already present, putAll replaces the old count instead
        // of adding to it.
        if (map != null) {
            receivedCounts.putAll(map);
        }
    }

    public final void putReceivedCount(String str, int i) {
        if (PatchProxy.proxy(new Object[]{str, Integer.valueOf(i)}, this, changeQuickRedirect, false, 317, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces any earlier count for the same activity.
        receivedCounts.put(str, i);
    }

    CouponClickListener clickListener;    // 卡券点击事件监听器

    public CouponCenterAdapter(Context context) {
        // No initial data list is passed; items are supplied later through SuperAdapter.
        super(context, null, R.layout.item_coupon_center);
    }

    @Override
    public void onBind(Object holderObject, int viewType, int layoutPosition, Object item) {
        SuperViewHolder holder = (SuperViewHolder) holderObject;
        MyCoupon coupon = (MyCoupon) item;
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), coupon}, this, changeQuickRedirect, false, 314, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, MyCoupon.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.setText(R.id.coupon_channel_tv, getContext().getString(R.string.coupon_center_channel, coupon.use_channel));
        holder.setText(R.id.coupon_valid_date_tv, getContext().getString(R.string.coupon_center_valid_date, coupon.end_date));
        holder.setText(R.id.percent_tv, coupon.percent);

        // 倒计时，格式为 时:分
        long j = coupon.diffTime;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 315, new Class[]{Long.TYPE}, String.class);
        // diffTime is read as seconds: hours are j/3600 and minutes are (j%3600)/60, with the
        // leftover seconds dropped. For example, 5430 gives 1 and 30, each passed through
        // formatTimeUnit and joined with a colon. Hours do not wrap at 24, so 90000 gives 25.
        String format = result.isSupported ? (String) result.result : (StringUtils.formatTimeUnit(j / 3600) + ":" + StringUtils.formatTimeUnit((j % 3600) / 60));
        holder.setText(R.id.coupon_countdown_tv, format);

        // money_symbol_tv and distant are shown alternately: type "0" and any unknown type show
        // the currency symbol with an integer value, while types "2" and "3" show distant with
        // formatNumber.
        TextView textView = (TextView) holder.getView(R.id.money_symbol_tv);
        TextView textView1 = (TextView) holder.getView(R.id.distant);
        if (coupon.couponApplyMoneyType.equals("0")) {
            textView.setVisibility(View.VISIBLE);
            textView1.setVisibility(View.GONE);
            String string = coupon.face_value;
            if (!StringUtils.isEmpty(string)) {
                // Drops the fractional part by splitting on the dot without rounding, so "50.00"
                // becomes "50" and "9.99" becomes "9".
                string = string.split("\\.")[0];
                holder.setText(R.id.coupon_value_tv, string);
            } else {
                // The value is cleared explicitly because a recycled holder may still show the
                // previous coupon's value.
                holder.setText(R.id.coupon_value_tv, "");
            }
        } else if (coupon.couponApplyMoneyType.equals("2")) {
            textView.setVisibility(View.GONE);
            textView1.setVisibility(View.VISIBLE);
            // Types "2" and "3" show the value the same way; they differ only in the threshold
            // text below.
            holder.setText(R.id.coupon_value_tv, com.dangdang.utils.StringUtils.formatNumber(coupon.face_value));
        } else if (coupon.couponApplyMoneyType.equals("3")) {
            textView.setVisibility(View.GONE);
            textView1.setVisibility(View.VISIBLE);
            holder.setText(R.id.coupon_value_tv, com.dangdang.utils.StringUtils.formatNumber(coupon.face_value));
        } else {
            textView.setVisibility(View.VISIBLE);
            textView1.setVisibility(View.GONE);
            String string = coupon.face_value;
            if (!StringUtils.isEmpty(string)) {
                string = string.split("\\.")[0];
                holder.setText(R.id.coupon_value_tv, string);
            } else {
                holder.setText(R.id.coupon_value_tv, "");
            }
        }
        // An empty or "0" threshold means no condition text is shown. The same test decides the
        // cash or threshold label further down.
        if (StringUtils.isEmpty(coupon.couponMinUseValue) || "0".equals(coupon.couponMinUseValue)) {
            holder.setText(R.id.coupon_des_tv, "");
        } else {
            if (coupon.couponApplyMoneyType.equals("2")) {
                holder.setText(R.id.coupon_des_tv, getContext().getString(R.string.coupon_center_min_use_value, coupon.couponMinUseValue));
            } else if (coupon.couponApplyMoneyType.equals("3")) {
                // For type "3" the threshold is a piece count, shown as "usable when buying N
                // items" instead of the money-threshold string resource.
                holder.setText(R.id.coupon_des_tv, "满" + coupon.couponMinUseValue + "件可用");
            } else {
                holder.setText(R.id.coupon_des_tv, getContext().getString(R.string.coupon_center_min_use_value, coupon.couponMinUseValue));
            }
        }
        ImageView imageView = (ImageView) holder.getView(R.id.coupon_img_iv);
        // The default coupon drawable serves as placeholder, error and fallback image, so rows
        // with a missing or failing URL still show an image.
        ImageLoader.getInstance().loadWithOptionsAndListener(getContext(), coupon.imgUrl, imageView, imageOptions, null);

        TextView aboutView = (TextView) holder.getView(R.id.coupon_about_tv);
        // The about text appears only when choiceDescribe is non-empty and categoryId is "-1".
        // Otherwise it is set to GONE so it takes no space.
        if (!StringUtils.isEmpty(coupon.choiceDescribe) && "-1".equals(coupon.categoryId)) {
            aboutView.setVisibility(View.VISIBLE);
            aboutView.setText(coupon.choiceDescribe);
        } else {
            aboutView.setVisibility(View.GONE);
        }

        // VIP标识
        String crowd = coupon.activityReceivedCrowd;
        View vipCouponIv = holder.getView(R.id.vip_coupon_iv);
        if (!StringUtils.isEmpty(crowd)) {
            // contains() is a substring test, so any crowd value holding a "0" character, such as
            // "10", hides the VIP mark.
            vipCouponIv.setVisibility(crowd.contains("0") ? View.GONE : View.VISIBLE);
        } else {
            vipCouponIv.setVisibility(View.GONE);
        }

        // 根据开始时间和领取情况显示对应状态
        View hasGetLayout = holder.getView(R.id.has_get_layout);
        View noCouponLayout = holder.getView(R.id.no_coupon_layout);
        View detailInfoLayout = holder.getView(R.id.normal_layout);
        View beginLayout = holder.getView(R.id.begin_layout);
        TextView couponLabelTv = (TextView) holder.getView(R.id.coupon_label_tv);

        // All four status layouts are reset first because holders are reused. INVISIBLE keeps
        // their space, so the row height does not change between states.
        hasGetLayout.setVisibility(View.INVISIBLE);
        noCouponLayout.setVisibility(View.INVISIBLE);
        detailInfoLayout.setVisibility(View.INVISIBLE);
        beginLayout.setVisibility(View.INVISIBLE);

        // Precedence is not-started first, then received-limit reached, then sold out (f_percent
        // >= 100), then normal. For example, with diffTime 0, a received count of 2,
        // activityUserRecNum 2 and f_percent 100, the row shows the received layout, not the
        // sold-out one.
        if (coupon.diffTime > 0) {
            couponLabelTv.setText("即将开始");
            couponLabelTv.setBackgroundColor(Color.parseColor("#2fa86f"));
            couponLabelTv.setVisibility(View.VISIBLE);
            beginLayout.setVisibility(View.VISIBLE);
        } else {
            // The stored count must be above zero as well as at least activityUserRecNum, so a
            // stored 0 never counts as received, even when activityUserRecNum is 0.
            if (receivedCounts.containsKey(coupon.activitySerialNum) && receivedCounts.get(coupon.activitySerialNum) > 0 && (receivedCounts.get(coupon.activitySerialNum) >= coupon.activityUserRecNum)) {
                hasGetLayout.setVisibility(View.VISIBLE);
            } else if (coupon.f_percent >= 100) {
                noCouponLayout.setVisibility(View.VISIBLE);
            } else {
                detailInfoLayout.setVisibility(View.VISIBLE);
            }
            // Once started, the label depends on the threshold: empty hides it, "0" marks a cash
            // coupon, and any other value marks a threshold-discount coupon.
            if (StringUtils.isEmpty(coupon.couponMinUseValue)) {
                couponLabelTv.setVisibility(View.INVISIBLE);
            } else {
                if ("0".equals(coupon.couponMinUseValue)) {
                    couponLabelTv.setText("现金礼券");
                    couponLabelTv.setBackgroundColor(Color.parseColor("#c3b087"));
                } else {
                    couponLabelTv.setText("满减礼券");
                    couponLabelTv.setBackgroundColor(Color.parseColor("#ed8a27"));
                }
                couponLabelTv.setVisibility(View.VISIBLE);
            }
        }
        CircularProgressBar circularProgressBar = (CircularProgressBar) holder.getView(R.id.circularProgressBar);
        // The progress ring is set from f_percent in every state and animates on each bind.
        circularProgressBar.setProgressWithAnimation(coupon.f_percent);

        // 卡券点击事件
        holder.setOnClickListener(R.id.right_coupon_layout, new CouponCenterItemClickListener(this, coupon, layoutPosition));
    }

    /**
     * A field initializer, so the options exist before any bind and one instance is shared by all
     * rows.
     */
    private RequestBuilder imageOptions = new RequestBuilder()
            .setFallback(R.drawable.ic_coupon_default)
            .setPlaceholderRes(R.drawable.ic_coupon_default)
            .setError(R.drawable.ic_coupon_default);

    public final void setClickListener(CouponClickListener couponClickListener) {
        this.clickListener = couponClickListener;
    }

    public final void setChannel(String str) {
        this.channel = str;
    }

    /**
     * Callback taking the clicked coupon and an int. It is stored through setClickListener.
     */
    public interface CouponClickListener {
        void onCouponClick(MyCoupon myCoupon, int i);
    }
}
