/*
 * Handles clicks on views of an ECardAdapter in two ways. The add-to-cart button reports its row
 * position to the owner's itemClickListener. Any other view carries an ECardNavigation in its tag,
 * which either notifies linkListener or opens the item's link_url through UrlDispatcher.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.ECardNavigation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
    public final class ECardItemActionListener implements View.OnClickListener {
        public static ChangeQuickRedirect redirect;

        final ECardAdapter owner;

        ECardItemActionListener(ECardAdapter owner) {
            this.owner = owner;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if(PatchProxy.proxy(new Object[]{v}, this, redirect, false, 362, new Class[]{View.class}, void.class).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // For the add-cart button, the tag must hold a numeric string; for example, "3" gives
            // position 3. A non-numeric tag would throw from Integer.valueOf. With no
            // itemClickListener set, the click only gets tracked.
            if (v.getId() == R.id.iv_add_cart) {
                if(owner.itemClickListener != null)
                    owner.itemClickListener.onItemClick(v, Integer.valueOf(v.getTag().toString()));
            } else {
                // Other views must be tagged with an ECardNavigation. A null tag makes the click a
                // no-op, and a tag of any other type would fail the cast.
                ECardNavigation itemData = (ECardNavigation) v.getTag();
              if (itemData != null) {
                  // When the item points to the page already shown, only its sub_title goes to
                  // linkListener and no new page opens. Otherwise link_url is dispatched.
                  if (ECardAdapter.isCurrentPage(owner, itemData)) {
                      if (owner.linkListener != null) {
                          owner.linkListener.onLinkClick(itemData.sub_title);
                      }
                  } else {
                      UrlDispatcher.getInstance().resolveAction(owner.mContext, itemData.link_url).execute();
                  }
              }
           }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
