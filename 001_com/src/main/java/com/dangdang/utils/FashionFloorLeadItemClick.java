/*
 * Click listener that navigates to the first item's link in a floor view. It enters an
 * NBSActionInstrumentation click scope and gives PatchProxy the first chance to handle the click.
 * Otherwise it reads items.get(0) and, when the link is usable, calls
 * PageNavigator.openPageWithParam with that link and the item's main_logger.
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

@NBSInstrumented
public final class FashionFloorLeadItemClick implements View.OnClickListener {
        	public static ChangeQuickRedirect patchRedirect;
            final FashionFloorBinder owner;
            final EntryView.FashionFloorView floorView;
            final Context context;

            FashionFloorLeadItemClick(FashionFloorBinder owner,
                    EntryView.FashionFloorView floorView, Context context) {
                this.owner = owner;
                this.floorView = floorView;
                this.context = context;
            }
            @Override
            public final void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if(PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,33490,new Class[]{View.class},Void.TYPE).isSupported){
            // Exit is also called on this path so every entered click scope is closed.
            NBSActionInstrumentation.onClickEventExit();
            return ;
        }                     	 
                // floorView.items must contain at least one entry, or get(0) throws
                // IndexOutOfBoundsException.
                String link = floorView.items.get(0).link_url;
                // Null, empty and "-1" links are skipped; with "-1" the click does nothing except
                // close the instrumentation scope.
                if (!TextUtils.isEmpty(link) && !("-1".equals(link))) {
                    PageNavigator.openPageWithParam(this.context,
                            link,
                            floorView.items.get(0).main_logger);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        }
