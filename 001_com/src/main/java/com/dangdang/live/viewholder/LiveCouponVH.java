/*
 * Binds one coupon card: face value, usage scope, use limit, expiry and activity text, each with
 * GONE passed to setTextOrHide, plus a unit marker chosen by the money type and a claim button.
 * The button's background, text colour and clickability follow isCouponUseIsCanGet. The activity
 * serial number is stored as the button's tag at bind time and read back in onClick, which
 * dispatches a coupon-claim action carrying that number in a Bundle.
 */
package com.dangdang.live.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.live.R;
import com.dangdang.live.model.DDLiveCouponEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class LiveCouponVH extends DDLayoutVH implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView claimButton;
    private TextView dateText;
    private TextView faceText;
    private TextView limitText;
    private TextView mostText;
    private TextView nameText;
    private TextView yuanText;
    private TextView zheText;

    @Override
    public void onBind(int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i), (DDLiveCouponEntity) obj}, this, changeQuickRedirect, false, 35891, new Class[]{Integer.TYPE, DDLiveCouponEntity.class}, Void.TYPE).isSupported) {
            DDLiveCouponEntity dDLiveCouponEntity = (DDLiveCouponEntity) obj;
            ViewUtils.setTextOrHide(this.faceText, dDLiveCouponEntity.getCouponFaceValue(), View.GONE);
            ViewUtils.setTextOrHide(this.nameText, dDLiveCouponEntity.getCouponUseScopeDesc(), View.GONE);
            ViewUtils.setTextOrHide(this.mostText, dDLiveCouponEntity.getCouponUseLimitDesc(), View.GONE);
            ViewUtils.setTextOrHide(this.dateText, dDLiveCouponEntity.getActivityExpiryDate(), View.GONE);
            ViewUtils.setTextOrHide(this.limitText, dDLiveCouponEntity.getActivityDescription(), View.GONE);
            // Exactly one of the two unit markers is visible: money types 2 and 3 show zheText and
            // hide yuanText, and any other type, for example 1, does the reverse.
            ViewUtils.setVisibility(this.yuanText, isApplyMoneyType(dDLiveCouponEntity.getCouponApplyMoneyType()) ? View.GONE : View.VISIBLE);
            ViewUtils.setVisibility(this.zheText, isApplyMoneyType(dDLiveCouponEntity.getCouponApplyMoneyType()) ? View.VISIBLE : View.GONE);
            // A claimable coupon gets the first background with white text; otherwise the coupon
            // gets the other background with #FF463C text.
            this.claimButton.setBackgroundResource(dDLiveCouponEntity.isCouponUseIsCanGet() ? R.drawable.shape_live_voucher_to_be_get_click : R.drawable.bg_live_coupon_get);
            this.claimButton.setTextColor(Color.parseColor(dDLiveCouponEntity.isCouponUseIsCanGet() ? "#FFFFFF" : "#FF463C"));
            this.claimButton.setText(dDLiveCouponEntity.getCouponUseStatus());
            // Keeping the serial number in the tag lets this one shared listener know which coupon
            // was clicked, without holding the entity in a field.
            this.claimButton.setTag(dDLiveCouponEntity.getActivitySerialNum());
            // Passing null removes any listener left from an earlier bind, so clicks on a recycled
            // holder showing an unclaimable coupon do nothing.
            this.claimButton.setOnClickListener(dDLiveCouponEntity.isCouponUseIsCanGet() ? this : null);
        }
    }

    public LiveCouponVH(Context context, View view) {
        super(context, view);
        this.yuanText = (TextView) view.findViewById(R.id.tv_yuan);
        this.faceText = (TextView) view.findViewById(R.id.tv_face);
        this.zheText = (TextView) view.findViewById(R.id.tv_zhe);
        this.nameText = (TextView) view.findViewById(R.id.tv_name);
        this.mostText = (TextView) view.findViewById(R.id.tv_most);
        this.dateText = (TextView) view.findViewById(R.id.tv_date);
        this.claimButton = (TextView) view.findViewById(R.id.tv_get);
        this.limitText = (TextView) view.findViewById(R.id.tv_limit);
    }

    @Override
    public int layoutId() {
        return R.layout.item_live_coupon_view;
    }

    /**
     * Returns true only for money types 2 and 3, and that result decides which unit marker is
     * visible.
     */
    private static boolean isApplyMoneyType(int i) {
        return i == 2 || i == 3;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35892, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == this.claimButton) {
            Bundle bundle = new Bundle();
            // The cast relies on onBind having stored a String in this tag.
            bundle.putString("coupon_serial_num", (String) view.getTag());
            // The serial number reaches the claim action only through this bundle.
            UrlDispatcher.getInstance().resolveAction(this.context, "selfcouponget://").execute(11, bundle);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
