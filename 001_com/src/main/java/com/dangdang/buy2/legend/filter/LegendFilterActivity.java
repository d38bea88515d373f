/*
 * Hosts a LegendFilterFragment built from the Bundle passed under the "FILTER_DATA" extra, and
 * plays filter-specific animations when it closes.
 */
package com.dangdang.buy2.legend.filter;

import android.os.Bundle;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LegendFilterActivity extends NormalActivity {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 13937, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legend_filter_activity);
        // getBundleExtra returns null when the extra is absent, and that null is handed to
        // newInstance as is.
        Bundle args = getIntent().getBundleExtra("FILTER_DATA");
        LegendFilterFragment f = LegendFilterFragment.newInstance(args);
        // commitAllowingStateLoss lets the transaction run even after the state has been saved, at
        // the cost of losing it on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.root, f).commitAllowingStateLoss();
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13938, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        // Must follow super.finish() so the custom exit animation replaces the default transition.
        overridePendingTransition(R.anim.exit_filter_in_anim, R.anim.exit_filter_out_anim);
    }
}
