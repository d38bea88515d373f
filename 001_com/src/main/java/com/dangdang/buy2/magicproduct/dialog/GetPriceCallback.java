/*
 * Adds one inflated row per rule string to a dialog fragment's container once a
 * ProductRuleInfoRequest completes. It reads the fragment's context and container and the
 * request's rules, so it must run after the request returns and while the fragment can still be
 * reached. Every guard returns without touching the UI.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.detail2.ProductRuleInfoRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class GetPriceCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final MagicGetPriceDialogFragment fragment;
    final ProductRuleInfoRequest dataSource;

    GetPriceCallback(MagicGetPriceDialogFragment fragment, ProductRuleInfoRequest dataSource) {
        this.fragment = fragment;
        this.dataSource = dataSource;
    }

    @Override
    public void callBack() {

        // When an installed patch handles this call, the patch stands in for the whole body and
        // nothing below runs.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15212, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The fragment's own availability check comes first, so the container is never touched
        // once it reports unavailable.
        if (fragment.isUnavailable())
            return;

        if (!dataSource.checkResponse())
            return;

        List<String> ruleInfos = dataSource.getRules();

        if (ListUtils.isEmpty(ruleInfos))
            return;

        LayoutInflater infater = LayoutInflater.from(fragment.context);
        if (infater == null)
            return;

        for (int i = 0; i < ruleInfos.size(); i++) {
            // Inflating with attachToRoot false, then calling addView, gives each row the
            // container's layout params. Rows are appended after any existing children, because
            // nothing clears the container first.
            View view = infater.inflate(R.layout.item_magic_dialog_get_price, fragment.container, false);
            ((TextView)view.findViewById(R.id.tv_rule)).setText(ruleInfos.get(i));
            fragment.container.addView(view);
        }
    }
}
