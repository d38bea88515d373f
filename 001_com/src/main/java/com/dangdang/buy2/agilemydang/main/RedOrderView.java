/*
 * Builds a popup inside a caller-supplied container, fills it from a NoShareApply, pulses its
 * share button and tears it down on dismiss. Calls must go create, bindTo, then bindData, because
 * bindData writes to the views that bindTo looks up. The two click listeners receive this object,
 * read its package-private context and listener, and each ends by calling dismiss. The animator
 * set is built lazily and shared between startAnimation and dismiss, which cancels and discards
 * it.
 */
package com.dangdang.buy2.agilemydang.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.redorder.model.NoShareApply;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 下单返现
 *
 */
public class RedOrderView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-private for the click listeners, which use it for logging, the share request and the
     * NormalActivity cast.
     */
    Context context;
    private ViewGroup container;
    private TextView titleView;
    private EasyTextView priceView;
    private TextView contentView;
    private TextView shareView;
    private View closeView;
    /**
     * Null until the first startAnimation and again after dismiss, so the next start builds a
     * fresh one.
     */
    private AnimatorSet animatorSet;

    /**
     * Optional; only the share path calls onComplete.
     */
    RedOrderListener listener;

    public interface RedOrderListener {
        void onComplete();
    }

    public static RedOrderView create(Context context){
        // Passes null as the target and true as the static flag, since no instance exists yet; a
        // supported redirect supplies the instance.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 7519, new Class[]{Context.class}, RedOrderView.class);
        if(proxyResult.isSupported){
            return (RedOrderView)proxyResult.result;
        }
        return new RedOrderView(context);
    }

    /**
     * Private so instances come only from create.
     */
    private RedOrderView(Context context){
        this.context = context;
    }

    public final RedOrderView bindTo(ViewGroup container){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{container}, this, patchRedirect, false, 7520, new Class[]{ViewGroup.class}, RedOrderView.class);
        if(proxyResult.isSupported){
            return (RedOrderView)proxyResult.result;
        }
        this.container = container;
        // Detaches any click handler already set on the container before the popup is added.
        container.setOnClickListener(null);
        // attachToRoot is true, so the layout is added to the container and the returned view is
        // the container itself; the lookups below search within it.
        View view = LayoutInflater.from(context).inflate(R.layout.dang_red_order_fragment_layout, container, true);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        priceView = (EasyTextView) view.findViewById(R.id.etv_price);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        shareView = (TextView) view.findViewById(R.id.tv_share);
        closeView = view.findViewById(R.id.etv_close);
        // Returns this so create(context).bindTo(container) can be chained.
        return this;
    }

    public final void bindData(NoShareApply model){
        if (PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 7521, new Class[]{NoShareApply.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null model leaves the popup empty and unanimated and records nothing.
        if(model != null){
            titleView.setText(model.shareInfo.title);
            priceView.setContent(model.price);
            contentView.setText(model.shareInfo.content);
            // Each call installs new listeners that replace the old ones and hold the model they
            // were built with.
            shareView.setOnClickListener(new RedOrderShareClickListener(this, model));
            closeView.setOnClickListener(new RedOrderCloseClickListener(this, model));
            startAnimation();
            // Stores the model's time under a fixed key in the common key-value store each time
            // data is bound.
            KvStore.putCommon("dang_red_order_time", model.time);
            AppLogger.logEvent(context, 1034, 6403,  "type=下单返红包");
        }
    }

    private void startAnimation(){
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7522, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The set is built once per showing; a second bindData before dismiss reuses it and calls
        // start again.
        if(animatorSet == null && shareView != null){
            // Each cycle scales the share button from 1 to 1.1 and back on both axes, so a
            // 100-pixel-wide button peaks at 110 pixels.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(shareView, "scaleX", new float[]{1f, 1.1f, 1f});
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(shareView, "scaleY", new float[]{1f, 1.1f, 1f});
            // INFINITE repeats mean the pulse never ends on its own; only dismiss stops it.
            animator1.setRepeatCount(ObjectAnimator.INFINITE);
            animator2.setRepeatCount(ObjectAnimator.INFINITE);
            animatorSet = new AnimatorSet();
            // The duration set on the set applies to both child animators, so one full pulse takes
            // 1000 ms.
            animatorSet.setDuration(1000);
            // with() starts both scales together so the button grows evenly in width and height.
            animatorSet.play(animator1).with(animator2);
        }
        if(animatorSet != null){
            animatorSet.start();
        }
    }

    public final void dismiss(){
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling stops the endless pulse; nulling the field makes the next startAnimation
        // build a new set.
        if(animatorSet != null){
            animatorSet.cancel();
            animatorSet = null;
        }
        if(container != null){
            // The view fields keep their references after the popup is removed and the container
            // hidden.
            container.removeAllViews();
            ViewUtils.hide(container);
        }
    }

    public final void setListener(RedOrderListener listener){
        this.listener = listener;
    }
}
