/*
 * Joins every key selected in a SearchKeyWidget into one string and passes it to the widget's key
 * listener through onKeyRemoved. Each exit path pairs the instrumentation enter call with
 * onClickEventExit, so any new early return must also call it.
 */
package com.dangdang.buy2.productlist.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final  class SearchKeywordClickListener implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    final SearchKeyWidget searchKeyWidget;

    SearchKeywordClickListener(SearchKeyWidget searchKeyWidget) {
        this.searchKeyWidget = searchKeyWidget;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a Robust patch handles the click, the patch result replaces this body, but the
        // instrumentation exit is still recorded.
        if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,18067,new Class[]{View.class},Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return ;
        }
        // Nothing is reported when the widget has no listener or no key collection.
        if(searchKeyWidget.keyListener == null || searchKeyWidget.selectedKeys == null){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Each key gets a leading space, so keys a and b yield " a b". An empty selection yields
        // "" and still notifies the listener.
        StringBuilder sb = new StringBuilder();
        for(int i = 0;i < searchKeyWidget.selectedKeys.size();i++){
            sb.append(" ").append(searchKeyWidget.selectedKeys.valueAt(i));
        }
        searchKeyWidget.keyListener.onKeyRemoved(sb.toString());
        NBSActionInstrumentation.onClickEventExit();
    }
}
