/*
 * Binds an ApplySection's coupon into a banner showing its value, rule, expiry and a claim button,
 * and passes the coupon and the useCoupon flag to a CouponPresenterImpl. EventBus registration
 * follows attach and detach. While registered, onEventMainThread restyles the button, changes
 * visibility and asks the presenter to schedule a dismissal. Lifecycle callbacks are forwarded to
 * the presenter, and ON_DESTROY also unregisters from the bus.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legend.bean.ApplySection;
import com.dangdang.buy2.legend.contract.CouponPresenter;
import com.dangdang.buy2.legend.lifecycle.LifecycleEventListener;
import com.dangdang.buy2.legend.presenter.CouponPresenterImpl;
import com.dangdang.buy2.productlist.model.ProductListEvent;
import com.dangdang.buy2.productlist.model.CouponInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * Coupon banner that starts hidden and is shown or hidden by ProductListEvent posts from EventBus while
 * it is attached.
 */
public class LegendCouponWidget extends RelativeLayout implements Bindable, LifecycleEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor. It receives the bound coupon, pause, resume and destroy signals,
     * and dismissal requests.
     */
    CouponPresenter presenter;
    Context context;
    private CouponInfo couponItem;
    private RelativeLayout container;
    private EasyTextView valueText;
    private TextView ruleText, toastText, applyText, timeText;
    private EasyTextView getButton;
    private FrameLayout closeLayout;
    private TextView successTips;
    /**
     * Read only in onBind, so setUseCoupon must be called before binding for the presenter to see
     * the new value.
     */
    private boolean useCoupon;
    /**
     * Assigned before the constructor body runs, so it is ready when it is attached to the
     * container and the close button.
     */
    private OnClickListener clickListener = new CouponClickListener(this);

    public LegendCouponWidget(Context context) {
        super(context);
        this.context = context;
        useCoupon = false;
        setVisibility(GONE);
        presenter = new CouponPresenterImpl(context);

        final View root = LayoutInflater.from(context).inflate(R.layout.legend_product_list_coupon, this);
        // If the proxy handles this step, no child views are looked up and the fields stay null.
        if (!PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 17513, new Class[]{View.class}, Void.TYPE).isSupported) {
            container = (RelativeLayout) root.findViewById(R.id.rl_coupon_container);
            valueText = (EasyTextView) root.findViewById(R.id.etv_coupon_value);
            ruleText = (TextView) root.findViewById(R.id.tv_coupon_rule);
            toastText = (TextView) root.findViewById(R.id.tv_coupon_toast);
            applyText = (TextView) root.findViewById(R.id.tv_coupon_apply);
            timeText = (TextView) root.findViewById(R.id.tv_coupon_time);
            getButton = (EasyTextView) root.findViewById(R.id.etv_coupon_get);
            closeLayout = (FrameLayout) root.findViewById(R.id.fl_coupon_close);
            successTips = (TextView) root.findViewById(R.id.tv_success_tips);
            getButton.getPaint().setFakeBoldText(true);
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17512, new Class[0], Void.TYPE).isSupported) {
            container.setOnClickListener(clickListener);
            closeLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public void onBind(int position, Object data) {
        final ApplySection item = (ApplySection) data;
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), item}, this, changeQuickRedirect, false, 17514, new Class[]{Integer.TYPE, ApplySection.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null section or coupon leaves the previous binding and presenter state unchanged.
        if (item != null && item.applyInfo != null) {
            couponItem = item.applyInfo;
            presenter.bindCoupon(couponItem, useCoupon);
            bindData();
        }
    }

    private void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17515, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A leading ¥ is stripped so only the amount is displayed; any other value is shown as
        // given.
        if (couponItem.value.startsWith("¥")) {
            if (couponItem.value.length() > 0) {
                valueText.setDisplayText((CharSequence) couponItem.value.substring(1));
            }
        } else {
            valueText.setDisplayText((CharSequence) couponItem.value);
        }
        toastText.setText(couponItem.toast);
        applyText.setText(couponItem.applyLabel);
        ruleText.setText(couponItem.rule);
        // The expiry is shown after a "valid until" prefix.
        timeText.setText("有效期至：" + couponItem.expireTime);
        // A usable value of "1" selects the claimed style; any other value selects the claim-now
        // style.
        if (couponItem.usable.equals("1")) {
            updateButtonStyle(true);
        } else {
            updateButtonStyle(false);
        }
    }

    private void updateButtonStyle(boolean isSuccess) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17516, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Claimed style: outlined button with a check icon and the claimed label, and the success
        // tip shown. Unclaimed style: solid button with the claim-now label, no extra text, and
        // the tip hidden.
        if (isSuccess) {
            getButton.strokeWidth(DensityUtils.dpToPx(context, 1)).strokeColor(Color.parseColor("#ffe849")).solidColor(Color.parseColor("#e8264a")).mainText(context.getText(R.string.icon_font_check).toString()).extraText("已领取").apply().setTextColor(Color.parseColor("#ffe849"));
            successTips.setVisibility(VISIBLE);
        } else {
            getButton.strokeWidth(0).strokeColor(Color.WHITE).solidColor(Color.parseColor("#ffe849")).mainText("立即领取").extraText("").apply().setTextColor(Color.parseColor("#e7254d"));
            successTips.setVisibility(GONE);
        }
    }

    public final void setUseCoupon(boolean useCoupon) {
        this.useCoupon = useCoupon;
    }

    /**
     * EventBus calls this by its onEventMainThread name on the main thread for each posted
     * ProductListEvent while the widget is registered. The logging cases cast context to
     * NormalActivity, so the widget must be hosted by one.
     */
    public void onEventMainThread(ProductListEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 17517, new Class[]{ProductListEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Codes 4, 5 and 6 show the banner and schedule a dismissal, with 4000 for code 4 and
        // 10000 for the others. Codes 2 and 7 hide it, and any other code is ignored. Code 6
        // rebinds the current coupon first, so a coupon must already be bound.
        switch (event.code) {
            case 4:
                AppLogger.logEvent(context, ((NormalActivity) context).getPageID(), 6991, "", "", 0, "floor=搜索返券");
                updateButtonStyle(true);
                setWidgetVisible(true);
                presenter.scheduleDismiss(4000);
                break;
            case 6:
                bindData();
                AppLogger.logEvent(context, ((NormalActivity) context).getPageID(), 6403, "", "", 0, "floor=搜索返券");
                setWidgetVisible(true);
                presenter.scheduleDismiss(10000);
                break;
            case 5:
                updateButtonStyle(false);
                setWidgetVisible(true);
                presenter.scheduleDismiss(10000);
                break;
            case 2:
                setWidgetVisible(false);
                break;
            case 7:
                setWidgetVisible(false);
                break;
        }
    }

    final void setWidgetVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17518, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Visibility changes only from GONE to VISIBLE or back; an INVISIBLE widget is left as it
        // is in both directions.
        if (visible && getVisibility() == GONE) {
            setVisibility(VISIBLE);
        } else if (!visible && getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17519, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        // Events are received only while attached. The isRegistered check prevents a second
        // registration of the same instance.
        registerEventBus();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17520, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        unregisterEventBus();
    }

    @Override
    public final void onLifecycleEvent(Lifecycle.Event event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 17521, new Class[]{Lifecycle.Event.class}, Void.TYPE).isSupported) {
            return;
        }
        // ON_DESTROY unregisters and destroys the presenter; pause and resume are forwarded; any
        // other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            unregisterEventBus();
            presenter.onDestroy();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            presenter.onPause();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            presenter.onResume();
        }
    }

    private void registerEventBus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17522, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterEventBus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().unregister(this);
    }

}
