/*
 * Base fragment for the IM screens. It keeps a weak reference to its NormalActivity host and loads
 * the IM enter and exit animations. On enter it hands itself to FragmentAnimationListener, which
 * dims and fades in the view's parent. onViewCreated calls bindView to record that parent, and
 * onDestroyView clears the dim again. goBack and isActivityAlive act only through the weak
 * reference. handleMessage is the empty hook that FragmentMessageHandler forwards to. Each method
 * except handleMessage first lets an installed Robust patch replace its body through PatchProxy.
 */
package com.dangdang.buy2.im.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.im.ImResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public class BaseIMFragment extends NormalFragment {
    /**
     * Robust hot-patch hook: when a patch for a method is installed, PatchProxy.proxy runs it and
     * reports isSupported, and the method then returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    protected View parentView;
    /**
     * Null before onAttach; its referent can be collected while the fragment lives on, so callers
     * check it through isActivityAlive.
     */
    public WeakReference<NormalActivity> activityRef;
    public boolean backgroundShown;

    @Override
    public void onAttach(@NonNull Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 12783,
                new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        super.onAttach(activity);
        // The host must be a NormalActivity; any other activity makes this cast throw
        // ClassCastException.
        activityRef = new WeakReference<>((NormalActivity) activity);

    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 12784,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        super.onAttach(context);
        // The same rule holds for the Context overload: the context passed in must itself be the
        // NormalActivity host.
        activityRef = new WeakReference<>((NormalActivity) context);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transit, enter ? (byte) 1 : (byte) 0, nextAnim}, this,
                patchRedirect, false, 12785, new Class[]{int.class, boolean.class, int.class}, Animation.class);
        if (result.isSupported) {
            return (Animation) result.result;
        }
        Animation animation;
        // Only the entering animation gets the listener, so the dim background appears as the
        // fragment comes in; on exit the dim is cleared later, in onDestroyView.
        if (enter) {
            animation = AnimationUtils.loadAnimation(getActivity(), ImResources.AnimRes.enterAnim);
            animation.setAnimationListener(new FragmentAnimationListener(this));
        } else {
            animation = AnimationUtils.loadAnimation(getActivity(), ImResources.AnimRes.exitAnim);
        }
        return animation;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 12786,
                new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // A subclass that overrides bindView without calling super leaves parentView null, which
        // turns the dim background off.
        bindView(view);
    }

    public void bindView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12787,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Setting even a null listener makes the view clickable, so taps on the fragment's blank
        // area are consumed instead of reaching views beneath it.
        view.setOnClickListener(null);
        // This parent is the view that gets the dim colour. It is null if the view has no parent
        // yet, and the null checks in onDestroyView and FragmentAnimationListener then skip the
        // dimming.
        parentView = (View) view.getParent();
    }

    public final void goBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12788, new Class[0], void.class).isSupported) {
            return;
        }
        // When the host is gone or finishing, goBack does nothing.
        if (isActivityAlive()) {
            activityRef.get().onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12789, new Class[0], void.class).isSupported) {
            return;
        }
        if (parentView != null) {
            backgroundShown = false;
            // Colour 0 is fully transparent, which undoes the translucent black set when the enter
            // animation started.
            parentView.setBackgroundColor(0);
        }
        super.onDestroyView();
    }

    public void handleMessage(Message message) {
    }

    public boolean isActivityAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12790,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (activityRef != null) {
            NormalActivity activity = activityRef.get();
            // Alive means attached to a NormalActivity that has not been collected and is not
            // finishing; before onAttach the reference is null, so the answer is false.
            if (!(activity == null || activity.isFinishing())) {
                return true;
            }
        }
        return false;
    }
}
