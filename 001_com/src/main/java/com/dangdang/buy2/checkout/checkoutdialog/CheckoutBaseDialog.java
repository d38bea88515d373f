/*
 * Shows a dialog-like fragment whose content comes from a DialogDelegate. showContent builds that
 * content and needs two things: the FrameLayout container from createBaseView and the delegate
 * from setCallback. So it runs from whichever of those two comes second, and again on each later
 * setCallback. On enter and exit the fragment slides, and a listener fades the background of the
 * view that holds it; dismissFragment and onDestroyView pass the end of the dialog on to the
 * delegate.
 */
package com.dangdang.buy2.checkout.checkoutdialog;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.gesture.FragmentGesture;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CheckoutBaseDialog extends FragmentGesture {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * showContent calls getView, then attach and attachDialog with this fragment, then bindView
     * once the view is in the container; onCancel follows dismissFragment and onDestroy comes
     * before the view teardown.
     */
    public interface DialogDelegate {
        void attach(Fragment dialog);
        void attachDialog(CheckoutBaseDialog baseDialog);
        void bindView(View root);
        View getView(Context context, ViewGroup parent);
        void onCancel();
        void onDestroy();
        boolean onKey(int keyCode, KeyEvent event);
    }

    private String tag;

    public final void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Stays null until setCallback receives a non-null delegate; a later null argument keeps the
     * current one.
     */
    private DialogDelegate callback;

    public final DialogDelegate getCallback() {
        return callback;
    }

    /**
     * The same object becomes contentContainer, so the layout's root must be a FrameLayout or the
     * cast fails.
     */
    protected View rootView;

    private FrameLayout contentContainer;
    private View contentView2;
    /**
     * Package-private so the shadow listeners can read it; null until onViewCreated has run.
     */
    View shadowView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When the proxy reports the method as supported, its result has handled the call and the
        // body below is skipped; every method here opens with the same check.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7992, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View createBaseView(LayoutInflater inflater, @Nullable ViewGroup container,
                                     @Nullable Bundle savedInstanceState) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container,
                savedInstanceState}, this, changeQuickRedirect, false, 7993, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        rootView = inflater.inflate(R.layout.checkout_popup_root_view, container, false);
        contentContainer = (FrameLayout) rootView;
        // Covers the case where setCallback came first and showContent returned early because
        // there was no container yet.
        if (callback != null) {
            showContent(callback);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7994, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 7995, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The listeners fade this parent, not the fragment's own view, so the backdrop changes
        // while the content slides.
        shadowView = (View) view.getParent();
    }

    public final void setCallback(DialogDelegate callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 7996, new Class[]{DialogDelegate.class}, Void.TYPE).isSupported) {
            return;
        }
        if (callback == null) {
            return;
        }
        this.callback = callback;
        // Builds content at once if the view exists; otherwise createBaseView does it later.
        showContent(callback);
    }

    @Override
    public final void dismissFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7997, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.dismissFragment();
        if (callback != null) {
            callback.onCancel();
        }
    }

    private void showContent(DialogDelegate callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 7998, new Class[]{DialogDelegate.class}, Void.TYPE).isSupported) {
            return;
        }
        if (callback == null) {
            return;
        }
        if (contentContainer == null) {
            return;
        }
        // Clears content from an earlier delegate so a repeated setCallback replaces views instead
        // of stacking them.
        if (contentContainer.getChildCount() != 0) {
            contentContainer.removeAllViews();
        }
        contentView2 = callback.getView(getActivity(), contentContainer);
        // A null view leaves the container empty and skips attach and bindView.
        if (contentView2 == null) {
            return;
        }
        // The delegate receives the fragment before its view is added, and bindView runs only once
        // the view sits in the container.
        this.callback.attach(this);
        this.callback.attachDialog(this);
        contentContainer.addView(contentView2);
        this.callback.bindView(contentView2);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7999, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (callback != null) {
            // Delegate cleanup runs before the keyboard is hidden and before the superclass
            // destroys the view.
            callback.onDestroy();
        }
        CommonUtils.hideSoftInput(getActivity());
        super.onDestroyView();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{transit, enter ? (byte) 1 : (byte) 0, nextAnim}, this, changeQuickRedirect, false, 8000, new Class[]{int.class, boolean.class, int.class}, Animation.class);
        if (patchProxyResult.isSupported) {
            return (Animation) patchProxyResult.result;
        } else {
            // transit and nextAnim are ignored: entering always uses push_bottom_in with a shadow
            // fade-in, and leaving uses push_top_out with a fade-out; each fade starts together
            // with its slide.
            if (enter) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.push_bottom_in);
                animation.setAnimationListener(new ShowShadowListener(this));
                return animation;
            } else {
                Animation animation = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.push_top_out);
                animation.setAnimationListener(new HideShadowListener(this));
                return animation;
            }
        }
    }
}
