/*
 * Handles a click on one row of the province list. It looks up the province at the position fixed
 * when the listener was created, shows its short name in the fragment's choice view and passes
 * that name to the location helper.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProvinceClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CartChoseProvinceFragment.ProvinceAdapter provinceAdapter;
    final int position;

    ProvinceClickListener(CartChoseProvinceFragment.ProvinceAdapter provinceAdapter, int position) {
        this.provinceAdapter = provinceAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Every path, including the early return below, ends with onClickEventExit, so the NBS
        // enter and exit calls stay paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10443, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // position is captured at construction, so it must still be a valid index into
        // provinceAdapter.provinces when the click arrives.
        CartChoseProvinceFragment.Province item = provinceAdapter.provinces.get(position);
        provinceAdapter.fragment.provinceChoiceView.setText(item.shortName);
        provinceAdapter.fragment.locationHelper.updateProvince(item.shortName);
        if (provinceAdapter.fragment.listener != null) {
            if (!TextUtils.isEmpty(item.shortName)) {
                item.shortName.equals(provinceAdapter.fragment.currentCity);
            }
            CartChoseProvinceFragment.ProvinceListener listener = provinceAdapter.fragment.listener;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
