/*
 * Common base for the list-row holders: subclasses implement bind and recycle, and share logging
 * helpers that send an event carrying this holder's page id and an extra string. The listener
 * fields are public and are set from outside rather than through the constructor.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.guan.callback.GuanDataListener;
import com.dangdang.buy2.guan.callback.GuanStateListener;
import com.dangdang.buy2.guan.listener.ClickListener;
import com.dangdang.buy2.guan.listener.ExposeListener;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseVH extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect patchRedirect;

    public BaseVH(View itemView) {
        super(itemView);
    }

    public GuanDataListener secondaryListener;
    public GuanStateListener primaryListener;
    /**
     * The holders' one way back to their list, set by GuanAdapter before every bind: clickListener
     * adds and removes the rows that a tab opens or closes, exposeListener redraws a row.
     */
    public ClickListener clickListener;
    public ExposeListener exposeListener;
    /**
     * Page id sent with every logged event; it is 1201 unless setPageId changes it for this
     * holder.
     */
    private int pageId = 1201;

    public abstract void recycle();

    /**
     * 绑定数据
     */
    public abstract void bind(Context ctx, GuanInfo info);

    /**
     * Logs event 6403 for the current pageId with the other arguments fixed, so extra is the only
     * row-specific detail.
     */
    public final void trackEvent(Context ctx, String extra) {
        if (PatchProxy.proxy(new Object[]{ctx, extra}, this, patchRedirect, false, 11511, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        DebugLog.logEventDetailed(ctx, pageId, 6403,"", "", 0, extra);
    }

    public final void trackFloor(Context ctx, String floor) {
        if (PatchProxy.proxy(new Object[]{ctx, floor}, this, patchRedirect, false, 11512, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty or null floor id logs with no extra; an id "X" logs "floor=X".
        String extra = TextUtils.isEmpty(floor) ? "" : "floor=" + floor;
        trackEvent(ctx, extra);
    }

    public final void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public final int getPageId() {
        return this.pageId;
    }

}
