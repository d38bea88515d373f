/*
 * Click listener for one shop item in a waterfall floor. After an NBSActionInstrumentation enter
 * and a PatchProxy check that may end the click, it builds a shop route from item.shop_id. It
 * sends that route through the UrlDispatcher singleton with route(...).dispatch(), so navigation
 * goes by URL rather than through PageNavigator.
 */
package com.dangdang.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShopItemClick implements View.OnClickListener {
            public static ChangeQuickRedirect patchRedirect;
            final FashionFloorBinder owner;
            final EntryView.WaterfallFloorShopView.WaterfallFloorShopViewItem item;
            final Context context;

            ShopItemClick(FashionFloorBinder owner, EntryView.WaterfallFloorShopView.WaterfallFloorShopViewItem item,Context context) {
                this.owner = owner;
                this.item=item;
                this.context=context;
            }
            
            @Override
            public final void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if(PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,33485,new Class[]{View.class},Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            // Returning here still closes the instrumentation scope opened above.
            return ;
        }             	 
                // With a null or empty shop_id nothing is routed, and the click only closes its
                // scope.
                if (!TextUtils.isEmpty(item.shop_id)) {
                    UrlDispatcher.getInstance()
                            .route(context,
                                    "shop://id=" + item.shop_id)
                            .dispatch();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        }
