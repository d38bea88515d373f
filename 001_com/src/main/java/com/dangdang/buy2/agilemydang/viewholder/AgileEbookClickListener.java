/*
 * Routes clicks on the e-book floor by the view's default Integer tag. Tag 36 logs an event
 * carrying the floor id, title and the value under key Integer.MAX_VALUE. It then sends a
 * PartInRequest with its loading view and toast turned off, and EbookRequestCallback handles the
 * reply. Tag 20 stores a state string under R.id.tag_agile_img and tag 29 overwrites the
 * Integer.MAX_VALUE tag. Every tag except 36 then reaches the holder's clickListener.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.floor.PartInRequest;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AgileEbookClickListener implements View.OnClickListener {
    final AgileEbookVH holder;
    public static ChangeQuickRedirect patchRedirect;

    AgileEbookClickListener(AgileEbookVH holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // an installed hot-fix patch handles the click instead
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7731, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Tag 36 does not reach holder.clickListener; its work ends once the request is sent.
        if ((Integer) v.getTag() == 36) {
            // The state part is read from the Integer.MAX_VALUE tag set by earlier code, and is
            // "null" when nothing is stored.
            AppLogger.logEvent(v.getContext(), 1034, 7000, null, null, 0,  "floor=" + holder.floorItem.floorInfo.floorId + "#title=" + holder.floorItem.floorInfo.title + "#position=content#state=" + v.getTag(Integer.MAX_VALUE));
            PartInRequest request = new PartInRequest(holder.contextRef.get());
            // Both are turned off here; the callback shows the request's error message itself.
            request.setShowLoading(false);
            request.setShowToast(false);
            // The callback keeps this listener and the request so it can read the error text and
            // reach the holder when the reply arrives.
            request.asyncJsonRequest(new EbookRequestCallback(this, request));
        } else {
            if ((Integer) v.getTag() == 20) {
                // Example: floorId 7, title "E" and stored value "x" give
                // "floor=7#title=E#position=content#state=x".
                v.setTag(R.id.tag_agile_img,  "floor=" + holder.floorItem.floorInfo.floorId + "#title=" + holder.floorItem.floorInfo.title + "#position=content" + "#state=" + v.getTag(Integer.MAX_VALUE));
            } else if ((Integer) v.getTag() == 29) {
                // Replaces the Integer.MAX_VALUE value outright, so for tag 29 the earlier value
                // is not carried into the new string.
                v.setTag(Integer.MAX_VALUE, "floor=" + holder.floorItem.floorInfo.floorId + "#title=" + holder.floorItem.floorInfo.title + "#position=content-0");
            }
            // Reached for every tag except 36, including tags that wrote nothing.
            holder.clickListener.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
