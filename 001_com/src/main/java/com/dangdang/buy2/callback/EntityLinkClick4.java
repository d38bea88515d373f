/*
 * Click listener that passes the link_url of one MixImageEntity to the host Context, cast to
 * TextCallback, and then logs a detailed event with the track page and "source=" joined to
 * sourceName. The constructor sets all fields once, and each click reads them. The static
 * patchRedirect is checked before the normal path runs.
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

@NBSInstrumented
public final class EntityLinkClick4 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MixImageEntity entity;
    /**
     * Must be a TextCallback for the link to reach anything; otherwise only an error is logged.
     */
    final Context context;
    final String trackPage;
    final String sourceName;

    EntityLinkClick4(MixImageEntity imageEntity, Context hostContext, String page, String source) {
        super();
        entity = imageEntity;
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
        }, this, patchRedirect, false, 17068, new Class[] {
            View.class
        }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Outside the try block, so entity must be non-null when clicked.
        String linkUrl = entity.link_url;
        try {
            // A null context skips both calls. A context of the wrong type throws
            // ClassCastException into the catch.
            TextCallback callback = (TextCallback) context;
            if (callback != null) {
                callback.onText(linkUrl);
                // Follows a successful onText only. With sourceName "tab" the extra string is
                // "source=tab".
                DebugLog.logEventDetailed(context, 1600, 0, linkUrl, trackPage, 0, (new StringBuilder()).append("source=").append(sourceName).toString());
            }
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
        // Runs on both the normal and the caught-exception path, keeping enter and exit paired.
        NBSActionInstrumentation.onClickEventExit();
    }
}
