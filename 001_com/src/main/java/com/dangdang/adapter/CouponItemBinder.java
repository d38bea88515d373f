/*
 * Binds a MyCouponItem into a reused coupon card. It fills in the face value, source, minimum-use
 * text, validity date, expandable detail rows and an optional mark image, then picks a status
 * style and action text from the coupon's flag. Taps on the header and center views go to new
 * CouponCenterClickListener and CouponHeaderClickListener objects, which forward to the
 * CouponItemActionListener stored here. Each step first offers itself to PatchProxy and runs its
 * own code only when PatchProxy does not handle it. Because views are reused, clickability, the
 * stamp, the status label and the arrow rotation are reset on every bind.
 */
package com.dangdang.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.MyCouponItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ItemViewCouponDetail;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class CouponItemBinder extends CouponAdapter<MyCouponItem> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public CouponItemBinder(Context context) {
        super(context);
    }

    /**
     * Receives the header and center taps. The click listener classes read this field directly
     * with no null check.
     */
    CouponItemActionListener listener;

    @Override
    public final void bindViewHolder(CommonViewHolder holder, MyCouponItem baseItemData) {
        MyCouponItem item = baseItemData;
        if (!PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 300, new Class[]{CommonViewHolder.class, MyCouponItem.class}, Void.TYPE).isSupported) {
            MyCoupon myCoupon = item.getCoupon();
            // If PatchProxy handles only this header step, the header binding is skipped, but the
            // detail rows and status styling below still run.
            if (!PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 301, new Class[]{CommonViewHolder.class, MyCouponItem.class}, Void.TYPE).isSupported) {
                MyCoupon coupon = item.getCoupon();
                CommonViewHolder header = holder.setText2(R.id.tv_coupon_face_value_header, coupon.face_value)
                        .setVisibility2(R.id.coupon_des_tv, TextUtils.isEmpty(coupon.source) ? View.INVISIBLE : View.VISIBLE)
                        .setText2(R.id.coupon_des_tv, coupon.source);
                String couponMinUseValue = coupon.couponMinUseValue;
                // The minimum-use text is its own patchable step; a handled result replaces the
                // computed text.
                PatchProxyResult minUseResult = PatchProxy.proxy(new Object[]{couponMinUseValue}, this, changeQuickRedirect, false, 302, new Class[]{String.class}, String.class);
                // Examples: "0" and "0.00" parse to 0 and give 无门槛; "99" gives 满99可用; an
                // unparsable value falls back to -1 and appears unchanged inside 满…可用.
                String minUseText;
                if (minUseResult.isSupported) {
                    minUseText = (String) minUseResult.result;
                } else {
                    // A minimum use value of zero means the coupon has no threshold
                    minUseText = NumberParser.parseFloat(couponMinUseValue, -1.0f) == 0.0f ? "无门槛" : "满" + couponMinUseValue + "可用";
                }
                // Each bind attaches fresh listener objects that hold this holder and item. They
                // replace the ones a reused view kept from its previous item.
                header.setText2(R.id.coupon_min_use_value_tv, minUseText)
                        .setText2(R.id.coupon_valid_date_tv, coupon.valid_date)
                        .setVisibility2(R.id.ll_hide_part, item.getHasShownHide() ? View.VISIBLE : View.GONE)
                        .setOnClickListener2(R.id.coupon_header_layout, new CouponCenterClickListener(this, holder, item))
                        .setOnClickListener2(R.id.coupon_center_layout, new CouponHeaderClickListener(this, holder, item));
                // A zero-duration animator sets the arrow's rotation at once. It is 180 degrees
                // when the hidden part is shown and 0 when collapsed, so a reused view never keeps
                // the previous item's angle.
                if (item.getHasShownHide()) {
                    ObjectAnimator rightObserver = ObjectAnimator.ofFloat(holder.findView(R.id.coupon_more_tv), "rotation", 0.0f, 180.0f);
                    rightObserver.setDuration(0L);
                    rightObserver.start();
                } else {
                    ObjectAnimator rightRotateObserver = ObjectAnimator.ofFloat(holder.findView(R.id.coupon_more_tv), "rotation", 180.0f, 0.0f);
                    rightRotateObserver.setDuration(0L);
                    rightRotateObserver.start();
                }
                // The mark image loads only when top10 is "1" and a URL is present. Its visibility
                // is then set by CouponMarkImageCallback on load success or failure; all other
                // coupons hide it immediately.
                ImageView imageView = (ImageView) holder.findView(R.id.img_double_11_icon);
                if (TextUtils.equals(coupon.top10, "1") && !TextUtils.isEmpty(coupon.mark_pic_url)) {
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    Context context = this.context;
                    StringBuilder urlBuilder = new StringBuilder().append(coupon.mark_pic_url).append("?");
                    // The current date (yyyyMMdd) is appended to the image URL
                    PatchProxyResult dateResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 303, new Class[0], String.class);
                    String strDate;
                    if (dateResult.isSupported) {
                        strDate = (String) dateResult.result;
                    } else {
                        Date date = new Date();
                        // SimpleDateFormat built this way uses the device's default time zone, so
                        // the date suffix changes at the device's local midnight.
                        strDate = new SimpleDateFormat("yyyyMMdd").format(date);
                    }
                    imageLoader.loadWithListener(context, urlBuilder.append(strDate).toString(), imageView, new CouponMarkImageCallback(this, imageView));
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
            // Detail rows use the same coupon as the header step. Any empty field shows 暂无 through
            // bindDetailItem.
            if (!PatchProxy.proxy(new Object[]{holder, myCoupon}, this, changeQuickRedirect, false, 305, new Class[]{CommonViewHolder.class, MyCoupon.class}, Void.TYPE).isSupported) {
                bindDetailItem(holder, R.id.item_coupon_desc, R.drawable.ic_coupon_desc, "说明", myCoupon.remark);
                bindDetailItem(holder, R.id.item_coupon_channel, R.drawable.ic_coupon_channel, "渠道", myCoupon.use_channel);
                bindDetailItem(holder, R.id.item_coupon_source, R.drawable.ic_coupon_source, "来源", myCoupon.send_source);
                bindDetailItem(holder, R.id.item_coupon_id, R.drawable.ic_coupon_id, "编号", myCoupon.name);
            }
            // flag is compared against fixed strings with the constant first, so a null flag is
            // treated like any unmatched value.
            String str = myCoupon.flag;
            // Reset before the flag is checked, because the view may have been disabled, stamped
            // or labeled by a previous expired, used or soon-available coupon.
            holder.findView(R.id.coupon_header_layout).setClickable(true);
            holder.setVisibility2(R.id.use_status_tv, View.INVISIBLE);
            holder.setVisibility2(R.id.coupon_status_stamp_iv, View.GONE);
            View findView = holder.findView(R.id.coupon_header_layout);
            // With a 1080-pixel-wide screen, 1080 * 142 / 750 gives 204 after integer division.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findView.getLayoutParams();
            // Header height is 142/750 of the screen width
            layoutParams.height = (CommonUtils.getScreenWidth(this.context) * 142) / 750;
            findView.setLayoutParams(layoutParams);
            // Order matters: expired or used wins over top10, and top10 wins over 即将可用. So a top10
            // coupon that is soon available gets the sale style but still the 去看看 text and the
            // status label below.
            if ("已过期".equals(str) || "已使用".equals(str)) {
                setStatusStyle(holder, R.drawable.bg_coupon_status_disable, Color.parseColor("#ffffff"));
            } else if (TextUtils.equals(myCoupon.top10, "1")) {
                setStatusStyle(holder, R.drawable.bg_coupon_status_sale, Color.parseColor("#ff5a8e"));
            } else if ("即将可用".equals(str)) {
                setStatusStyle(holder, R.drawable.bg_coupon_status_going_to, Color.parseColor("#ffa43a"));
            } else {
                setStatusStyle(holder, R.drawable.bg_coupon_status_available, Color.parseColor("#69aeff"));
            }
            EasyTextView easyTextView = (EasyTextView) holder.findView(R.id.tv_use_coupon_text);
            easyTextView.setVisibility(View.VISIBLE);
            // A finished coupon loses header taps, gets the expire or used stamp, hides the action
            // text and returns before the other texts are set.
            if ("已过期".equals(str) || "已使用".equals(str)) {
                holder.findView(R.id.coupon_header_layout).setClickable(false);
                holder.setStampImage("已过期".equals(str) ? R.drawable.ic_coupon_stamp_expire : R.drawable.ic_coupon_stamp_used);
                holder.setVisibility2(R.id.coupon_status_stamp_iv, View.VISIBLE);
                easyTextView.setVisibility(View.GONE);
                return;
            }
            // A soon-available coupon shows 去看看 and makes visible again the use_status_tv label
            // hidden during the reset above.
            if ("即将可用".equals(str)) {
                easyTextView.setContentText((CharSequence) "去看看");
                holder.setVisibility2(R.id.use_status_tv, View.VISIBLE);
                return;
            }
            easyTextView.setContentText((CharSequence) "去使用");
        }
    }

    public final void setListener(CouponItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * The header background and text color are applied as a pair for each status; the color goes
     * through the holder's setCouponTextColor.
     */
    private void setStatusStyle(CommonViewHolder holder, int headerBg, int headerTextColor) {
        if (!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(headerBg), Integer.valueOf(headerTextColor)}, this, changeQuickRedirect, false, 304, new Class[]{CommonViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            holder.findView(R.id.coupon_header_layout).setBackgroundResource(headerBg);
            holder.setCouponTextColor(headerTextColor);
        }
    }

    /**
     * Fills one ItemViewCouponDetail row with its icon, title and content. Null or empty content
     * shows 暂无.
     */
    private void bindDetailItem(CommonViewHolder holder, int id, int iconRes, String title, String content) {
        if (!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(id), Integer.valueOf(iconRes), title, content}, this, changeQuickRedirect, false, 306, new Class[]{CommonViewHolder.class, Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            ((ItemViewCouponDetail) holder.findView(id)).setIconResource(iconRes)
                    .setTitle(title)
                    .setContent(
                            TextUtils.isEmpty(content)
                                    ? "暂无"
                                    : content
                    );
        }
    }
    /**
     * Receives the two taps wired in bindViewHolder. Only onCouponCenterClick also gets the
     * holder's position, read at tap time.
     */
    public interface CouponItemActionListener {
        void onCouponCenterClick(int position, CommonViewHolder holder, MyCouponItem item);

        void onCouponHeaderClick(CommonViewHolder holder, MyCouponItem item);
    }
}
