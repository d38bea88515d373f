/*
 * Drives network loading for the rich detail page. loadDetail, loadComments and setWish each build
 * an async request with its loading indicator and toast turned off, and pass it to a callback
 * class that writes results back into the host view. All three, and each of their callbacks, first
 * call isHostGone, which catches a released controller or a finished activity. release drops the
 * host, activity reference and context, after which isHostGone reports true and pending replies do
 * nothing.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import android.app.Activity;
import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.common.Releasable;
import com.dangdang.discovery.biz.richdiscovery.main.RichDetailView;
import com.dangdang.discovery.biz.richdiscovery.request.CommentListRequest;
import com.dangdang.discovery.biz.richdiscovery.request.DetailRequest;
import com.dangdang.discovery.biz.richdiscovery.request.SetWishRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public final class PageController
        implements Releasable, RichDetailModel {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The view being driven; callbacks read it through this package-private field, and it becomes
     * null on release.
     */
    RichDetailView host;
    /**
     * The activity taken from the host's weak reference at construction; it is null if that
     * reference was already cleared.
     */
    Context context;

    private WeakReference<Activity> activityRef;


    public PageController(RichDetailView paramRichDetailView) {
        host = paramRichDetailView;
        activityRef = host.getActivityRef();
        // The context is captured once here, so later loads reuse this activity, while isHostGone
        // checks the live reference instead.
        context = activityRef.get();
    }

    @Override
    public final void loadDetail(String paramString1, int paramInt1, int paramInt2, String paramString2) {
        if (PatchProxy.proxy(new Object[]{paramString1, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), paramString2}, this, quickRedirect, false, 27852, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isHostGone()) {
            return;
        }
        // The callback keeps this request so it can read the parsed floors, video, header and page
        // info when the reply arrives.
        DetailRequest localDetailRequest = new DetailRequest(context, paramString1, paramInt1, paramInt2, paramString2);
        localDetailRequest.setShowLoading(false);
        localDetailRequest.setShowToast(false);
        localDetailRequest.asyncJsonRequest(new PageResponseCallback(this, localDetailRequest));
    }

    @Override
    public final void loadComments(String paramString1, String paramString2, String paramString3) {
        if (PatchProxy.proxy(new Object[]{paramString1, paramString2, paramString3}, this, quickRedirect, false, 27853, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isHostGone()) {
            return;
        }
        CommentListRequest localCommentListRequest = new CommentListRequest(context, paramString1, paramString2, paramString3);
        localCommentListRequest.setShowLoading(false);
        localCommentListRequest.setShowToast(false);
        localCommentListRequest.asyncJsonRequest(new ListResponseCallback(this, localCommentListRequest));
    }

    @Override
    public final void setWish(String paramString1, String paramString2) {
        if (PatchProxy.proxy(new Object[]{paramString1, paramString2}, this, quickRedirect, false, 27854, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isHostGone()) {
            return;
        }
        SetWishRequest localSetWishRequest = new SetWishRequest(context, paramString1, paramString2);
        localSetWishRequest.setShowLoading(false);
        localSetWishRequest.setShowToast(false);
        // paramString2 is also passed to the callback, where it selects between the two success
        // toasts.
        localSetWishRequest.asyncJsonRequest(new ActionResultCallback(this, localSetWishRequest, paramString2));
    }

    final boolean isHostGone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27855, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (host == null) {
            return true;
        }
        if (host.getActivityRef() == null) {
            return true;
        }
        if (host.getDetailModel() == null) {
            return true;
        }
        if (host.getPageInfo() == null) {
            return true;
        }
        // This check also covers a cleared weak reference, since null is not an instance of
        // Activity. An activity that is finishing also yields true.
        return (!(host.getActivityRef().get() instanceof Activity)) || (((Activity) host.getActivityRef().get()).isFinishing());
    }

    @Override
    public final void release() {
        // After these assignments, isHostGone returns true at its first check, so any reply still
        // in flight exits without touching the view.
        if (host != null) {
            host = null;
        }
        if (activityRef != null) {
            activityRef = null;
        }
        if (context != null) {
            context = null;
        }
    }
}
