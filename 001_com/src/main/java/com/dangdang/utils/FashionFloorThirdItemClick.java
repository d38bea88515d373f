/*
 * Opens the page linked from the third item of a floor view. The click is bracketed by
 * NBSActionInstrumentation enter and exit calls, and PatchProxy may take it over. It then reads
 * items.get(2) and passes that item's link_url and main_logger to PageNavigator.openPageWithParam.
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
public final class FashionFloorThirdItemClick implements View.OnClickListener {
        	public static ChangeQuickRedirect patchRedirect;
            final FashionFloorBinder owner;
            final EntryView.FashionFloorView floorView;
            final Context context;

            FashionFloorThirdItemClick(FashionFloorBinder owner,
                    EntryView.FashionFloorView floorView, Context context) {
                this.owner = owner;
                this.floorView = floorView;
                this.context = context;
            }
            @Override
            public final void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if(PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,33492,new Class[]{View.class},Void.TYPE).isSupported){
            // The exit call here closes the click scope when PatchProxy has already handled the
            // click.
            NBSActionInstrumentation.onClickEventExit();
            return ;
        } 	
                // Index 2 is the third entry, so items needs at least three elements; with two,
                // get(2) throws IndexOutOfBoundsException.
                String link = floorView.items.get(2).link_url;
                // Null, empty and "-1" links are ignored; e.g. "-1" skips navigation and goes
                // straight to the exit call.
                if (!TextUtils.isEmpty(link)
                        && !("-1".equals(link))) {
                    PageNavigator.openPageWithParam(this.context,
                            link,
                            floorView.items.get(2).main_logger);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        }
