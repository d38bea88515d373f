/*
 * Binds the index page's coupon floor. The first item of a FloorModule, when it is a CouponBanner,
 * picks one of two layouts: a get-coupon panel with a pulsing button, or a have-coupon panel
 * showing coupon details and a list of received coupons. Background images load through
 * CouponBackgroundCallback or CouponHaveBackgroundCallback, which post CouponMarginRunnable to
 * place the overlays. Clicks on the rule text, the get button, the look-coupon text, the flag and
 * use buttons all go to one onClick. Attach and detach events start and cancel the button
 * animation.
 */
package com.dangdang.buy2.index.bindview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.index.IndexDataView;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.component.CouponBanner;
import com.dangdang.buy2.index.modules.CouponListRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.MyCoupon;
import com.dangdang.buy2.checkout.input.ClickThrottle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public final class CouponViewHolder extends BaseItemBinder implements View.OnClickListener, AttachListener {
    public static ChangeQuickRedirect patchRedirect52;
    /**
     * The banner from the last successful bind. The callbacks, CouponUseClickListener and the
     * click handlers read it when they run, so it must stay in step with what is shown.
     */
    CouponBanner coupon;
    private View flagView;
    ImageView getCouponButton;
    View getCouponContainer;
    ImageView backgroundImage;
    View haveCouponContainer;
    private View itemView;
    private TextView ruleText;
    private TextView successTipText;
    private EasyTextView totalValueText;
    private TextView couponNameText;
    private TextView useRuleText;
    private TextView useChannelText;
    private TextView validDateText;
    private TextView mainCouponUseText;
    private EasyTextView discountText;
    private EasyTextView lookCouponText;
    private RecyclerView recyclerView;
    /**
     * Built lazily by startScaleAnimation and set back to null on detach, so each attach after a
     * detach builds a fresh set.
     */
    private AnimatorSet animatorSet = null;

    public CouponViewHolder(Context context, View itemView) {
        super(context);
        this.itemView = itemView;
        this.backgroundImage = (ImageView) itemView.findViewById(R.id.iv_background);
        this.ruleText = (TextView) itemView.findViewById(R.id.tv_rule);
        this.getCouponContainer = itemView.findViewById(R.id.rl_get_coupon_container);
        this.haveCouponContainer = itemView.findViewById(R.id.rl_have_coupon_container);
        this.totalValueText = (EasyTextView) itemView.findViewById(R.id.etv_coupon_total_value);
        this.couponNameText = (TextView) itemView.findViewById(R.id.tv_coupon_name);
        this.getCouponButton = (ImageView) itemView.findViewById(R.id.iv_get_coupon);
        this.successTipText = (TextView) itemView.findViewById(R.id.tv_success_tip);
        this.lookCouponText = (EasyTextView) itemView.findViewById(R.id.etv_look_coupon);
        this.flagView = itemView.findViewById(R.id.tv_flag);
        this.discountText = (EasyTextView) itemView.findViewById(R.id.etv_discount);
        this.useChannelText = (TextView) itemView.findViewById(R.id.tv_use_channel);
        this.useRuleText = (TextView) itemView.findViewById(R.id.tv_use_rule);
        this.validDateText = (TextView) itemView.findViewById(R.id.tv_valid_date);
        this.mainCouponUseText = (TextView) itemView.findViewById(R.id.tv_main_coupon_use);
        this.recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        // Every view that registers this holder as its listener must also be matched by a branch
        // in onClick, or its clicks do nothing.
        this.ruleText.setOnClickListener(this);
        this.getCouponButton.setOnClickListener(this);
        this.lookCouponText.setOnClickListener(this);
        this.flagView.setOnClickListener(this);
    }

    /** Returns whether the host context is still usable (not a finishing activity). */
    final boolean isContextAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect52, false, 16125, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Context context = getContext();
        if (context == null) {
            return false;
        }
        // Only a NormalActivity can report finishing. Any other non-null context counts as alive.
        return !(context instanceof NormalActivity) || !((NormalActivity) context).isFinishing();
    }

    /** Opens the coupon list of the current activity and notifies the host. */
    final void openCouponList() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect52, false, 16121, new Class[0], Void.TYPE).isSupported
                && this.coupon != null) {
            // Does nothing when no banner is bound, because the link needs the banner's
            // activityId.
            String url = DeepLinkUrls.getCouponLink(this.coupon.activityId);
            // Request code 100 identifies this launch when the started screen returns a result.
            UrlDispatcher.getInstance().resolveAction(getContext(), url).setRequestCode(100).start();
            IndexDataView host = getHost();
            if (host != null) {
                // The host keeps this floor's row; a result of request 100 marks its coupon got.
                host.addIndexItem(this.pageData);
            }
        }
    }

    @Override
    public final void bindItem(FloorModule module) {
        if (PatchProxy.proxy(new Object[]{module}, this, patchRedirect52, false, 16113, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty list, or a first item that is not a CouponBanner, falls through to hiding the
        // whole item view. Only the first item is ever used.
        List<FloorItem> floorItems = module.items;
        if (!ListUtils.isEmpty(floorItems) && (floorItems.get(0) instanceof CouponBanner)) {
            this.coupon = (CouponBanner) module.items.get(0);
            ViewUtils.show(this.itemView);
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect52, false, 16120, new Class[0], Void.TYPE).isSupported && this.coupon != null) {
                // The hasCoupon flag picks the layout. Each branch hides the other container
                // first, so a recycled holder never shows both.
                if (!this.coupon.hasCoupon) {
                    ViewUtils.hide(this.haveCouponContainer);
                    ViewUtils.show(this.getCouponContainer);
                    if (!PatchProxy.proxy(new Object[0], this, patchRedirect52, false, 16115, new Class[0], Void.TYPE).isSupported) {
                        // With an empty bigPic no load starts, the background keeps whatever image
                        // it had, and no margin pass runs.
                        if (!StringUtils.isEmpty(this.coupon.bigPic)) {
                            ImageLoader.getInstance().loadDrawable(getContext(), this.coupon.bigPic, new CouponBackgroundCallback(this));
                        }
                        this.totalValueText.setContentText(this.coupon.couponValue);
                        this.couponNameText.setText(this.coupon.couponTitle);
                        // The pulsing animation is only started for the get-coupon state.
                        // onAttached likewise only restarts it while the get-coupon container is
                        // visible.
                        startScaleAnimation();
                        return;
                    }
                } else {
                    ViewUtils.hide(this.getCouponContainer);
                    ViewUtils.show(this.haveCouponContainer);
                    if (!PatchProxy.proxy(new Object[0], this, patchRedirect52, false, 16117, new Class[0], Void.TYPE).isSupported && this.coupon != null) {
                        if (!StringUtils.isEmpty(this.coupon.bigPicReceived)) {
                            ImageLoader.getInstance().loadDrawable(getContext(), this.coupon.bigPicReceived, new CouponHaveBackgroundCallback(this));
                        }
                        this.successTipText.setText(this.coupon.successTitle);
                        this.lookCouponText.setContentText(this.coupon.myCouponTitle);
                        if (this.coupon.coupon != null) {
                            // The discount text gets 84/311 of the remaining width. For example,
                            // if that difference is 972, the width is 972 × 84 / 311 = 262 after
                            // integer division.
                            int width = StringUtils.getScreenWidth(getContext()) - StringUtils.dpToPx(getContext(), 36);
                            this.discountText.setWidth((width * 84) / 311);
                            // Apply-money types "2" and "3" show face_value with no prefix and a
                            // "折" suffix. Every other value, including null, shows it with a "¥"
                            // prefix and no suffix.
                            if ("2".equals(this.coupon.coupon.couponApplyMoneyType) || "3".equals(this.coupon.coupon.couponApplyMoneyType)) {
                                this.discountText.setPrefixText((CharSequence) "");
                                this.discountText.setContentText(this.coupon.coupon.face_value);
                                this.discountText.setSuffixText((CharSequence) "折");
                            } else {
                                this.discountText.setPrefixText((CharSequence) "¥");
                                this.discountText.setContentText(this.coupon.coupon.face_value);
                                this.discountText.setSuffixText((CharSequence) "");
                            }
                            this.useChannelText.setText(this.coupon.coupon.remark);
                            this.useRuleText.setText(this.coupon.coupon.couponMinDiscountDescription);
                            this.validDateText.setText(this.coupon.coupon.expireDateDesc);
                            // A new listener is set on each bind, replacing the previous one.
                            this.mainCouponUseText.setOnClickListener(new CouponUseClickListener(this));
                        }
                        if (!ListUtils.isEmpty(this.coupon.couponList)) {
                            Context context = getContext();
                            List<MyCoupon> items = this.coupon.couponList;
                            // The adapter gets this holder as its callback and a CouponBinder as
                            // its model binder. With an empty couponList the recycler keeps
                            // whatever adapter it already had.
                            CouponBinder requestCallback = new CouponBinder(this);
                            DDCommonAdapter adapter = new DDCommonAdapter(context, items);
                            adapter.injectCallback(this);
                            adapter.setModelBinder(requestCallback);
                            this.recyclerView.setAdapter(adapter);
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            return;
        }
        // Hiding instead of returning early means a holder reused for a module without a banner
        // shows nothing stale.
        ViewUtils.hide(this.itemView);
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect52, false, 16114, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Each branch compares view identity, so only the exact views registered in the
        // constructor match here. Any other view must fall to the tv_use tag check.
        if (v == this.ruleText) {
            IndexDataView host = getHost();
            if (host != null && this.coupon != null) {
                // The banner's rules are handed to the host only when the context is an
                // IndexDataView; otherwise the tap is ignored.
                host.setHotWords(this.coupon.rules);
            }
        } else if (v == this.getCouponButton) {
            // The throttle is checked first, so a repeated tap is dropped before the login check
            // or any request is made.
            if (ClickThrottle.isClickAllowed() && !PatchProxy.proxy(new Object[0], this, patchRedirect52, false, 16119, new Class[0], Void.TYPE).isSupported && this.coupon != null) {
                // A logged-out user is sent to the login action and nothing is requested or
                // tracked.
                if (!DataHelper.isUserLoggedIn(getContext())) {
                    UrlDispatcher.getInstance().resolveAction(getContext(), "login://").start();
                } else {
                    CouponListRequest couponListRequest = new CouponListRequest(getContext(), this.coupon.activityId);
                    // The request shows a loading indicator and toasts. Its result goes to a
                    // CouponResponseCallback that holds both this holder and the request.
                    couponListRequest.setShowLoading(true);
                    couponListRequest.setShowToast(true);
                    couponListRequest.asyncJsonRequest(new CouponResponseCallback(this, couponListRequest));
                    // Event 6830 is logged with the activity serial number when the request is
                    // sent, whatever its outcome.
                    trackEvent(6830, "activitySerialNum=" + this.coupon.activityId);
                }
            }
        } else if (v == this.lookCouponText || v == this.flagView) {
            if (!StringUtils.isEmpty(this.coupon.myCouponUrl)) {
                UrlDispatcher.getInstance().resolveAction(getContext(), this.coupon.myCouponUrl).start();
            }
        } else if (v.getId() == R.id.tv_use && (v.getTag() instanceof MyCoupon)) {
            applyCoupon((MyCoupon) v.getTag());
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A null coupon does nothing. A product URL takes priority over the type check.
     */
    final void applyCoupon(MyCoupon couponGot) {
        if (!PatchProxy.proxy(new Object[]{couponGot}, this, patchRedirect52, false, 16118, new Class[]{MyCoupon.class}, Void.TYPE).isSupported) {
            if (couponGot != null) {
                if (!StringUtils.isEmpty(couponGot.couponProductAppUrl)) {
                    UrlDispatcher.getInstance().resolveAction(getContext(), couponGot.couponProductAppUrl).start();
                } else if ("3".equals(couponGot.couponType) || "4".equals(couponGot.couponType) || "10".equals(couponGot.couponType)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("APPLY_ID", couponGot.apply_id);
                    bundle.putString("activity_id", this.coupon.activityId);
                    UrlDispatcher.getInstance().resolveAction(getContext(), "couponproduct://").setExtras(bundle).start();
                }
                // Event 6852 is logged for every non-null coupon, even when no page was opened.
                trackEvent(6852, "applyid=" + couponGot.apply_id);
            }
        }
    }

    @Override
    public final void onAttached() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect52, false, 16122, new Class[0], Void.TYPE).isSupported) {
            // A running set is cancelled before restarting, so restarting does not stack a second
            // run on the same set.
            if (this.animatorSet != null) {
                this.animatorSet.cancel();
            }
            if (ViewUtils.isVisible(this.getCouponContainer)) {
                startScaleAnimation();
            }
        }
    }

    private void startScaleAnimation() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect52, false, 16123, new Class[0], Void.TYPE).isSupported) {
            // A new set is built only when none exists. Otherwise the existing set is restarted as
            // it is.
            if (this.animatorSet == null && this.getCouponButton != null) {
                ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(this.getCouponButton, "scaleX", new float[]{1.0f, 1.2f, 1.0f});
                ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(this.getCouponButton, "scaleY", new float[]{1.0f, 1.2f, 1.0f});
                // A repeat count of -1 is ValueAnimator.INFINITE, so the button scales 1.0 → 1.2 →
                // 1.0 until cancelled.
                scaleXAnim.setRepeatCount(-1);
                scaleYAnim.setRepeatCount(-1);
                this.animatorSet = new AnimatorSet();
                // The duration applies to each child, so one full pulse takes 1000 ms.
                this.animatorSet.setDuration(1000);
                this.animatorSet.play(scaleXAnim).with(scaleYAnim);
            }
            if (this.animatorSet != null) {
                this.animatorSet.start();
            }
        }
    }

    @Override
    public final void onDetached() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect52, false, 16124, new Class[0], Void.TYPE).isSupported && this.animatorSet != null) {
            this.animatorSet.cancel();
            // Setting the field to null releases the animators and makes the next start build a
            // new set.
            this.animatorSet = null;
        }
    }

    final IndexDataView getHost() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect52, false, 16126, new Class[0], IndexDataView.class);
        if (result.isSupported) {
            return (IndexDataView) result.result;
        }
        Context context = getContext();
        // The host is the context itself when it implements IndexDataView, and null otherwise.
        // Callers must check for null.
        if (context instanceof IndexDataView) {
            return (IndexDataView) context;
        }
        return null;
    }

    private void trackEvent(int eventCode, String tag) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(eventCode), tag}, this, patchRedirect52, false, 16127, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            Context context = getContext();
            // Events are only logged when the context can supply a page id; otherwise tracking is
            // silently skipped.
            if (context instanceof PageIdProvider) {
                AppLogger.logEvent(context, ((PageIdProvider) context).getPageID(), eventCode, tag);
            }
        }
    }
}
