/*
 * Base for the rich discovery floor holders. It keeps the Activity reference and one click
 * listener, declares the bind that each floor type implements, and provides shared helpers that
 * tag a view with a URL and click code and that convert dp to px. setClickListener only stores the
 * listener, and subclasses read it during bind, so it has to be set before binding.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.biz.richdiscovery.listener.ClickTarget;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

/**
 * RichDiscoveryComponentVH
 */
public abstract class RichDiscoveryComponentVH<T> extends RecyclerView.ViewHolder implements ClickTarget {
    public static ChangeQuickRedirect patchRedirect;
    public WeakReference<Activity> activityRef;
    public View.OnClickListener clickListener;

    public abstract void bind(int i, T t);

    public RichDiscoveryComponentVH(WeakReference<Activity> weakReference, View view) {
        super(view);
        this.activityRef = weakReference;
    }

    public void reset() {
    }

    /**
     * Stores the URL under key Integer.MIN_VALUE and the click code as the plain tag, overwriting
     * any earlier values on that view.
     */
    public final void bindClickTag(View view, String str, int i, View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{view, str, Integer.valueOf(i), onClickListener}, this, patchRedirect, false, 23881, new Class[]{View.class, String.class, Integer.TYPE, View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        view.setTag(Integer.MIN_VALUE, str);
        view.setTag(Integer.valueOf(i));
        view.setOnClickListener(onClickListener);
    }

    @Override // com.dangdang.discovery.biz.richdiscovery.listener.ClickTarget
    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 12dp at density 2.75 is 33.0 +
     * 0.5, which gives 33px.
     */
    public static int dpToPx(Context context, float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Float(f)}, null, patchRedirect, true, 23882, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : (int) ((context.getResources().getDisplayMetrics().density * f) + 0.5f);
    }
}
