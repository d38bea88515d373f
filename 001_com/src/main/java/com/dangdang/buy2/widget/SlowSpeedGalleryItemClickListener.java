/*
 * Turns a tap on a SlowSpeedGallery item into a navigation message for the gallery's handler, plus
 * a logged event and a position callback. The raw position is wrapped into the entries list with a
 * modulo. The target is the item's pageId, or its linkUrl when pageId is empty. The navigation
 * itself runs later in the handler, not inside this click callback.
 */
package com.dangdang.buy2.widget;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SlowSpeedGalleryItemClickListener implements AdapterView.OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final SlowSpeedGallery gallery;

    SlowSpeedGalleryItemClickListener(SlowSpeedGallery gallery) {
        this.gallery = gallery;
    }

    /**
     * 不做耗时操作，转移到handler中处理
     */
    @Override
    @SensorsDataInstrumented
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(v, position, this);

        if (PatchProxy.proxy(new Object[]{parent, v, position, new Long(id)}, this, patchRedirect, false, 25957, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(parent, v, position);
            return;
        }

        // Adapter positions can exceed the entry count, so they are wrapped: with 5 entries,
        // position 12 maps to entry 2. The entries list must not be empty here, or the modulo
        // throws.
        int newPosition = position % gallery.entries.size();

        EntryView.EntryViewImage item = (EntryView.EntryViewImage) gallery.entries.get(newPosition);

        String url = item.pageId;
        // pageId takes priority; linkUrl is used only when pageId is null or empty.
        if (TextUtils.isEmpty(url)) {
            url = item.linkUrl;
        }

        Message message = gallery.handler.obtainMessage();
        // -101 is the code SlowSpeedGalleryMessageHandler acts on. The bundle below keeps the raw,
        // unwrapped position.
        message.what = -101;

        message.obj = url;

        Bundle bundle = new Bundle();
        bundle.putString("log_str", item.main_logger);
        bundle.putInt("position", position);
        message.setData(bundle);

        gallery.handler.sendMessage(message);

        // The logged index is offset by indexOffset, so with an offset of 10, entry 2 is logged as
        // 12.
        AppLogger.logEvent(gallery.context, gallery.galleryId, gallery.indexOffset + newPosition, "", 0);

        if (gallery.clickListener != null) {
            // The label is the 1-based wrapped index with a leading dash; for example, entry 2
            // gives "-3".
            gallery.clickListener.onClickPosition("-" + (newPosition + 1));
        }

        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(parent, v, position);

    }
}
