/*
 * Click listener for the "more" link of one floor item. Inside an NBSActionInstrumentation
 * enter/exit pair, and after a PatchProxy check that can end the click, it opens the item's
 * more_link_url, not its link_url, through PageNavigator.openPageWithParam along with the item's
 * main_logger.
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
public final class FashionFloorMoreLinkClick implements View.OnClickListener {
    	public static ChangeQuickRedirect patchRedirect;
        final FashionFloorBinder owner;
        final Context context;
        final EntryView.FashionFloorView.FashionFloorViewItem item;

        FashionFloorMoreLinkClick(FashionFloorBinder owner,
                Context context, EntryView.FashionFloorView.FashionFloorViewItem item) {
            this.owner = owner;
            this.context = context;
            this.item = item;
        }
        
        @Override
        public final void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if(PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,33480,new Class[]{View.class},Void.TYPE).isSupported){
            // The exit call on this path balances the enter recorded at the top.
            NBSActionInstrumentation.onClickEventExit();
            return ;
        } 	
            // more_link_url is passed as is, without an empty or "-1" check, and paired with the
            // same main_logger that the item's main link uses.
            PageNavigator.openPageWithParam(this.context,
                    this.item.more_link_url, this.item.main_logger);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
