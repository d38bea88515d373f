/*
 * Item-click handler for the collected-stores list that, outside edit mode, stores the tapped
 * position in the fragment's selectedIndex and calls openShop. A click in edit mode changes
 * nothing.
 */
package com.dangdang.buy2.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 收藏店铺列表的点击事件
 */
@NBSInstrumented
public final class MyCollectionStoreItemClickListener implements AdapterView.OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final MyCollectionStoreFragment fragment;

    MyCollectionStoreItemClickListener(MyCollectionStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // The long id is boxed into the argument array so all four parameters reach the patch
        // redirect together with their types.
        if (PatchProxy.proxy(new Object[]{parent, view, position, new Long(id)}, this, patchRedirect, false, 11057,
                new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        if (!fragment.editMode) {
            // selectedIndex is assigned before openShop, so it already holds this position when
            // openShop runs.
            fragment.selectedIndex = position;
            fragment.openShop();
        }
        NBSActionInstrumentation.onItemClickExit();
    }
}
