/*
 * Click listener that takes the first element of a raw list of MixImageEntity items, passes its
 * link_url to the host Context as a TextCallback, and then logs a detailed event with the track
 * page and "source=" plus sourceName. The list, context and strings are fixed at construction and
 * read on each click. The static patchRedirect is checked first.
 */
package com.dangdang.buy2.callback;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.model.MixImageEntity;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public final class MixImageLinkClick0 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    /**
     * A raw list whose elements are cast to MixImageEntity. This listener reads only index 0, so
     * the list needs at least one element.
     */
    final ArrayList entities;
    final String sourceName;
    final String trackPage;

    MixImageLinkClick0(ArrayList list, Context hostContext, String page, String source) {
        super();
        entities = list;
        context = hostContext;
        trackPage = page;
        sourceName = source;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A loaded hot-fix patch handles the click instead
        if(PatchProxy.proxy(new Object[] {
           v
        }, this, patchRedirect, false, 17054, new Class[] {
            View.class
        }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Outside the try block: an empty list, a null list or an element that is not a
        // MixImageEntity throws out of onClick instead of being logged.
        String linkUrl = ((MixImageEntity)entities.get(0)).link_url;
        try {
            // Null only when context is null. A context that is not a TextCallback throws
            // ClassCastException into the catch.
            TextCallback callback = (TextCallback) context;
            if (callback != null) {
                callback.onText(linkUrl);
                // Only after onText returns normally. For sourceName "mix" the last argument is
                // "source=mix".
                DebugLog.logEventDetailed(context, 1600, 0, linkUrl, trackPage, 0, (new StringBuilder()).append("source=").append(sourceName).toString());
            }
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
        // Reached on the normal and caught-exception paths, pairing the enter call once.
        NBSActionInstrumentation.onClickEventExit();
    }
}
