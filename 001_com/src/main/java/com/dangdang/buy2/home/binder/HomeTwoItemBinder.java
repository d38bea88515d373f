/*
 * Shows up to two HomeItems of a PitModule in two title/subtitle/image view sets and opens the
 * tapped item's link. bind stores the items in item1 and item2 and fills the views through
 * bindItem. onClick matches the clicked view by identity against each set and hands the stored
 * item to openItem, which dispatches its linkUrl with its track info. So onClick opens something
 * only after bind has stored an item for that slot.
 */
package com.dangdang.buy2.home.binder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.home.pit.HomeItem;
import com.dangdang.buy2.home.pit.PitModule;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public final class HomeTwoItemBinder implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private HomeItem item1;
    private HomeItem item2;
    private Context context;
    private TextView title1;
    private TextView subtitle1;
    private ImageView image1;
    private TextView title2;
    private TextView subtitle2;
    private ImageView image2;

    public final void bind(PitModule pitModule) {
        if (PatchProxy.proxy(new Object[]{pitModule}, this, patchRedirect, false, 13883, new Class[]{PitModule.class}, Void.TYPE).isSupported) {
            return;
        }
        List<HomeItem> pitItems = pitModule.pitItems;
        // At most two items are shown
        int min = Math.min(2, ListUtils.size(pitItems));
        for (int i = 0; i < min; i++) {
            if (i == 0) {
                item1 = pitItems.get(i);
                bindItem(title1, subtitle1, image1, item1);
            } else {
                item2 = pitItems.get(i);
                bindItem(title2, subtitle2, image2, item2);
            }
        }
    }

    private void bindItem(TextView title, TextView subtitle, ImageView image, HomeItem item) {
        if (PatchProxy.proxy(new Object[]{title, subtitle, image, item}, this, patchRedirect, false, 13884, new Class[]{TextView.class, TextView.class, ImageView.class, HomeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        title.setText(item.mainTitle);
        subtitle.setText(item.subTitle);
        // The image is loaded through the shared ImageLoader with the binder's context field.
        ImageLoader.getInstance().load(context, item.imgUrl, image);
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both the patched early return and the normal path end with onClickEventExit and
        // trackViewOnClick, which keeps the instrumentation enter and exit paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13886, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A view that belongs to neither set opens nothing but is still tracked below.
        if (v == title1 || v == subtitle1 || v == image1) {
            openItem(item1);
        } else if (v == title2 || v == subtitle2 || v == image2) {
            openItem(item2);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void openItem(HomeItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 13887, new Class[]{HomeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Guards slot two when no bind has stored an item there yet.
        if (item == null) {
            return;
        }
        // The same track info serves as both the track tag and the from tag of the dispatch.
        String trackTag = item.getTrackInfo();
        UrlDispatcher.getInstance().create(context, item.linkUrl).setTrackTag(trackTag).setFromTag(trackTag).dispatch();
    }
}
