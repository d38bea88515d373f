/*
 * Click listener that calls the web view's openGuanSearch with a CMS info list and the modelName
 * of one CmsInfo, both given at construction. NBSActionInstrumentation enter and exit calls wrap
 * the click, and PatchProxy can take the click over before the search runs.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.model.CmsInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
//列表点击事件
public final class CmsListAltClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CmsWebView cmsView;
    final CmsInfo info;
    final List list;

    CmsListAltClickListener(CmsWebView webView, List cmsInfoList, CmsInfo cmsInfo) {
        cmsView = webView;
        list = cmsInfoList;
        info = cmsInfo;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Each return path calls onClickEventExit, including the early one when PatchProxy handles
        // the click. This keeps every enter call paired with exactly one exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 20734, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        cmsView.openGuanSearch(list, info.modelName);
        NBSActionInstrumentation.onClickEventExit();
    }
}
