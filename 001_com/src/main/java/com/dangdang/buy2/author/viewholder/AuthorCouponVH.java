/*
 * Shows one coupon card and handles its action. onBind copies the coupon's type, code, serial
 * number, claimed flag and jump URL into fields, and sets the value, description, date and remark
 * views. onClick reads those fields: type 1 copies the promo code to the clipboard, type 2 starts
 * a claim through UrlDispatcher or opens the claimed-coupon URL, and both log an AppLogger event.
 * The card width is fixed from the screen width when the holder is created.
 */
package com.dangdang.buy2.author.viewholder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.author.floor.CouponInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 作者优惠券VH
 */
@NBSInstrumented
public class AuthorCouponVH extends DDCommonVH implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final Context couponContext;
    private final TextView valueView;
    private final TextView descView;
    private final TextView remarkView;
    private final TextView dateView;
    private final TextView actionView;
    private final View cardRootView;
    /**
     * Text for the date line: the tip text for type 1 or the date string for type 2.
     */
    private String couponTitle; //券日期
    /**
     * Text for the remark line and, for type 1, the text copied to the clipboard.
     */
    private String couponCode; //优惠券码，兑换码
    /**
     * Filled from getCouponId in onBind and reported as authorId in the click log label.
     */
    private String authorId; //作者id
    private boolean alreadyGot;//是否已领取
    private String jumpUrl;
    private int adapterPosition;//当前VH的position
    private int couponType;// 优惠券类型 1优惠券 2礼券
    /**
     * Set only in onClick for types 1 and 2, and never cleared; the log is written only while it
     * is non-empty.
     */
    String typeLabel = ""; // 当前优惠券类型，上报用
    private String serialNumber;
    /**
     * Bundle key that carries the serial number to the claim page.
     */
    public final String serialNumKey = "coupon_serial_num";


    public AuthorCouponVH(Context context, View itemView) {
        super(context, itemView);
        this.couponContext = context;
        valueView = (TextView) itemView.findViewById(R.id.value_tv);
        descView = (TextView) itemView.findViewById(R.id.desc_tv);
        remarkView = (TextView) itemView.findViewById(R.id.remark_tv);
        dateView = (TextView) itemView.findViewById(R.id.date_tv);
        actionView = (TextView) itemView.findViewById(R.id.action_tv);
        cardRootView = itemView.findViewById(R.id.coupon_card_root);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cardRootView.getLayoutParams();
        // Width is the screen width minus two 12dp and two 18dp insets (<<1 doubles each).
        // Example: if dip2px gives 36 and 54 px on a 1080 px screen, width = 1080 - 72 - 108 =
        // 900.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - (StringUtils.dip2px(couponContext, 12) << 1) - (StringUtils.dip2px(couponContext, 18) << 1);
        // Height keeps a fixed aspect ratio: 900 * 0.267 = 240.3, truncated to 240 px.
        layoutParams.height = (int) ((double) layoutParams.width * 0.267);
        cardRootView.setLayoutParams(layoutParams);
    }

    @Override
    public void onBind(int position, final Object model) {
        CouponInfo ticketItem = (CouponInfo) model;
        if (PatchProxy.proxy(new Object[]{position, ticketItem}, this, patchRedirect, false, 8063, new Class[]{int.class, CouponInfo.class}, void.class).isSupported) {
            return;
        }
        if (ticketItem == null) {
            return;
        }
        // Position and serial number are stored so a type 2 claim can tell the claim page which
        // card started it.
        this.adapterPosition = position;
        authorId = ticketItem.getCouponId();
        alreadyGot = ticketItem.checked;
        serialNumber = ticketItem.getActivitySerialNumber();
        couponType = ticketItem.getCouponState();
        String faceValue = ticketItem.getFaceValue();
        String jumpUrl = ticketItem.getAppJumpMyCoupon();
        this.jumpUrl = jumpUrl;
        String applyMoneyType = ticketItem.getApplyMoneyType();
        // Money types "2" and "3" are shown as a discount, any other as a yen amount; both use the
        // 0.63f scale.
        if (applyMoneyType.equals("2") || applyMoneyType.equals("3")) {
            valueView.setText(PriceFormatter.formatDiscount(faceValue, .63f));
        } else {
            valueView.setText(PriceFormatter.formatYenWithScale(faceValue, .63f));
        }
        descView.setText(ticketItem.getMinDiscountDescription());
        // Only types 1 and 2 set the title, code and action text.
        if (couponType == 1) {
            couponTitle = ticketItem.getTipText();
            if (!StringUtils.isEmpty(ticketItem.getPromoCode()))
                couponCode = ticketItem.getPromoCode();
            else
                couponCode = null;
            actionView.setText("复制");
        } else if (couponType == 2) {
            couponTitle = ticketItem.getDateStr();
            couponCode = ticketItem.getMemo();
            // A claimed gift coupon offers to view it ("去查看"); an unclaimed one offers to claim it
            // ("领取").
            actionView.setText(alreadyGot ? "去查看" : "领取");
        }
        if (!StringUtils.isEmpty(couponTitle)) {
            dateView.setVisibility(View.VISIBLE);
            dateView.setText(couponTitle);
        } else {
            dateView.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(couponCode)) {
            remarkView.setVisibility(View.VISIBLE);
            remarkView.setText(couponCode);
        } else {
            remarkView.setVisibility(View.GONE);
        }
        // The action label and the whole card share one handler, so tapping either does the same
        // thing.
        actionView.setOnClickListener(this);
        cardRootView.setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 8064, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Taps on other views fall through to the tracking calls without any coupon action.
        if (view == actionView || view == cardRootView) { //优惠券（立即复制）或者礼券（去查看、领取）
            if (couponType == 1) {//优惠券
                typeLabel = "优惠码";
                if (!StringUtils.isEmpty(couponCode))
                    copyToClipboard(couponCode);
            } else if (couponType == 2) { //礼券
                typeLabel = "礼券";
                if (!StringUtils.isEmpty(typeLabel))
                    applyGift();
            }
            if (!StringUtils.isEmpty(typeLabel)) {
                // Example label: coupon id 42 of type 1 gives
                // "authorId=42#type=优惠码#floorType=author_coupon_floor".
                String label = "authorId=" + authorId + "#type=" + typeLabel + "#floorType=author_coupon_floor";
                AppLogger.logEvent(couponContext, 2501, 9066, "", "", 0, label, "");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 复制到剪贴板
     */
    private void copyToClipboard(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, patchRedirect, false, 8066, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Replaces the primary clip with a plain-text clip labeled "text", then confirms with a
        // toast.
        ClipData textCd = ClipData.newPlainText("text", content);
        ClipboardManager clipboard = (ClipboardManager) couponContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(textCd);
        ToastManager.get(couponContext).show("优惠码已复制至剪切板");
    }

    /**
     * 礼券：去查看、领取
     */
    private void applyGift() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8065, new Class[0], void.class).isSupported) {
            return;
        }
        // An unclaimed coupon opens the claim route with request code 11, so a result comes back
        // to the starting screen. The bundle carries the serial number and the adapter position
        // only when a serial number exists.
        if (!alreadyGot) {
            Bundle requestBundle = new Bundle();
            if (!StringUtils.isEmpty(serialNumber)) {
                requestBundle.putString(serialNumKey, serialNumber);
                requestBundle.putInt("author_coupon_pos", adapterPosition);
            }
            UrlDispatcher.getInstance().build(couponContext, "selfcouponget://").withExtras(requestBundle).withRequestCode(11).start();
        } else {
            // A claimed coupon opens its jump URL; with no URL the tap does nothing.
            if (!TextUtils.isEmpty(jumpUrl)) {
                UrlDispatcher.getInstance().build(couponContext, jumpUrl).start();
            }
        }
    }

}
