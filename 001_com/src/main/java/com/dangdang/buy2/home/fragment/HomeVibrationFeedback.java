/*
 * Pull-header callback for the home fragment: it sets a header height from each position, stores
 * whether release would arm search, and gives a short vibration when search is armed.
 */
package com.dangdang.buy2.home.fragment;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.dangdang.buy2.home.view.lottie.HeaderCallback;
import com.dangdang.utils.PatchRedirectHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeVibrationFeedback implements HeaderCallback {
    public static ChangeQuickRedirect patchRedirect;
    final HelloHomeFragment fragment;

    HomeVibrationFeedback(HelloHomeFragment helloHomeFragment) {
        this.fragment = helloHomeFragment;
    }

    @Override
    public final void onPosition(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 11775, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Header height is the pull offset plus the banner height: offset 30 with a 200 px banner
        // sets 230.
        HelloHomeFragment.setHeaderHeight(this.fragment, i + this.fragment.bannerHeight);
    }

    @Override
    public final void onReleaseStateChanged(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, patchRedirect, false, 11776, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stores the latest release state directly on the fragment; true and false both overwrite
        // it.
        this.fragment.searchArmed = z;
    }

    @Override
    public final void onSearchArmed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11777, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Context context = this.fragment.getContext();
        // Short haptic tick: 10 ms at amplitude 16
        if (!PatchProxy.proxy(new Object[]{context, new Long(10), 16}, null, PatchRedirectHolder.changeRedirect, true, 33743, new Class[]{Context.class, Long.TYPE, Integer.TYPE}, Void.TYPE).isSupported && context != null) {
            Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
            // VibrationEffect exists from API 26; older devices get the plain 10 ms vibrate at
            // default strength.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(10, 16));
            } else {
                vibrator.vibrate(10);
            }
        }
    }
}
