/*
 * Click listener that opens a fixed link string given at construction. It enters an
 * NBSActionInstrumentation click scope and lets PatchProxy take over if supported. Otherwise it
 * calls PageNavigator.openPage with the stored context and link, passing no logger.
 */
package com.dangdang.utils;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StringLinkClick implements View.OnClickListener {
    	public static ChangeQuickRedirect patchRedirect;
        final FashionFloorBinder owner;
        final Context context;
        final String link;
        StringLinkClick(FashionFloorBinder owner, Context context,
                String link) {
            this.owner = owner;
            this.context = context;
            this.link = link;
        }
        
        @Override
        public final void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if(PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,33484,new Class[]{View.class},Void.TYPE).isSupported){
            // Closing the scope here balances the onClickEventEnter call when the click ends
            // early.
            NBSActionInstrumentation.onClickEventExit();
            return ;
        }                 
            // The link is passed exactly as stored, with no empty or "-1" check, unlike the
            // floor-item handlers that filter their links.
            PageNavigator.openPage(context, link);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
