/*
 * Turns a tap on a gallery item into deferred navigation. The adapter position is mapped onto the
 * gallery's image list, and the target is chosen: the page id if present, else the link URL. A
 * what == -101 message carrying the target is sent to the gallery's pendingHandler; that is the
 * code GalleryMessageHandler acts on. The click is then logged, and the 1-based item number goes
 * to an optional listener.
 */
package com.dangdang.buy2.widget;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 滚动图的ItemClick事件的listener
 */
@NBSInstrumented
public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final SlowSpeedGallery gallery;

    GalleryItemClickListener(SlowSpeedGallery sG) {
        gallery = sG;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position,
                                  long id) {
        // 插桩代码
        NBSActionInstrumentation.onItemClickEnter(v, position, this);
        // When a patch handles the call, the instrumentation exit still runs before returning, so
        // every enter stays paired with an exit.
        if (PatchProxy.proxy(new Object[]{parent, v, Integer.valueOf(position), Long.valueOf(id)}, this, patchRedirect, false, 21984, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }

        // The modulo folds positions past the end of the list back into it. For example, with 4
        // images position 9 gives index 1. imageList must be non-empty, because a size of 0 makes
        // the modulo throw.
        int buttonIndex = position % gallery.imageList.size();
        EntryView.EntryViewImage entryImg = gallery.imageList.get(buttonIndex);
        String linkUrl = entryImg.linkUrl;
        String readPageID = entryImg.pageId;
        // 判断进入的最终URL.判断规则：有readPageID进readPageID，没有进linkUrl
        String gotoPageID;
        if (TextUtils.isEmpty(readPageID)) {
            gotoPageID = linkUrl;
        } else {
            gotoPageID = readPageID;
        }
        // 准备把数据压入队列
        Message msg = gallery.pendingHandler.obtainMessage();
        // 弄成一个不存在的Message
        msg.what = -101;
        msg.obj = gotoPageID;
        // 扩展信息
        Bundle data = new Bundle();
        // The log string and the raw, unfolded position travel in the bundle; on the CMS topic
        // page the position later becomes the floor parameter.
        data.putString("log_str", entryImg.main_logger);
        data.putInt("position", position);
        msg.setData(data);
        // 把动作压入队列
        gallery.pendingHandler.sendMessage(msg);
        // 记录trackinfo
        DebugLog.logEvent(gallery.context, gallery.lastIndex, gallery.selectedIndex + buttonIndex, "", 0, 0);
        // 通知点击回调
        if (gallery.listener != null) {
            // Sends the 1-based index with a leading dash, e.g. buttonIndex 1 sends "-2".
            gallery.listener.onTextResult("-" + (buttonIndex + 1));
        }
        NBSActionInstrumentation.onItemClickExit();
    }
}
