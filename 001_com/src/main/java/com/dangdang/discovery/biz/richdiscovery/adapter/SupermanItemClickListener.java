/*
 * Handles a tap on a superman item, checking cases in order. If a selection is active, the tap
 * only clears it. Else, if the adapter is not editable, it opens the item's linkUrl through
 * UrlDispatcher from adapter.context with request code 2109. Otherwise the tap does nothing. A tap
 * whose captured position is outside the current items bounds is ignored, and a Robust patch can
 * replace the body.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.model.SupermanItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SupermanItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v){
          NBSActionInstrumentation.onClickEventEnter(v, this);

          if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 27467, new Class[]{View.class}, Void.TYPE).isSupported) {
          NBSActionInstrumentation.onClickEventExit();
          return;
           }
            // Compares the position captured at bind time with the current list size. For example,
            // position 4 with 3 items is ignored.
            if (position >= 0 && position < adapter.items.size()) {
                if (adapter.selectedPosition >= 0 && adapter.selectedPosition < adapter.items.size()) {
                    // 取消状态，不该响应跳转
                    adapter.clearSelection();
                } else if (!adapter.editable) {
                    // 编辑状态下点击不响应
                    SupermanItem item = (SupermanItem) adapter.items.get(position);
                    // Items that are null, or whose linkUrl CommonUtils.isEmptyString rejects,
                    // cause no navigation.
                    if (item != null && !CommonUtils.isEmptyString(item.linkUrl)) {
                        UrlDispatcher.getInstance().route(adapter.context, item.linkUrl)
                            .setRequestCode(2109)
                            .start();
                    }
                }
            }

    NBSActionInstrumentation.onClickEventExit();
     }

    SupermanItemClickListener(SupermanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    final SupermanAdapter adapter;
    /**
     * Fixed at construction; it is used both for the bounds check and to index items.
     */
    final int position;
    public static ChangeQuickRedirect patchRedirect;
}
