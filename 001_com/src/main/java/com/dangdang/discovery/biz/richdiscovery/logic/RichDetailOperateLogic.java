/*
 * Starts the detail page's three async requests, for the detail list, its comments and a collect
 * toggle. Each response goes to RichDetailOperateLogic$1, $2 or $3, which write into the
 * IRichDetailDelegate models and view notifier. Each request method and each callback calls
 * checkActivity first, so nothing is sent or applied once the delegate is incomplete or the
 * activity is finishing. onRelease clears the delegate, which makes every later checkActivity
 * return true.
 */
package com.dangdang.discovery.biz.richdiscovery.logic;

import android.app.Activity;
import android.content.Context;

import com.dangdang.business.praise.CollectOperate;
import com.dangdang.discovery.biz.richdiscovery.helper.IRichRelease;
import com.dangdang.discovery.biz.richdiscovery.main.IRichDetailDelegate;
import com.dangdang.discovery.biz.richdiscovery.operate.RichGetDetailCommentOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.RichGetDetailListOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public class RichDetailOperateLogic implements IRichRelease, IRichDetailOperateLogic {
    /**
     * Filled in by the Robust patch runtime; while it is null, each PatchProxy.proxy call here
     * reports unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so the callback classes can read the delegate and the context.
     */
    IRichDetailDelegate mRichDetailDelegate;
    private WeakReference<Activity> activityRF;
    Context mContext;

    /**
     * The delegate and its weak activity reference must be non-null; mContext then keeps a strong
     * reference to the activity until onRelease.
     */
    public RichDetailOperateLogic(IRichDetailDelegate richDetailDelegate) {
        this.mRichDetailDelegate = richDetailDelegate;
        activityRF = mRichDetailDelegate.getmActivityWeakReference();
        mContext = activityRF.get();
    }

    @Override
    public void getDetailListInfo(String tagId, final int currentIndex, int pageIndex, String sortType, String empUrl,
                                  final String source) {
        if (PatchProxy.proxy(new Object[]{tagId, currentIndex, pageIndex, sortType, empUrl, source}, this, changeQuickRedirect, false, 32426,
                new Class[]{String.class, int.class, int.class, String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        if (checkActivity())
            return;
        final RichGetDetailListOperate richGetDetailListOperate = new RichGetDetailListOperate(mContext, tagId, currentIndex,
                pageIndex, sortType, empUrl, source);
        // Loading UI and toasts of the operate are turned off; the callback reports failure
        // through the view notifier instead.
        richGetDetailListOperate.setShowLoading(false);
        richGetDetailListOperate.setShowToast(false);
        // The callback keeps the operate so it can read the parsed models when the response
        // arrives.
        richGetDetailListOperate.asyncJsonRequest(new RichDetailOperateLogic$1(this, richGetDetailListOperate));

    }

    @Override
    public void getDetailComment(String commentId, String curPage, String pageSize) {
        if (PatchProxy.proxy(new Object[]{commentId, curPage, pageSize}, this, changeQuickRedirect, false, 32427,
                new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        if (checkActivity())
            return;
        final RichGetDetailCommentOperate richGetDetailCommentOperate = new RichGetDetailCommentOperate(mContext, commentId, curPage, pageSize);
        richGetDetailCommentOperate.setShowLoading(false);
        richGetDetailCommentOperate.setShowToast(false);
        richGetDetailCommentOperate.asyncJsonRequest(new RichDetailOperateLogic$2(this, richGetDetailCommentOperate));
    }

    @Override
    public void getCollectDetail(String discoveryId, final String wishType) {
        if (PatchProxy.proxy(new Object[]{discoveryId, wishType}, this, changeQuickRedirect, false, 32428,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        if (checkActivity())
            return;
        final CollectOperate collectOperate = new CollectOperate(mContext, discoveryId, wishType);
        collectOperate.setShowLoading(false);
        collectOperate.setShowToast(false);
        // wishType travels into the callback to pick the toast text, so it must be non-null.
        collectOperate.asyncJsonRequest(new RichDetailOperateLogic$3(this, collectOperate, wishType));
    }

    /**
     * Returns true when work must stop: the delegate, its activity reference, its net logic or its
     * view notifier is null, or the referenced activity is finishing.
     */
    final boolean checkActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32429, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (mRichDetailDelegate == null
                || mRichDetailDelegate.getmActivityWeakReference() == null
                || mRichDetailDelegate.getNetLogic() == null
                || mRichDetailDelegate.getDetailViewNotify() == null)
            return true;
        if (mRichDetailDelegate.getmActivityWeakReference().get() instanceof Activity && mRichDetailDelegate.getmActivityWeakReference().get().isFinishing())
            return true;
        return false;
    }

    @Override
    public void onRelease() {
        // Dropping the delegate makes checkActivity return true, so responses arriving after
        // release are ignored.
        if (mRichDetailDelegate != null)
            mRichDetailDelegate = null;
        if (activityRF != null)
            activityRF = null;
        if (mContext != null)
            mContext = null;

    }
}
