/*
 * Removes one search key, whose index is read from the tapped view's tag. The same number is
 * passed to both selectedKeys.remove and keyContainer.removeViewAt, so the tag must match the
 * key's slot and the child's position. When only one key remains, the listener receives onClearAll
 * instead and nothing is removed here.
 */
package com.dangdang.buy2.productlist.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * SearchKeyword 移除，如果只剩一个词，则通知监听者后直接返回
 */
@NBSInstrumented
public final class SearchKeywordRemoveListener implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    final SearchKeyWidget searchKeyWidget;

    SearchKeywordRemoveListener(SearchKeyWidget searchKeyWidget) {
        this.searchKeyWidget = searchKeyWidget;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,18070,new Class[]{View.class},Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return ;
        }
        // Views without an Integer tag are ignored; only the instrumentation exit runs.
        Object obj = v.getTag();
        if(obj != null && obj instanceof Integer){
            Integer deleteIndex = (Integer) obj;
            // Indexes run from zero up to size minus one. For example, with 3 keys, tags 0 to 2
            // pass and tag 3 returns silently.
            if(deleteIndex < 0 || deleteIndex >= searchKeyWidget.selectedKeys.size()){
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if(searchKeyWidget.keyListener == null || searchKeyWidget.selectedKeys.size() < 0){
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The last key is not removed locally; the listener is told to clear everything and
            // handles what follows.
            if(searchKeyWidget.selectedKeys.size() == 1){
                searchKeyWidget.keyListener.onClearAll();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // The key is removed before valueAt(0) is read, so the listener gets the first key
            // still left together with the removed index.
            searchKeyWidget.selectedKeys.remove(deleteIndex);
            searchKeyWidget.keyContainer.removeViewAt(deleteIndex);
            searchKeyWidget.keyListener.onKeyRemovedAt(searchKeyWidget.selectedKeys.valueAt(0),deleteIndex);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
