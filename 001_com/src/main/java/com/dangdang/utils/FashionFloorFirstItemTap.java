/*
 * Click listener for the first item of a floor view. Inside an NBSActionInstrumentation enter/exit
 * pair, and after a PatchProxy check that can end the click early, it opens the first item's
 * link_url through PageNavigator.openPageWithParam, passing that item's main_logger along.
 */
package com.dangdang.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 第一项点击跳转
 */
@NBSInstrumented
public final class FashionFloorFirstItemTap implements View.OnClickListener {
            public static ChangeQuickRedirect patchRedirect;
            final FashionFloorBinder owner;
            final EntryView.FashionFloorView floorView;
            final Context context;

            FashionFloorFirstItemTap(FashionFloorBinder owner,
                    EntryView.FashionFloorView floorView, Context context) {
                this.owner = owner;
                this.floorView = floorView;
                this.context = context;
            }
            
            @Override
            public final void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if(PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,33493,new Class[]{View.class},Void.TYPE).isSupported){
            // Closing the instrumentation scope here keeps enter and exit balanced when PatchProxy
            // handles the click.
            NBSActionInstrumentation.onClickEventExit();
            return ;
        } 	
                // Requires a non-empty items list, because get(0) on an empty list throws
                // IndexOutOfBoundsException.
                String link = floorView.items.get(0).link_url;
                // A null or empty link, or the value "-1", opens nothing; e.g. "-1" falls through
                // straight to the exit call.
                if (!TextUtils.isEmpty(link) && !("-1".equals(link))) {
                    PageNavigator.openPageWithParam(this.context,
                            link,
                            floorView.items.get(0).main_logger);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        }
