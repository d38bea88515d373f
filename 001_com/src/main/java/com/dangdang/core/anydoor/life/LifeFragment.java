/*
 * Framework (android.app) fragment that stores a LifeCallback set from outside and passes each
 * lifecycle call straight to Fragment. Each override first asks PatchProxy and returns at once
 * when it reports the call as handled; otherwise it calls through to super.
 */
package com.dangdang.core.anydoor.life;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 *
 * Fragment that holds a {@link LifeCallback}.
 *
 */
public class LifeFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LifeCallback callback;

    /**
     * Static factory whose patch lookup passes no instance. Without a patch it returns a fresh
     * fragment with no callback set.
     */
    public static LifeFragment newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23237, new Class[0], LifeFragment.class);
        return proxy.isSupported ? (LifeFragment) proxy.result : new LifeFragment();
    }

    /**
     * Replaces any earlier callback; null is stored as is.
     */
    public final void setLifeCallback(LifeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A patch that returns here skips super.onCreate. The framework Fragment throws
        // SuperNotCalledException unless its lifecycle methods call through, so such a patch must
        // make that call itself, and the same holds for onStart, onResume, onPause, onStop and
        // onDestroy.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23238, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23239, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 23240, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the other overrides, the framework does not require this one to reach super;
        // Fragment's own version does nothing.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23241, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23242, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23243, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23244, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }
}
