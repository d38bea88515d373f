/*
 * Coupon banner over a product list: it inflates its layout hidden, binds a CouponModel taken from
 * ApplyInfo into text views and a claim button, and shows, hides or restyles itself on
 * ProductListEvent codes from the default EventBus, reporting to a SearchCouponPresenter. It
 * registers on the bus when attached and unregisters on detach or ON_DESTROY, while pause and
 * resume go to the presenter. Most methods first ask PatchProxy whether a patch handles the call
 * and return early if so.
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

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legend.contract.LegendViewCallback;
import com.dangdang.buy2.legend.data.ApplyInfo;
import com.dangdang.buy2.legend.lifecycle.LifecycleEventListener;
import com.dangdang.buy2.legend.presenter.SearchCouponPresenter;
import com.dangdang.buy2.productlist.model.CouponModel;
import com.dangdang.buy2.productlist.model.ProductListEvent;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class CouponView extends RelativeLayout implements Bindable, LifecycleEventListener {
    public static ChangeQuickRedirect patchRedirect;
    private RelativeLayout container;
    private FrameLayout closeView;
    private EasyTextView valueText;
    private TextView ruleText;
    private TextView toastText;
    private TextView applyText;
    private TextView timeText;
    private EasyTextView getButton;
    private TextView successTips;
    /**
     * Passed to presenter.onItemChanged on each bind, so setExpanded must run before onBind to
     * take effect.
     */
    private boolean expanded;
    /**
     * Null until the first accepted onBind; refreshContent dereferences it, so event code 6
     * requires a prior bind.
     */
    private CouponModel couponInfo;
    /**
     * One instance serves both the container and the close button.
     */
    private OnClickListener clickListener = new CouponClickListener(this);
    LegendViewCallback presenter;
    Context context;

    public CouponView(Context context) {
        // The byte only selects the private constructor; its value is unused.
        this(context, (byte) 0);
    }

    private CouponView(Context context, byte b) {
        super(context);
        this.context = context;
        expanded = false;
        // Starts hidden; only event codes 4, 5 and 6 reveal it through setContentVisible(true).
        setVisibility(GONE);
        presenter = new SearchCouponPresenter(context);
        // With this as root the layout is attached as children and inflate returns this view, so
        // the lookups below search its own subtree.
        View root = LayoutInflater.from(context).inflate(R.layout.legend_product_list_coupon, this);
        // If a patch handles this step the view fields stay null, and the listener wiring below
        // depends on them.
        if (!PatchProxy.proxy(new Object[]{root}, this, patchRedirect, false, 14294, new Class[]{View.class}, Void.TYPE).isSupported) {
            container = (RelativeLayout) root.findViewById(R.id.rl_coupon_container);
            valueText = (EasyTextView) root.findViewById(R.id.etv_coupon_value);
            ruleText = (TextView) root.findViewById(R.id.tv_coupon_rule);
            toastText = (TextView) root.findViewById(R.id.tv_coupon_toast);
            applyText = (TextView) root.findViewById(R.id.tv_coupon_apply);
            timeText = (TextView) root.findViewById(R.id.tv_coupon_time);
            getButton = (EasyTextView) root.findViewById(R.id.etv_coupon_get);
            closeView = (FrameLayout) root.findViewById(R.id.fl_coupon_close);
            successTips = (TextView) root.findViewById(R.id.tv_success_tips);
            getButton.getPaint().setFakeBoldText(true);
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14293, new Class[0], Void.TYPE).isSupported) {
            container.setOnClickListener(clickListener);
            closeView.setOnClickListener(clickListener);
        }
    }

    /**
     * Static entry that hides the banner from outside the class.
     */
    static void access$10900(CouponView couponView) {
        couponView.setContentVisible(false);
    }

    @Override
    public final void onBind(int i, Object obj) {
        // The cast precedes the null check, so an obj of another type throws ClassCastException
        // while null passes through.
        ApplyInfo applyInfo = (ApplyInfo) obj;
        // A null obj or missing applyInfo leaves the previous coupon shown; the position i is not
        // used.
        if (!PatchProxy.proxy(new Object[]{new Integer(i), applyInfo}, this, patchRedirect, false, 14295, new Class[]{Integer.TYPE, ApplyInfo.class}, Void.TYPE).isSupported && applyInfo != null && applyInfo.applyInfo != null) {
            couponInfo = applyInfo.applyInfo;
            presenter.onItemChanged(couponInfo, expanded);
            refreshContent();
        }
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    private void refreshContent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14296, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A leading ¥ is stripped: "¥20" shows "20", while "20" is shown unchanged. price must be
        // non-null.
        if (couponInfo.price.startsWith("¥")) {
            if (couponInfo.price.length() > 0) {
                valueText.setContentText((CharSequence) couponInfo.price.substring(1));
            }
        } else {
            valueText.setContentText((CharSequence) couponInfo.price);
        }
        toastText.setText(couponInfo.toast);
        applyText.setText(couponInfo.applyLabel);
        ruleText.setText(couponInfo.rule);
        // A fixed label is prefixed to expireTime.
        timeText.setText("有效期至：" + couponInfo.expireTime);
        // Only status "1" gives the claimed style; any other value gets the unclaimed one, and
        // status must be non-null.
        if (couponInfo.status.equals("1")) {
            updateButton(true);
        } else {
            updateButton(false);
        }
    }

    private void updateButton(boolean received) {
        if (PatchProxy.proxy(new Object[]{received ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 14297, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (received) {
            // Claimed style: 1dp yellow stroke on red fill, check icon, yellow text, and the
            // success tip shown.
            getButton.setStrokeWidth(DimensionUtil.dipToPx(context, 1.0f)).setStrokeColor(Color.parseColor("#ffe849")).setSolidColor(Color.parseColor("#e8264a")).setIconText(context.getText(R.string.icon_font_check).toString()).setSuffixText("已领取").apply().setTextColor(Color.parseColor("#ffe849"));
            successTips.setVisibility(VISIBLE);
            return;
        }
        // Unclaimed style: no stroke (-1 is opaque white as an ARGB int), yellow fill, red text,
        // no icon, tip hidden.
        getButton.setStrokeWidth(0).setStrokeColor(-1).setSolidColor(Color.parseColor("#ffe849")).setIconText("").setSuffixText("立即领取").apply().setTextColor(Color.parseColor("#e7254d"));
        successTips.setVisibility(GONE);
    }

    /**
     * EventBus delivers ProductListEvent here on the main thread. Codes 2 and 7 hide; 4 logs,
     * shows the claimed style and calls onSelect(4000); 5 shows the unclaimed style with
     * onSelect(10000); 6 re-reads couponInfo, logs and shows with onSelect(10000); other codes are
     * ignored.
     */
    public final void onEventMainThread(ProductListEvent productListEvent) {
        if (PatchProxy.proxy(new Object[]{productListEvent}, this, patchRedirect, false, 14298, new Class[]{ProductListEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (productListEvent.code) {
            case 2:
                setContentVisible(false);
                return;
            case 4:
                // The cast requires this view to have been built with a NormalActivity context.
                DebugLog.logEventDetailed(context, ((NormalActivity) context).getPageID(), 6991, "", "", 0, "floor=搜索返券");
                updateButton(true);
                setContentVisible(true);
                presenter.onSelect(4000);
                return;
            case 5:
                updateButton(false);
                setContentVisible(true);
                presenter.onSelect(10000);
                return;
            case 6:
                refreshContent();
                DebugLog.logEventDetailed(context, ((NormalActivity) context).getPageID(), 6403, "", "", 0, "floor=搜索返券");
                setContentVisible(true);
                presenter.onSelect(10000);
                return;
            case 7:
                setContentVisible(false);
                return;
            default:
                return;
        }
    }

    /**
     * Toggles only between GONE and VISIBLE; an INVISIBLE view is left as it is in both
     * directions.
     */
    final void setContentVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 14299, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (visible) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
            }
        } else if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14300, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        // The isRegistered check avoids registering twice when the view is attached again, which
        // EventBus rejects with an error.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14303, new Class[0], Void.TYPE).isSupported && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14301, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // May run on both detach and ON_DESTROY.
        unregisterBus();
    }

    @Override
    public final void onLifecycleEvent(Lifecycle.Event event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 14302, new Class[]{Lifecycle.Event.class}, Void.TYPE).isSupported) {
            return;
        }
        // ON_DESTROY unregisters and calls onComplete, ON_PAUSE calls onShow, ON_RESUME calls
        // onRetry; other events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            unregisterBus();
            presenter.onComplete();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            presenter.onShow();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            presenter.onRetry();
        }
    }

    private void unregisterBus() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().unregister(this);
    }
}
