/*
 * Opens the page linked from the first item of a floor view. Each click opens an
 * NBSActionInstrumentation click scope and lets PatchProxy take over if supported. It then reads
 * items.get(0) and calls PageNavigator.openPageWithParam with that item's link_url and
 * main_logger.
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
public final class FashionFloorFirstItemClick implements View.OnClickListener {
        	public static ChangeQuickRedirect patchRedirect;
            final FashionFloorBinder owner;
            final EntryView.FashionFloorView floorView;
            final Context context;

            FashionFloorFirstItemClick(FashionFloorBinder owner,
                    EntryView.FashionFloorView floorView, Context context) {
                this.owner = owner;
                this.floorView = floorView;
                this.context = context;
            }
            @Override
            public final void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if(PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,33489,new Class[]{View.class},Void.TYPE).isSupported){
            // Exit runs on this early return as well, so each onClickEventEnter stays paired with
            // an onClickEventExit.
            NBSActionInstrumentation.onClickEventExit();
            return ;
        }             	 
                // items must hold at least one entry; with an empty list get(0) throws
                // IndexOutOfBoundsException before any navigation.
                String link = floorView.items.get(0).link_url;
                String logger = floorView.items.get(0).main_logger;
                // Null, empty and "-1" all mean there is no target. For example, link "-1" skips
                // navigation but still reaches the exit call below.
                if (!TextUtils.isEmpty(link)
                        && !("-1".equals(link))) {
                    PageNavigator.openPageWithParam(this.context, link, logger);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        }
