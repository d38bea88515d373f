/*
 * Floating coupon panel that starts hidden and shows one CouponModel taken from a bound
 * ApplyModel. onBind stores the coupon, passes it with the useCoupon flag to a
 * CouponFloatPresenter and fills the text views; later EventBus events decide whether the panel
 * shows and how the get button looks. The view is subscribed while attached to a window and
 * unsubscribes on detach or ON_DESTROY. Most methods first ask PatchProxy whether a patch handles
 * the call and return if so.
 */
package com.dangdang.buy2.legendfunny.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.dangdang.buy2.legendfunny.contracts.Tag;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legendfunny.contracts.ListView2;
import com.dangdang.buy2.legendfunny.data.ApplyModel;
import com.dangdang.buy2.legendfunny.presenter.CouponFloatPresenter;
import com.dangdang.buy2.productlist.model.CouponModel;
import com.dangdang.buy2.productlist.model.ProductListEvent;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.buy2.legendfunny.listener.LifecycleListener;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class CouponView extends RelativeLayout implements Bindable, LifecycleListener, Tag {
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    ListView2 presenter;
    private RelativeLayout container;
    private EasyTextView valueView;
    private TextView ruleView;
    private TextView toastView;
    private TextView applyView;
    private TextView timeView;
    private EasyTextView getButton;
    private FrameLayout closeView;
    private TextView successTips;
    /**
     * Last coupon accepted by onBind. refreshViews and event code 6 read it, so they need a prior
     * successful bind.
     */
    private CouponModel couponBean;
    /**
     * Read only when onBind passes it to the presenter, so setUseCoupon takes effect at the next
     * bind.
     */
    private boolean useCoupon;

    static void hidePanel(CouponView view) {
        view.setPanelVisible(false);
    }

    @Override
    public void onBind(int position, Object itemModel) {
        // The cast runs before the patch check, so itemModel must be an ApplyModel or null; any
        // other type throws ClassCastException.
        ApplyModel data = (ApplyModel) itemModel;
        if (PatchProxy.proxy(new Object[]{position, data}, this, patchRedirect, false, 14737,
                new Class[]{Integer.TYPE, ApplyModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null model, or one without applyInfo, is ignored and the previously bound coupon stays
        // on screen.
        if (data == null || data.applyInfo == null) {
            return;
        }
        couponBean = data.applyInfo;
        presenter.showItem(couponBean, useCoupon);

        refreshViews();
    }

    /** Puts the panel on the page's root once. */
    public void addToLayout(FrameLayout root) {
        // Any existing parent, even a different container, stops the add, so the panel is never
        // re-parented here.
        if (getParent() == null) {
            root.addView(this);
        }
    }

    public void setUseCoupon(boolean isUserCoupon) {
        useCoupon = isUserCoupon;
    }

    public CouponView(Context context) {
        super(context);
        this.context = context;
        useCoupon = false;
        // The panel stays GONE until an event or setPanelVisible(true) shows it.
        setVisibility(GONE);
        presenter = new CouponFloatPresenter(context);
        View view = LayoutInflater.from(context).inflate(R.layout.legend_product_list_coupon, this);
        bindViews(view);
        // initListener must follow bindViews because it attaches to the container and close views
        // found there.
        initListener();
    }

    /**
     * Field initializers run before the constructor body, so this listener is already set when
     * initListener attaches it. One instance serves both the container and the close button.
     */
    private View.OnClickListener clickListener = new CouponClickListener(this);

    private void bindViews(View parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, patchRedirect, false, 14736,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        container = (RelativeLayout) parent.findViewById(R.id.rl_coupon_container);
        valueView = (EasyTextView) parent.findViewById(R.id.etv_coupon_value);
        ruleView = (TextView) parent.findViewById(R.id.tv_coupon_rule);
        toastView = (TextView) parent.findViewById(R.id.tv_coupon_toast);
        applyView = (TextView) parent.findViewById(R.id.tv_coupon_apply);
        timeView = (TextView) parent.findViewById(R.id.tv_coupon_time);
        getButton = (EasyTextView) parent.findViewById(R.id.etv_coupon_get);
        closeView = (FrameLayout) parent.findViewById(R.id.fl_coupon_close);
        successTips = (TextView) parent.findViewById(R.id.tv_success_tips);
        getButton.getPaint().setFakeBoldText(true);
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14735,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        container.setOnClickListener(clickListener);
        closeView.setOnClickListener(clickListener);
    }

    private void refreshViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14738,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A leading "¥" is dropped before display, so "¥20" shows as "20", while a value such as
        // "20" is shown as is. value must not be null.
        if (couponBean.value.startsWith("¥")) {
            if (couponBean.value.length() > 0) {
                valueView.showText((CharSequence) couponBean.value.substring(1));
            }
        } else {
            valueView.showText((CharSequence) couponBean.value);
        }
        toastView.setText(couponBean.toast);
        applyView.setText(couponBean.apply);
        ruleView.setText(couponBean.rule);
        timeView.setText("有效期至：" + couponBean.expireDate);
        // Only receiveStatus "1" shows the received style, and any other non-null value shows the
        // claim style. receiveStatus must not be null.
        if (couponBean.receiveStatus.equals("1")) {
            updateGetButton(true);
        } else {
            updateGetButton(false);
        }
    }

    private void updateGetButton(boolean isGotten) {
        if (PatchProxy.proxy(new Object[]{isGotten ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 14739,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The received style gets a 1dp stroke and a check icon before the "received" text, and it
        // shows successTips. The other branch removes the stroke, shows "claim now" and hides
        // successTips.
        if (isGotten) {
            getButton.strokeWidth(DimensionUtil.dipToPx(context, 1f))
                    .strokeColor(Color.parseColor("#ffe849"))
                    .solidColor(Color.parseColor("#e8264a"))
                    .text(context.getText(R.string.icon_font_check).toString())
                    .appendText("已领取")
                    .build()
                    .setTextColor(Color.parseColor("#ffe849"));
            successTips.setVisibility(VISIBLE);
        } else {
            getButton.strokeWidth(0)
                    .strokeColor(Color.WHITE)
                    .solidColor(Color.parseColor("#ffe849"))
                    .text("立即领取")
                    .build()
                    .setTextColor(Color.parseColor("#e7254d"));
            successTips.setVisibility(GONE);
        }
    }

    /**
     * The default EventBus calls this on the main thread for each ProductListEvent while the view
     * is registered. Codes not listed here are ignored.
     */
    public void onEventMainThread(ProductListEvent event) {
        if (PatchProxy.proxy(new Object[]{event},
                this, patchRedirect, false, 14740, new Class[]{ProductListEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (event.code) {
            case 2:
                setPanelVisible(false);
                break;
            case 7:
                setPanelVisible(false);
                break;
            case 4:
                // Casts context to NormalActivity to get its page id, so the panel must be built
                // with such a context when code 4 or 6 arrives.
                DebugLog.logEventDetailed(context,
                        ((NormalActivity) context).getPageID(), 6991, "", "", 0,
                        "floor=搜索返券");
                // Code 4 forces the received style without rereading couponBean, shows the panel
                // and passes 4000 to presenter.showError.
                updateGetButton(true);
                setPanelVisible(true);
                presenter.showError(4000);
                break;
            case 5:
                updateGetButton(false);
                setPanelVisible(true);
                presenter.showError(10000);
                break;
            case 6:
                // Code 6 redraws every field from couponBean, so the button style follows
                // receiveStatus instead of being forced. It needs onBind to have set couponBean
                // first.
                refreshViews();
                DebugLog.logEventDetailed(context, ((NormalActivity) context).getPageID(),
                        6403
                        , "", "", 0, "floor=搜索返券");
                setPanelVisible(true);
                presenter.showError(10000);
                break;
            default:
                break;
        }

    }

    /**
     * Only the GONE-to-VISIBLE and VISIBLE-to-GONE changes are made. An INVISIBLE panel stays
     * INVISIBLE for both true and false, and repeating a call leaves visibility as it is.
     */
    void setPanelVisible(boolean show) {
        if (PatchProxy.proxy(new Object[]{show ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 14741,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (show) {
            if (getVisibility() == View.GONE) {
                setVisibility(VISIBLE);
            }
        } else {
            if (getVisibility() == View.VISIBLE) {
                setVisibility(GONE);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14742,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        // Subscribing on attach and unsubscribing on detach limits event delivery to the time the
        // panel is in a window.
        registerBus();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14743,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        unregisterBus();
    }

    @Override
    public void onLifecycleEvent(Lifecycle.Event event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 14744,
                new Class[]{Lifecycle.Event.class}, Void.TYPE).isSupported) {
            return;
        }
        // ON_DESTROY unsubscribes even if the view is still attached and then tells the presenter
        // to show empty. ON_RESUME refreshes the presenter, ON_PAUSE makes it show loading, and
        // other events do nothing.
        if (event == Lifecycle.Event.ON_DESTROY) {
            unregisterBus();
            presenter.showEmpty();
        } else if (event == Lifecycle.Event.ON_RESUME){
            presenter.refresh();
        } else if (event == Lifecycle.Event.ON_PAUSE){
            presenter.showLoading();
        }
    }

    private void registerBus() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14745,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The isRegistered check stops a second attach from registering the same subscriber twice.
        if (!EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .register(this);
        }
    }

    private void unregisterBus() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14746,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault()
                .unregister(this);
    }
}
