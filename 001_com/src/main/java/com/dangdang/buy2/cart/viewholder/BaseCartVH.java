/*
 * Base for cart list row holders: each subclass binds one CartNode into its row through bindData
 * and keeps the Context given at construction, and any of them can call reportStat to log a
 * detailed event tagged with a page code and trace string. cartListener and selected are public
 * fields that this base never touches.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.cart.view.CartPageView;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseCartVH extends RecyclerView.ViewHolder {
    public Context context;
    public CartPageView cartListener;
    public boolean selected=false;
    public BaseCartVH(Context context, View itemView) {
        super(itemView);
        this.context=context;
    }
    public abstract void bindData(CartNode cartItem);

    /**
     * Empty by default; subclasses may override it to react when their row is recycled.
     */
    public void onRecycled(){
    }
    public final void reportStat(int pageCode, String traceStr){
        // When a hot patch handles this call, PatchProxy reports it as supported and the logging
        // below is skipped.
        if (PatchProxy.proxy(new Object[]{pageCode,traceStr},this,patchRedirect,false,7713,new Class[]{Integer.TYPE,String.class},Void.TYPE).isSupported){
        }else{
            DebugLog.logEventDetailed(this.context, 1023, pageCode, "", "", 0, traceStr);
        }
    }
    // hot-patch redirect hook
    public static ChangeQuickRedirect patchRedirect;
}
