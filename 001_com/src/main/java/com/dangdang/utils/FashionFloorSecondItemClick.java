/*
 * Opens the page linked from the second item of a floor view. Each click enters an
 * NBSActionInstrumentation scope and gives PatchProxy the first chance to handle it. It then reads
 * items.get(1) and opens its link_url with its main_logger through
 * PageNavigator.openPageWithParam.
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
 * 第二项点击跳转
 */
@NBSInstrumented
public final class FashionFloorSecondItemClick implements View.OnClickListener {
            public static ChangeQuickRedirect patchRedirect;
            final FashionFloorBinder owner;
            final EntryView.FashionFloorView floorView;
            final Context context;

            FashionFloorSecondItemClick(FashionFloorBinder owner,
                    EntryView.FashionFloorView floorView, Context context) {
                this.owner = owner;
                this.floorView = floorView;
                this.context = context;
            }
            @Override
            public final void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if(PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,33491,new Class[]{View.class},Void.TYPE).isSupported){
            // Exit runs on this early return too, so each enter has a matching exit.
            NBSActionInstrumentation.onClickEventExit();
            return ;
        } 	 
                // Index 1 is the second entry, so items needs at least two elements; with only
                // one, get(1) throws IndexOutOfBoundsException.
                String link = floorView.items.get(1).link_url;
                // A null, empty or "-1" link leaves the page unchanged, and the exit call below
                // still runs.
                if (!TextUtils.isEmpty(link) && !("-1".equals(link))) {
                    PageNavigator.openPageWithParam(this.context,
                            link,
                            floorView.items.get(1).main_logger);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        }
