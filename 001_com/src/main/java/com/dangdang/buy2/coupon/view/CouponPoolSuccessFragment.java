/*
 * Shows a borderless dialog with a background image, a close button and an animated invite button,
 * and reports clicks to an InviteDialogListener. Close dismisses the dialog and then calls
 * onClose. Invite only calls onInvite and leaves the dialog open. The host supplies the listener
 * through setListener. onDestroyView clears it, so clicks after the view is rebuilt reach no one
 * until it is set again. The other lifecycle overrides only wrap the superclass calls with NBS
 * tracing.
 */
package com.dangdang.buy2.coupon.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class CouponPoolSuccessFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Robust patch hook checked by each PatchProxy.proxy guard in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so onDestroyView can stop the animation started on it.
     */
    private View inviteButton;
    /**
     * Set by the host and possibly null, so both click paths check it before calling.
     */
    private InviteDialogListener listener;

    public static CouponPoolSuccessFragment newInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10132, new Class[0], CouponPoolSuccessFragment.class);
        if (proxyResult.isSupported) {
            return (CouponPoolSuccessFragment) proxyResult.result;
        }
        return new CouponPoolSuccessFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponPoolSuccessFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10133, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponPoolSuccessFragment");
            return view;
        }
        // getDialog() is non-null only when the fragment runs as a dialog. The title is removed
        // here, before the inflated view becomes the dialog's content, because
        // requestWindowFeature must come before content is added.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background means only the inflated layout's own shapes are
                // drawn.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        View view = inflater.inflate(R.layout.coupon_pool_success_fragment, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponPoolSuccessFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10134, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        ImageView iv = (ImageView) view.findViewById(R.id.bg_img);
        View close = view.findViewById(R.id.close_btn);
        inviteButton = view.findViewById(R.id.invite_btn);
        inviteButton.setOnClickListener(this);
        close.setOnClickListener(this);

        // Fallback and error both use a transparent drawable, so a failed load leaves the
        // background blank instead of showing a placeholder.
        RequestBuilder builder = new RequestBuilder().setFallback(R.drawable.transparent).setError(R.drawable.transparent);
        ImageLoader.getInstance().loadResourceWithOptions(getContext(), R.drawable.coupon_pool_dialog_bg, iv, builder);
        Animation invAnim = AnimationUtils.loadAnimation(getContext(), R.anim.coupon_pool_invite_scale_anim);
        // The animation keeps running on the invite button until onDestroyView clears it.
        inviteButton.startAnimation(invAnim);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10135, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stopping the animation and clearing references keeps the destroyed view and the host
        // listener from being held by this fragment.
        if (inviteButton != null) {
            inviteButton.clearAnimation();
            inviteButton = null;
        }
        listener = null;
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10136, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.close_btn:
                // dismissAllowingStateLoss still dismisses when the host's state is already saved,
                // where a plain commit would throw. onClose is called after the dismiss is
                // requested.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onClose();
                }
                break;
            case R.id.invite_btn:
                // Invite does not dismiss the dialog; the host handles what follows.
                if (listener != null) {
                    listener.onInvite();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Replaces any earlier listener. Passing null makes both buttons report nothing.
     */
    public final void setListener(InviteDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponPoolSuccessFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponPoolSuccessFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponPoolSuccessFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponPoolSuccessFragment");
    }

    /**
     * Callbacks for the two buttons. A null listener means neither callback is called.
     */
    public interface InviteDialogListener {
        void onInvite();

        void onClose();
    }
}
