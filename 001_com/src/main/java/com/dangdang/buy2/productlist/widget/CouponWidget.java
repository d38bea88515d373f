/*
 * Coupon card for the product list: it inflates product_list_coupon into itself, caches its child
 * views once, and routes taps on the card body and the close button through one
 * CouponClickListener. bindCoupon copies a CouponModel into the text views and then sets the claim
 * button through updateButtonState. Callers can also call updateButtonState alone to switch the
 * button between its two looks. The constructor runs initView before initListener because the
 * listener is attached to views that initView looks up.
 */
package com.dangdang.buy2.productlist.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productlist.model.CouponModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponWidget extends RelativeLayout {

    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private EasyTextView valueView;
    private TextView ruleView;
    private TextView toastView;
    private TextView applyView;
    private TextView timeView;
    private EasyTextView getButton;
    private TextView successTipView;
    private RelativeLayout container;
    private FrameLayout closeView;
    /**
     * Field initializers run before the constructor body, so the listener exists by the time
     * initListener attaches it.
     */
    private View.OnClickListener clickListener = new CouponClickListener(this);

    public CouponWidget(Context context) {
        this(context, null);
    }

    public CouponWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this as the root attaches the layout to the widget and returns the
        // widget, so initView searches the widget's own subtree.
        this.initView(LayoutInflater.from(context).inflate(R.layout.product_list_coupon, this));
        this.initListener();
    }

    private void initView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 21387, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.container = (RelativeLayout) view.findViewById(R.id.rl_coupon_container);
            this.valueView = (EasyTextView) view.findViewById(R.id.etv_coupon_value);
            this.ruleView = (TextView) view.findViewById(R.id.tv_coupon_rule);
            this.toastView = (TextView) view.findViewById(R.id.tv_coupon_toast);
            this.applyView = (TextView) view.findViewById(R.id.tv_coupon_apply);
            this.timeView = (TextView) view.findViewById(R.id.tv_coupon_time);
            this.getButton = (EasyTextView) view.findViewById(R.id.etv_coupon_get);
            this.closeView = (FrameLayout) view.findViewById(R.id.fl_coupon_close);
            this.successTipView = (TextView) view.findViewById(R.id.tv_success_tips);

            // Fake bold thickens the claim button's text through its Paint rather than through a
            // bold typeface.
            this.getButton.getPaint().setFakeBoldText(true);
        }
    }

    private void initListener() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21386, new Class[0], Void.TYPE).isSupported) {
            this.container.setOnClickListener(clickListener);
            this.closeView.setOnClickListener(clickListener);
        }
    }

    public final void bindCoupon(CouponModel couponInfo) {
        if (PatchProxy.proxy(new Object[]{couponInfo}, this, patchRedirect, false, 21388, new Class[]{CouponModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A value that starts with the yuan sign loses that first character, so "¥20" shows as
        // "20"; any other value is shown unchanged. value and status are dereferenced, so both
        // must be non-null.
        if (couponInfo.value.startsWith("\u00a5")) {
            if (couponInfo.value.length() > 0) {
                this.valueView.centerText((CharSequence) couponInfo.value.substring(1, couponInfo.value.length()));
            }
        } else {
            this.valueView.centerText((CharSequence) couponInfo.value);
        }
        this.toastView.setText(couponInfo.applyName);
        this.applyView.setText(couponInfo.apply);
        this.ruleView.setText(couponInfo.rule);
        // The expiry time is shown after a fixed "valid until" label.
        this.timeView.setText("有效期至：" + couponInfo.applyValidateToTime);
        // Only status "1" counts as claimed; any other string, including an empty one, shows the
        // unclaimed button.
        if (couponInfo.status.equals("1")) {
            this.updateButtonState(true);
        } else {
            this.updateButtonState(false);
        }
    }

    /**
     * The two states swap roles for the color #ffe849. Claimed uses it as a 1dp stroke and as the
     * text color over a #e8264a fill, with a check icon, claimed text and the success tip shown.
     * Unclaimed uses it as the fill, with no stroke, a claim-now label, #e7254d text and the tip
     * set to GONE, so it takes no space.
     */
    public final void updateButtonState(boolean isGet) {
        if (PatchProxy.proxy(new Object[]{isGet ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 21389, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isGet) {
            // The EasyTextView setters are chained and committed by apply(), and the text color is
            // then set on the view that apply() returns.
            this.getButton.strokeWidth(DensityUtils.dip2px(this.context, 1.0f)).strokeColor(Color.parseColor("#ffe849")).solidColor(Color.parseColor("#e8264a")).leftText(this.context.getText(R.string.icon_font_check).toString()).rightText("已领取").apply().setTextColor(Color.parseColor("#ffe849"));
            this.successTipView.setVisibility(View.VISIBLE);
        } else {
            this.getButton.strokeWidth(0).strokeColor(Color.WHITE).solidColor(Color.parseColor("#ffe849")).leftText("立即领取").rightText("").apply().setTextColor(Color.parseColor("#e7254d"));
            this.successTipView.setVisibility(View.GONE);
        }
    }
}
