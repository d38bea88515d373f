/*
 * Click listener tied to one floor item fixed at construction. After an NBSActionInstrumentation
 * enter and a PatchProxy check that may end the click, it opens the item's link_url through
 * PageNavigator.openPageWithParam together with its main_logger. The link is not checked first.
 */
package com.dangdang.utils;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FashionFloorItemOnClick implements View.OnClickListener {
    	public static ChangeQuickRedirect patchRedirect;
        final FashionFloorBinder owner;
        final Context context;
        final EntryView.FashionFloorView.FashionFloorViewItem item;

        FashionFloorItemOnClick(FashionFloorBinder owner, Context context,
                EntryView.FashionFloorView.FashionFloorViewItem item) {
            this.owner = owner;
            this.context = context;
            this.item = item;
        }
        
        @Override
        public final void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // When PatchProxy reports the call as supported, the click ends here and the exit call
            // closes the instrumentation scope.
            if(PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,33479,new Class[]{View.class},Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return ;
        } 	
            // The stored item is read at click time, so any change made to its fields after
            // construction is reflected in where the click leads.
            PageNavigator.openPageWithParam(this.context,
                    item.link_url, item.main_logger);
            NBSActionInstrumentation.onClickEventExit();
        }
}
