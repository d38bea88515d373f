/*
 * Loads one reading plan's detail for a weakly held view, then chains a share-info request and a
 * share image download. Call setParams first, because getDetailData, like and getShareData put
 * planId and activityId into their request params. On success getDetailData stores mainModel,
 * passes it to showData and then calls getShareData. getShareData sends the plan cover image,
 * stores shareModel and calls updateWxShareBitmap, which loads shareImageUrl into wxBitmap. like()
 * posts the useful flag and, on status "0", updates mainModel.planUsefulStatus and the like
 * button.
 */
package com.dangdang.discovery.biz.readplan.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.readplan.manager.INoticeReadBookDetail;
import com.dangdang.discovery.biz.readplan.model.ReadDetailMainModel;
import com.dangdang.discovery.biz.readplan.model.ReadDetailShareModel;
import com.dangdang.discovery.biz.readplan.operate.ReadDetailLikeOperate;
import com.dangdang.discovery.biz.readplan.operate.ReadDetailOperate;
import com.dangdang.discovery.biz.readplan.operate.ReadDetailShareOperate;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.SimpleLoadListener;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ReadBookDetailPresenter {
    /**
     * Robust hook: each method first offers its call to PatchProxy, and when the result reports
     * isSupported a patch has handled it, so the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String planId;
    /**
     * Held weakly so a pending request does not keep the view alive; each callback reads it again
     * and stops or skips the view when it has been cleared.
     */
    WeakReference<INoticeReadBookDetail> mWeakReadBookDetail;
    private String activityId;

    /**
     * Set by the detail callback; like() writes planUsefulStatus into it and getShareData reads
     * its planCoverImg.
     */
    ReadDetailMainModel mainModel;
    ReadDetailShareModel shareModel;

    /**
     * Stays null until updateWxShareBitmap's image load completes.
     */
    Bitmap wxBitmap;

    public ReadBookDetailPresenter(INoticeReadBookDetail mIReadBookDetail) {
        mWeakReadBookDetail = new WeakReference<>(mIReadBookDetail);
    }

    /**
     * 初始化参数
     */
    public void setParams(String planId, String activityId) {
        // Must run before getDetailData, like or getShareData, which copy these fields into their
        // request maps; otherwise those maps hold null values.
        this.planId = planId;
        this.activityId = activityId;
    }

    public void getDetailData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27174, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request needs the view's context, so nothing is sent when the view is already gone.
        if (null != mWeakReadBookDetail.get()) {
            final INoticeReadBookDetail mIReadBookDetailNew = mWeakReadBookDetail.get();
            Map<String, String> map = new HashMap<>();
            map.put("planId", planId);
            map.put("activityId", activityId);
            final ReadDetailOperate operate = new ReadDetailOperate(mIReadBookDetailNew.getContext(), map);
            operate.setShowLoading(true);
            operate.setShowToast(false);
            operate.asyncJsonRequest(new ApiRequest.RequestCallback2() {
                @Override
                public void callBack() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27178, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // On a failed response the view gets no data and the share request is never
                    // started.
                    boolean noError = operate.checkResponse();
                    if (!noError) return;
                    // The view may have been released while the request was in flight.
                    if (null == mWeakReadBookDetail.get()) return;
                    INoticeReadBookDetail mIReadBookDetailNew = mWeakReadBookDetail.get();
                    mainModel = operate.getMainModel();
                    mIReadBookDetailNew.showData(mainModel);
                    // Share data is requested only after mainModel is set, so the plan cover image
                    // can go into that request.
                    getShareData();
                }
            });
        }
    }

    public void like(boolean isLike) {
        if (PatchProxy.proxy(new Object[]{isLike ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 27175, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (null != mWeakReadBookDetail.get()) {
            Map<String, String> map = new HashMap<>();
            map.put("planId", planId);
            // For example, isLike true sends useful=USEFUL and false sends useful=CANCEL_USEFUL.
            if (isLike) {
                map.put("useful", "USEFUL");
            } else {
                map.put("useful", "CANCEL_USEFUL");
            }
            final INoticeReadBookDetail mIReadBookDetailNew = mWeakReadBookDetail.get();
            final ReadDetailLikeOperate operate = new ReadDetailLikeOperate(mIReadBookDetailNew.getContext(), map);
            operate.setShowLoading(true);
            operate.setShowToast(false);
            // Unlike the detail and share requests, this one is sent as POST.
            operate.setRequestPost(true);
            operate.asyncJsonRequest(new ApiRequest.RequestCallback2() {
                @Override
                public void callBack() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27179, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    boolean noError = operate.checkResponse();
                    if (!noError) return;
                    INoticeReadBookDetail mIReadBookDetailNew = mWeakReadBookDetail.get();
                    // Only status "0" updates the model and the button, while the toast with
                    // operate.errorMsg is shown whenever the view still exists, whatever the
                    // status.
                    if ("0".equals(operate.status) && null != mIReadBookDetailNew) {
                        mainModel.planUsefulStatus = isLike;
                        mIReadBookDetailNew.setLikeBt(isLike);
                    }
                    if (null != mIReadBookDetailNew) {
                        Toast.makeText(mIReadBookDetailNew.getContext(), operate.errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    final void getShareData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final INoticeReadBookDetail mIReadBookDetailNew = mWeakReadBookDetail.get();
        if (mIReadBookDetailNew != null) {
            Map<String, String> map = new HashMap<>();
            map.put("activity_id", activityId);
            map.put("plan_id", planId);
            // Without a main model the img_url param is left out of the map.
            if (mainModel != null) {
                map.put("img_url", mainModel.planCoverImg);
            }
            final ReadDetailShareOperate operate = new ReadDetailShareOperate(mIReadBookDetailNew.getContext(), map);
            operate.setShowLoading(true);
            operate.setShowToast(false);
            operate.asyncJsonRequest(new ApiRequest.RequestCallback2() {
                @Override
                public void callBack() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27180, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    boolean noError = operate.checkResponse();
                    if (!noError) return;
                    // shareModel is replaced only on success, so a failed response keeps earlier
                    // share data and no image load starts.
                    shareModel = operate.getShareModel();
                    updateWxShareBitmap();
                }
            });
        }
    }

    final void updateWxShareBitmap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27177, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        INoticeReadBookDetail mIReadBookDetailNew = mWeakReadBookDetail.get();
        // Both the view's context and a share model are needed before loading the share image.
        if (mIReadBookDetailNew != null && shareModel != null) {
            ImageLoader.getInstance().loadWithCallback(mIReadBookDetailNew.getContext(), shareModel.shareImageUrl, new SimpleLoadListener() {
                @Override
                public void onLoadCompleted(Drawable drawable) {
                    if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 27181, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    wxBitmap = CommonUtils.getDrawableBitmap(drawable);
                }

                @Override
                public void onLoadFailed() {

                }
            });
        }
    }

    /**
     * Null until the share image has loaded.
     */
    public Bitmap getWxBitmap() {
        return wxBitmap;
    }

    /**
     * Null until the share request has succeeded.
     */
    public ReadDetailShareModel getShareModel() {
        return shareModel;
    }
}
