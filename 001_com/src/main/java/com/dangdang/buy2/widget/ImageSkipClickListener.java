/*
 * Click handler for one image-skip entry of an IndexViewBookSalon: it logs click events, logs a
 * product event when the link is a product link, records the salon's source tag, then opens the
 * entry's link. The position given at construction offsets one of the logged event codes.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.StringUtils;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**点击事件上报;
 */
@NBSInstrumented
public final class ImageSkipClickListener implements View.OnClickListener {
    final IndexViewBookSalon salon;
    final int position;
    final EntryView.EntryViewImageSkip skip;
    ImageSkipClickListener(IndexViewBookSalon salon, int position, EntryView.EntryViewImageSkip skip) {
        this.salon = salon;
        this.position = position;
        this.skip = skip;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21289, new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Templet 1064 logs two events: one whose code is position plus 4113, so position 2 gives
        // 4115, and a fixed 4110.
        if (IndexViewBookSalon.getTempletId() == 1064) {
            DebugLog.logEvent(salon.context,IndexViewBookSalon.getTempletId(), position+4113, "", 0, 0);
            DebugLog.logEvent(salon.context,IndexViewBookSalon.getTempletId(), 4110, "", 0, 0);
        }

        String link = skip.linkUrl;
        if (link.startsWith("product")){
            if (link.contains("=")) {
                String pId = link.split("=")[link.split("=").length-1];
                // The page id is passed as a number only when it is all digits; otherwise 0 is
                // sent.
                if (!TextUtils.isEmpty(salon.pageId)) {
                    DebugLog.logEvent(salon.context,1060, 0, "product://pid="+pId, TextUtils.isDigitsOnly(salon.pageId)?Integer.valueOf(salon.pageId):0, 0);
                }
            }
        }
        if (!TextUtils.isEmpty(salon.sourceTag)) {
            StringUtils.recordSourceTag(salon.context, salon.sourceTag);
        }
        UrlRouter.openUrl(salon.context, link);
        NBSActionInstrumentation.onClickEventExit();
    }
}
