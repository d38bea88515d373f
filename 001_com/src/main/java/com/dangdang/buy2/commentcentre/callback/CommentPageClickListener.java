/*
 * Drives the write-comment page: it handles the page's clicks, holds the page's floor list and
 * sends the comment, follow-up or photo upload chosen by commentType. The page supplies state
 * through setFloorList, setCommentType and setListener. A click whose tag is 6 runs
 * CertificationChecker, whose LoginDoneCallback calls commitByCommentType, which merges the floors
 * into one CommentEntity and sends it through uploadImages, uploadAppendEntity or uploadShowPhoto.
 * Each upload reports through its own callback class, which reads the context and listener fields
 * directly. release clears queued messages, the context and the listener, so isInvalid makes later
 * replies do nothing.
 */
package com.dangdang.buy2.commentcentre.callback;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.commentcentre.activity.CommitCommentActivity;
import com.dangdang.buy2.commentcentre.model.CommitCommentFloorModleInfo;
import com.dangdang.buy2.commentcentre.request.AddContinueImageRequest;
import com.dangdang.buy2.commentcentre.request.AddWritingCommentRequest;
import com.dangdang.buy2.commentcentre.request.OrderInfoRequest;
import com.dangdang.buy2.commentcentre.request.WriteCommentRequest;
import com.dangdang.buy2.identify.CertificationChecker;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public final class CommentPageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives floor updates and commit results; the callback classes check only isInvalid, which
     * ignores this field, so it must be set before any request starts.
     */
    CommitCommentCallback2 listener;
    /**
     * Selects the upload in commitByCommentType ("0", "2" or "4"); it must be set before that
     * method runs, because equals is called on it.
     */
    String commentType;
    /**
     * A private copy filled by setFloorList. Index 0 supplies the entity that is sent, a viewType
     * 2 floor at index 1 supplies merchant service infos and the service comment, and a final
     * viewType 3 floor holds the canCommit flag toggled by tag 7.
     */
    private List<CommitCommentFloorModleInfo> floorList = new ArrayList<>();
    private volatile boolean isRequesting = false;
    /**
     * Must be a CommitCommentActivity for dismissLoading and a NormalActivity for tag 6; release
     * sets it to null, which makes isInvalid true.
     */
    Context context;
    private CommentHandler handler;

    /**
     * Holds the owner through a WeakReference so that queued messages do not keep the listener and
     * its context alive; messages that arrive after the owner has been collected are ignored.
     */
    private static final class CommentHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<CommentPageClickListener> ownerRef;

        public CommentHandler(CommentPageClickListener activity) {
            this.ownerRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11690, new Class[]{Message.class}, Void.TYPE).isSupported) {
                CommentPageClickListener activity = this.ownerRef.get();
                if (activity != null) {
                    // what 10 hides the loading dialog; 11 to 13 resend the CommentEntity in
                    // msg.obj through the matching upload method; 101 hides the dialog and shows
                    // an image compression failure toast. Other codes are ignored.
                    switch (msg.what) {
                        case 10:
                            activity.dismissLoading();
                            return;
                        case 11:
                            activity.uploadImages((CommentEntity) msg.obj);
                            return;
                        case 12:
                            activity.uploadAppendEntity((CommentEntity) msg.obj);
                            return;
                        case 13:
                            activity.uploadShowPhoto((CommentEntity) msg.obj);
                            return;
                        case 101:
                            activity.dismissLoading();
                            ToastManager.getInstance(activity.context).showToast("图片压缩失败，请重试");
                            return;
                        default:
                            return;
                    }
                }
            }
        }
    }

    /**
     * "0" sends through uploadImages, "2" through uploadAppendEntity and "4" through
     * uploadShowPhoto; any other value sends nothing. In each branch, an invalid owner or a null
     * merged entity also stops before any request is made.
     */
    final void commitByCommentType() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11666, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.commentType.equals("0")) {
            CommentEntity entity = getMergedEntity();
            if (!PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 11673, new Class[]{CommentEntity.class}, Void.TYPE).isSupported) {
                if (isInvalid() || entity == null) {
                    return;
                }
                uploadImages(entity);
            }
            return;
        }
        if (this.commentType.equals("2")) {
            CommentEntity entity = getMergedEntity();
            if (!PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 11675, new Class[]{CommentEntity.class}, Void.TYPE).isSupported) {
                if (isInvalid() || entity == null) {
                    return;
                }
                uploadAppendEntity(entity);
            }
            return;
        }
        if (this.commentType.equals("4")) {
            CommentEntity entity = getMergedEntity();
            if (!PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 11677, new Class[]{CommentEntity.class}, Void.TYPE).isSupported) {
                if (isInvalid() || entity == null) {
                    return;
                }
                uploadShowPhoto(entity);
            }
        }
    }

    public CommentPageClickListener(Context context) {
        this.context = context;
        // The no-argument Handler constructor binds to the constructing thread's Looper, so this
        // listener must be built on a thread that has one.
        this.handler = new CommentHandler(this);
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11665, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (isInvalid()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v.getTag() == null || (v instanceof ImageView)) {
            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11683, new Class[]{View.class}, Void.TYPE).isSupported && v.getTag(R.id.tag_magic_img_carry) != null) {
                Object magic_code = v.getTag(R.id.tag_magic_img_carry);
                if ((magic_code instanceof Integer) && ((Integer) magic_code).intValue() == 1) {
                    UrlDispatcher.getInstance().resolveAction(this.context, (String) v.getTag(Integer.MIN_VALUE)).execute();
                }
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            Object obj = v.getTag();
            if (obj == null) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (obj instanceof Integer) {
                switch (((Integer) obj).intValue()) {
                    // Tags 1 and 5 both open the URL under Integer.MIN_VALUE, 6 runs the
                    // certification check before committing, and 7 reads a Boolean from that same
                    // key.
                    case 1:
                        UrlDispatcher.getInstance().resolveAction(this.context, (String) v.getTag(Integer.MIN_VALUE)).execute();
                        break;
                    case 5:
                        UrlDispatcher.getInstance().resolveAction(this.context, (String) v.getTag(Integer.MIN_VALUE)).execute();
                        break;
                    case 6:
                        // The commit starts only when CertificationChecker calls back through
                        // LoginDoneCallback, and the context must be a NormalActivity for this
                        // cast to succeed.
                        CertificationChecker.check((NormalActivity) this.context, new LoginDoneCallback(this));
                        break;
                    case 7:
                        boolean isCanSubmit = ((Boolean) v.getTag(Integer.MIN_VALUE)).booleanValue();
                        if (!PatchProxy.proxy(new Object[]{(byte) (isCanSubmit ? 1 : 0)}, this, changeQuickRedirect, false, 11668, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            // The canCommit flag is updated only when the last floor has viewType
                            // 3; then this object's own list is passed to onFloorsLoaded. In every
                            // other case the click changes nothing.
                            if (this.floorList != null && this.floorList.size() > 0 && this.listener != null && this.floorList.get(this.floorList.size() - 1).getViewType() == 3) {
                                this.floorList.get(this.floorList.size() - 1).setCanCommit(isCanSubmit);
                                this.listener.onFloorsLoaded(this.floorList);
                                break;
                            }
                        }
                        break;
                }
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Returns floor 0's entity after copying the merchant service infos and the service comment
     * from floor 1 onto it, but only when floor 1 has viewType 2. Floor 0's entity is changed in
     * place. Example: with two floors, the second of viewType 2, the result carries the second
     * floor's service data; with a single floor it comes back unchanged, and an empty list gives
     * null.
     */
    final CommentEntity getMergedEntity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11667, new Class[0], CommentEntity.class);
        if (result.isSupported) {
            return (CommentEntity) result.result;
        }
        if (this.floorList == null || this.floorList.size() <= 0) {
            return null;
        }
        CommentEntity entity = this.floorList.get(0).getCommentEntity();
        if (this.floorList.size() >= 2 && this.floorList.get(1).getViewType() == 2) {
            entity.getResult().setMerchantServiceInfos(this.floorList.get(1).getCommentEntity().getResult().getMerchantServiceInfos());
            entity.getResult().setServiceComment(this.floorList.get(1).getCommentEntity().getResult().getServiceComment());
        }
        return entity;
    }

    /**
     * Unlike CommentActionListener, this check ignores the listener; it is true only for a null
     * context or a finishing Activity.
     */
    final boolean isInvalid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11669, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (this.context == null) {
            return true;
        } else {
            if ((this.context instanceof Activity) && ((Activity) this.context).isFinishing()) {
                return true;
            }
            return false;
        }
    }

    public final void setListener(CommitCommentCallback2 callback) {
        this.listener = callback;
    }

    /**
     * Removes every queued handler message and then drops the context and the listener; afterwards
     * isInvalid stays true, so callbacks still in flight do nothing.
     */
    public final void release() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11671, new Class[0], Void.TYPE).isSupported) {
            this.handler.removeCallbacksAndMessages(null);
            this.context = null;
            this.listener = null;
        }
    }

    /**
     * Fetches order info with loading shown and the request's toast turned off;
     * CommitCommentCallback passes a non-null CommitCommentInfo to onCommitSuccess and sends no
     * call for failures.
     */
    public final void submitComment(final String productId, final String orderId, final String shopId, final String productName) {
        if (!PatchProxy.proxy(new Object[]{productId, orderId, shopId, productName}, this, changeQuickRedirect, false, 11672, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported && !isInvalid()) {
            OrderInfoRequest request = new OrderInfoRequest(this.context, productId, orderId, shopId, productName);
            request.setShowLoading(true);
            request.setShowToast(false);
            request.asyncJsonRequest(new CommitCommentCallback(this, request));
        }
    }

    /**
     * The three upload methods share one gate: a result whose isUploadOver is false shows a toast
     * asking the user to re-upload or remove the images and sends nothing, while a null result
     * passes the gate. This method sends a WriteCommentRequest and handles the reply in
     * UploadCommentCallback.
     */
    private void uploadImages(final CommentEntity entity) {
        if (!PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 11674, new Class[]{CommentEntity.class}, Void.TYPE).isSupported && !isInvalid() && entity != null) {
            if (entity.getResult() != null && !entity.getResult().isUploadOver) {
                ToastManager.getInstance(this.context).showToast("部分图片上传失败，请重新上传或删除后再提交");
                return;
            }
            WriteCommentRequest request = new WriteCommentRequest(this.context, entity);
            request.setShowLoading(true);
            request.setShowToast(false);
            request.asyncUploadRequest(new UploadCommentCallback(this, request, entity));
        }
    }

    /**
     * Same gate as uploadImages, but it sends an AddWritingCommentRequest as a POST and gets the
     * reply in AppendCommentCallback.
     */
    final void uploadAppendEntity(CommentEntity entity) {
        if (!PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 11676, new Class[]{CommentEntity.class}, Void.TYPE).isSupported && !isInvalid() && entity != null) {
            if (entity.getResult() != null && !entity.getResult().isUploadOver) {
                ToastManager.getInstance(this.context).showToast("部分图片上传失败，请重新上传或删除后再提交");
                return;
            }
            AddWritingCommentRequest request = new AddWritingCommentRequest(this.context, entity);
            request.setShowLoading(true);
            request.setShowToast(false);
            request.setRequestPost(true);
            request.asyncUploadRequest(new AppendCommentCallback(this, request, entity));
        }
    }

    /**
     * Same gate again; it sends an AddContinueImageRequest as a POST and gets the reply in
     * ShowPhotoCallback.
     */
    final void uploadShowPhoto(CommentEntity entity) {
        if (!PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 11678, new Class[]{CommentEntity.class}, Void.TYPE).isSupported && !isInvalid() && entity != null) {
            if (entity.getResult() != null && !entity.getResult().isUploadOver) {
                ToastManager.getInstance(this.context).showToast("部分图片上传失败，请重新上传或删除后再提交");
                return;
            }
            AddContinueImageRequest request = new AddContinueImageRequest(this.context, entity);
            request.setShowLoading(true);
            request.setShowToast(false);
            request.setRequestPost(true);
            request.asyncUploadRequest(new ShowPhotoCallback(this, request, entity));
        }
    }

    /**
     * Two patch checks guard the body. The cast requires context to be a non-null
     * CommitCommentActivity; release removes the queued messages 10 and 101 that call this method,
     * so they cannot reach it afterwards.
     */
    public final void dismissLoading() {
        if (PatchProxy.proxy(new Object[]{(byte) 0}, this, changeQuickRedirect, false, 11682, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11681, new Class[0], Void.TYPE).isSupported) {
            ((CommitCommentActivity) this.context).dismissLoadingDialog();
        }
    }

    /**
     * Replaces the contents of the private list rather than keeping the caller's list, so later
     * changes to the argument are not seen; the argument must not be null.
     */
    public final void setFloorList(List<CommitCommentFloorModleInfo> floorList) {
        if (!PatchProxy.proxy(new Object[]{floorList}, this, changeQuickRedirect, false, 11684, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.floorList.clear();
            this.floorList.addAll(floorList);
        }
    }

    public final void setCommentType(String commentType) {
        this.commentType = commentType;
    }
}
