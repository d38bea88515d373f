/*
 * Base for step-based verify screens. Its onCreate fixes the setup order and leaves the layout id,
 * the Intent parsing and the display of the first step to subclasses.
 */
package com.dangdang.verify.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.dangdang.buy2.base.NormalActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class VerifyBaseActivity extends NormalActivity {

    public static ChangeQuickRedirect patchRedirect;

    protected FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 39328,
                new Class[]{Bundle.class},
                       Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The order matters: the fragment manager and the inflated layout must exist before
        // showCurrentStep adds a fragment, and readIntent must run first so that the step it loads
        // is the one shown.
        fragmentManager = getSupportFragmentManager();
        setContentView(getLayoutId());
        readIntent(getIntent());
        showCurrentStep();
    }

    public abstract int getLayoutId();

    public abstract void readIntent(Intent intent);

    public abstract void showCurrentStep();

}
