/*
 * Drives the comment-writing screen. requestCommitComment loads order info, shows it in the view,
 * then loads guide labels for the product category. commitComment builds one CommentEntity from
 * the stored floor models and sends it with one of three requests, chosen by commentType. Every
 * network callback first checks isContextInvalid, so a finishing or released screen is left
 * untouched. Failures are logged and shown as toasts. setCommentType must be called before
 * commitComment, because commitComment calls equals on commentType directly.
 */
package com.dangdang.buy2.comment.commit;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.comment.activity.CommentCommitActivity;
import com.dangdang.buy2.comment.model.GuideLabelModel;
import com.dangdang.buy2.comment.request.GuideLabelRequest;
import com.dangdang.buy2.commentcentre.model.CommitCommentFloorModleInfo;
import com.dangdang.buy2.commentcentre.model.CommitCommentInfo;
import com.dangdang.buy2.commentcentre.request.AddContinueImageRequest;
import com.dangdang.buy2.commentcentre.request.AddWritingCommentRequest;
import com.dangdang.buy2.commentcentre.request.OrderInfoRequest;
import com.dangdang.buy2.commentcentre.request.WriteCommentRequest;
import com.dangdang.buy2.identify.CertificationChecker;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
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

/**
 * Presenter that also acts as the click listener for the screen's tagged views. It holds the view,
 * its context and the floor list for one screen, until release drops them.
 */
@NBSInstrumented
public class CommentCommitPresenter implements View.OnClickListener {
    /**
     * Static hook read by every PatchProxy.proxy call in this class. When a call reports
     * isSupported, the patched result replaces the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * "0" submits through WriteCommentRequest, "2" through AddWritingCommentRequest and "4"
     * through AddContinueImageRequest. Any other value makes commitComment do nothing.
     */
    String commentType;
    /**
     * Taken from the view at construction and cleared by release. isContextInvalid treats a null
     * value as a finished screen.
     */
    Context context;
    private CommentView view;
    /**
     * Keeps only a weak reference back to this presenter. release clears its queue.
     */
    private CommentHandler handler;
    /**
     * Owned list that setFloorModels refills. Index 0 carries the main comment entity, and index 1
     * may carry service ratings.
     */
    private List<CommitCommentFloorModleInfo> floorModels = new ArrayList<>();

    /**
     * Private so that instances come only from create, where a patch can return its own instance.
     */
    private CommentCommitPresenter(CommentView activity) {
        view = activity;
        context = activity.getActivity2();
        handler = new CommentHandler(this);

    }

    /**
     * Returns the patched result if one is supported, otherwise a new presenter bound to the given
     * view.
     */
    public static CommentCommitPresenter create(CommentView activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 11132, new Class[]{CommentView.class}, CommentCommitPresenter.class);
        if (result.isSupported) {
            return (CommentCommitPresenter) result.result;
        }
        return new CommentCommitPresenter(activity);
    }

    /**
     * 根据评论类型提交评论
     */
    void commitComment() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11144, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each branch builds the entity the same way through getCommentEntity2, gives a patch a
        // chance to take over, and then drops out when the screen is gone or there are no floors.
        if (commentType.equals("0")) {
            CommentEntity commentEntity = getCommentEntity2();
            if (PatchProxy.proxy(new Object[]{commentEntity}, this, patchRedirect, false, 11138, new Class[]{CommentEntity.class}, Void.TYPE).isSupported) {
                return;
            }
            // A null entity means the floor list is empty, so there is nothing to send.
            if (isContextInvalid() || commentEntity == null) return;

            uploadEntity(commentEntity);
        } else if (commentType.equals("2")) {
            CommentEntity commentEntity = getCommentEntity2();
            if (PatchProxy.proxy(new Object[]{commentEntity}, this, patchRedirect, false, 11142, new Class[]{CommentEntity.class}, Void.TYPE).isSupported) {
                return;
            }
            if (isContextInvalid() || commentEntity == null) return;

            submitEntity(commentEntity);
        } else if (commentType.equals("4")) {
            CommentEntity commentEntity = getCommentEntity2();
            if (PatchProxy.proxy(new Object[]{commentEntity}, this, patchRedirect, false, 11146, new Class[]{CommentEntity.class}, Void.TYPE).isSupported) {
                return;
            }
            if (isContextInvalid() || commentEntity == null) return;
            if (PatchProxy.proxy(new Object[]{commentEntity}, this, patchRedirect, false, 11147, new Class[]{CommentEntity.class}, Void.TYPE).isSupported) {
                return;
            }
            if (isContextInvalid() || commentEntity == null) return;
            // For the continue-comment case, the upload flags are checked in order, images then
            // video. At most one toast is shown, and a null result skips both checks.
            if (commentEntity.getResult() != null && !commentEntity.getResult().isUploadOver) {
                ToastManager.getInstance(context).showToast("部分图片上传失败，请重新上传或删除后再提交");
                return;
            }
            if (commentEntity.getResult() != null && !commentEntity.getResult().isUploadVideoOver) {
                ToastManager.getInstance(context).showToast("视频上传失败，请重新上传或删除后再提交");
                return;
            }
            // POST request with a loading dialog but no automatic toast. Errors are turned into
            // toasts in onPostResponse instead.
            AddContinueImageRequest request = new AddContinueImageRequest(context, commentEntity);
            request.setShowLoading(true);
            request.setShowToast(false);
            request.setRequestPost(true);
            request.asyncUploadRequest(() -> {
                onPostResponse(request, commentEntity);
            });
        }
    }

    /**
     * Entry point for loading the screen. It chains order info, then guide labels, and stops early
     * if the screen is already finishing.
     */
    public final void requestCommitComment(String orderId, String productId, String shopId, String productType) {
        if (PatchProxy.proxy(new Object[]{orderId, productId, shopId, productType}, this, patchRedirect, false, 11133, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isContextInvalid()) {
            return;
        }
        // Loading is shown here because the screen cannot render before order info arrives.
        OrderInfoRequest orderInfoRequest = new OrderInfoRequest(context, orderId, productId, shopId, productType);
        orderInfoRequest.setShowLoading(true);
        orderInfoRequest.setShowToast(false);

        orderInfoRequest.asyncJsonRequest(() -> {
            onOrderInfoResponse(orderInfoRequest);
        });
    }

    /**
     * On a good response with non-null info, the info is shown first and then the labels are
     * requested by its category. A failed check or null info ends the chain with no message.
     */
    private void onOrderInfoResponse(OrderInfoRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, patchRedirect, false, 11158, new Class[]{OrderInfoRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isContextInvalid()) return;
        if (request.checkResponse()) {
            CommitCommentInfo info = request.getCommitCommentInfo();
            if (info != null) {
                view.showCommitResult(info);
                requestGuideLables(info.getProductCategory());
            }
        }
    }

    /**
     * Second step of the load chain, run only after order info succeeded.
     */
    private void requestGuideLables(String productCategories) {
        if (PatchProxy.proxy(new Object[]{productCategories}, this, patchRedirect, false, 11134, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isContextInvalid()) return;

        GuideLabelRequest request = new GuideLabelRequest(context, productCategories);
        // Labels load quietly, with no loading dialog and no toast, so a failure leaves the page
        // usable without them.
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(() -> {
            onGuideLabelsResponse(request);
        });
    }

    /**
     * Passes labels to the view only when the response checks out and the list is non-null.
     */
    private void onGuideLabelsResponse(GuideLabelRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, patchRedirect, false, 11157, new Class[]{GuideLabelRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isContextInvalid()) return;
        if (request.checkResponse()) {
            List<GuideLabelModel> labels = request.getLabels();
            if (labels != null) {
                view.showGuideLabels(labels);
            }
        }
    }

    /**
     * True when the context is null, either never set or cleared by release, or when it is an
     * Activity that is finishing. A context that is not an Activity counts as valid.
     */
    final boolean isContextInvalid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11135, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            return ((Activity) context).isFinishing();
        }
        return false;
    }

    public final void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public final void setFloorModels(List<CommitCommentFloorModleInfo> floorModels) {
        if (PatchProxy.proxy(new Object[]{floorModels}, this, patchRedirect, false, 11136, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing before addAll makes repeated calls replace the floors rather than append to
        // them.
        this.floorModels.clear();
        this.floorModels.addAll(floorModels);
    }


    /**
     * Ordinary comment submission. It refuses to send while image or video uploads recorded in the
     * entity's result are incomplete.
     */
    private void uploadEntity(CommentEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, patchRedirect, false, 11139, new Class[]{CommentEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isContextInvalid() || entity == null) return;

        if (entity.getResult() != null && !entity.getResult().isUploadOver) {
            ToastManager.getInstance(context).showToast("部分图片上传失败，请重新上传或删除后再提交");
            return;
        }

        if (entity.getResult() != null && !entity.getResult().isUploadVideoOver) {
            ToastManager.getInstance(context).showToast("视频上传失败，请重新上传或删除后再提交");
            return;
        }

        // Its callback runs onUploadResponse with the same entity, so failure logging can read its
        // category type.
        WriteCommentRequest request = new WriteCommentRequest(context, entity);
        request.setShowLoading(true);
        request.setShowToast(false);
        request.asyncUploadRequest(() -> {
            onUploadResponse(request, entity);
        });
    }

    /**
     * Success refreshes the view. Failure logs the server message and shows a toast; error code -1
     * takes its own toast path instead of the server message.
     */
    private void onUploadResponse(WriteCommentRequest request, CommentEntity entity) {
        if (PatchProxy.proxy(new Object[]{request, entity}, this, patchRedirect, false, 11156, new Class[]{WriteCommentRequest.class, CommentEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isContextInvalid()) return;
        if (request.checkResponse()) {
            view.refresh();
        } else {
            trackCommentFailure(request.getErrorMsg(), entity.getCategoryType(), "");
            if (request.getErrorCode() == -1) {
                ToastManager.getInstance(context).showToast("");
            } else {
                ToastManager.getInstance(context).showToast(request.getErrorMsg());
            }
        }
    }

    /**
     * 设置评论的信息
     *
     * @return 评论信息
     */
    final CommentEntity getCommentEntity2() {
        // Returns floor 0's entity, mutated in place. For floors [A, B] where B has view type 2,
        // A's result receives B's merchant service infos and service comment. If B has another
        // view type, A's entity is returned unchanged. Floors past index 1 are ignored, and an
        // empty list yields null.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11140, new Class[0], CommentEntity.class);
        if (result.isSupported) {
            return (CommentEntity) result.result;
        }
        if (floorModels == null || floorModels.size() <= 0) {
            return null;
        }
        CommentEntity commentEntity = floorModels.get(0).getCommentEntity();
        if (floorModels.size() >= 2) {
            if (floorModels.get(1).getViewType() == 2) {
                commentEntity.getResult().setMerchantServiceInfos(floorModels.get(1).getCommentEntity().getResult().getMerchantServiceInfos());
                commentEntity.getResult().setServiceComment(floorModels.get(1).getCommentEntity().getResult().getServiceComment());
            }
        }

        return commentEntity;
    }

    /**
     * Starts submission through certification. The context must be a NormalActivity for the cast
     * to hold, and the callback's doNextAction then calls commitComment.
     */
    public final void checkLogin() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11143, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CertificationChecker.check((NormalActivity) context, new CommentCommitCallback(this));

    }

    /**
     * Follow-up comment submission, with the same image and video upload gate as uploadEntity.
     */
    final void submitEntity(CommentEntity commentEntity) {
        if (PatchProxy.proxy(new Object[]{commentEntity}, this, patchRedirect, false, 11145, new Class[]{CommentEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isContextInvalid() || commentEntity == null) return;

        if (commentEntity.getResult() != null && !commentEntity.getResult().isUploadOver) {
            ToastManager.getInstance(context).showToast("部分图片上传失败，请重新上传或删除后再提交");
            return;
        }

        if (commentEntity.getResult() != null && !commentEntity.getResult().isUploadVideoOver) {
            ToastManager.getInstance(context).showToast("视频上传失败，请重新上传或删除后再提交");
            return;
        }

        // Sent as POST with a loading dialog. The result is handled in onSubmitResponse.
        AddWritingCommentRequest request = new AddWritingCommentRequest(context, commentEntity);
        request.setShowLoading(true);
        request.setShowToast(false);
        request.setRequestPost(true);
        request.asyncUploadRequest(() -> {
            onSubmitResponse(request, commentEntity);
        });

    }

    /**
     * On success, hands the response's button text and action to the view. On failure, it logs and
     * toasts just as the other submit callbacks do.
     */
    private void onSubmitResponse(AddWritingCommentRequest request, CommentEntity commentEntity) {
        if (PatchProxy.proxy(new Object[]{request, commentEntity}, this, patchRedirect, false, 11155, new Class[]{AddWritingCommentRequest.class, CommentEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isContextInvalid()) return;
        if (request.checkResponse()) {
            view.showMessage(request.buttonDescribe, request.buttonAction);
        } else {
            trackCommentFailure(request.getErrorMsg(), commentEntity.getCategoryType(), "");
            if (request.getErrorCode() == -1) {
                ToastManager.getInstance(context).showToast("");
            } else {
                ToastManager.getInstance(context).showToast(request.getErrorMsg());
            }
        }
    }

    /**
     * Result handler for the continue-comment request. It shares its success and failure handling
     * with onSubmitResponse.
     */
    private void onPostResponse(AddContinueImageRequest request, CommentEntity commentEntity) {
        if (PatchProxy.proxy(new Object[]{request, commentEntity}, this, patchRedirect, false, 11154, new Class[]{AddContinueImageRequest.class, CommentEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isContextInvalid()) return;
        if (request.checkResponse()) {
            view.showMessage(request.buttonDescribe, request.buttonAction);
        } else {
            trackCommentFailure(request.getErrorMsg(), commentEntity.getCategoryType(), "");
            if (request.getErrorCode() == -1) {
                ToastManager.getInstance(context).showToast("");
            } else {
                ToastManager.getInstance(context).showToast(request.getErrorMsg());
            }
        }
    }

    /**
     * Two patch points guard this method. The dismissal runs only when the second one is not
     * supported, and it needs the context to be a CommentCommitActivity.
     */
    public final void hideLoading() {
        if (PatchProxy.proxy(new Object[]{(byte) 0}, this, patchRedirect, false, 11150, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11149, new Class[0], Void.TYPE).isSupported) {
            ((CommentCommitActivity) context).dismissLoadingDialog();
        }
    }

    /**
     * 记录评论提交失败
     */
    private void trackCommentFailure(String errorMsg, int categoryType, String extra) {
        // Both branches of the ternary yield the same text, so detail is always extra.
        // String.valueOf turns a null extra into "null". Every caller passes an empty extra, so an
        // error message "timeout" is logged as "timeout#".
        if (PatchProxy.proxy(new Object[]{errorMsg, categoryType, extra}, this, patchRedirect, false, 11151, new Class[]{String.class, int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String detail = categoryType == 4 ? "".concat(String.valueOf(extra))
                : "".concat(String.valueOf(extra));
        AppLogger.logError(context, "OrderCommentFailed", errorMsg + "#" + detail);
    }

    /**
     * Every exit path calls onClickEventExit and trackViewOnClick, which keeps the instrumentation
     * enter and exit calls paired.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 11152, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (isContextInvalid()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Views with a tag that are not ImageViews are dispatched by their integer tag. ImageViews
        // and untagged views go to changeLabelStatus.
        if (v.getTag() != null && !(v instanceof ImageView)) {
            Object object = v.getTag();
            if (object == null) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (object instanceof Integer) {
                int viewType = (int) object;
                // Tags 1 and 5 read an action string stored under the Integer.MIN_VALUE key and
                // open it through UrlDispatcher. Tag 7 reads a boolean from the same key. Other
                // integers, and tags that are not integers, do nothing.
                switch (viewType) {
                    case 1:
                    case 5:
                        Object action = v.getTag(Integer.MIN_VALUE);
                        UrlDispatcher urlDispatcher = UrlDispatcher.getInstance();
                        urlDispatcher.resolveAction(context, (String) action).start();
                        break;
                    case 7:
                        boolean isPraise = (boolean) v.getTag(Integer.MIN_VALUE);
                        changePraiseStatus(isPraise);
                        break;
                }
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        changeLabelStatus(v);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置是否已点赞
     *
     * @param isPraise 是否已点赞
     */
    private void changePraiseStatus(boolean isPraise) {
        // Forwards the praise state only when floors are present and the view has not been
        // released.
        if (PatchProxy.proxy(new Object[]{(byte) (isPraise ? 1 : 0)}, this, patchRedirect, false, 11141, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (floorModels != null && floorModels.size() > 0) {
            if (view != null) {
                view.setPraised(isPraise);
            }
        }
    }

    /**
     * 处理图片的回调
     */
    private void changeLabelStatus(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 11137, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only views tagged with image type 1 under tag_magic_img_carry act. They open the action
        // string stored under the Integer.MIN_VALUE key.
        Object imgTag = v.getTag(R.id.tag_magic_img_carry);
        if (imgTag != null) {
            if (imgTag instanceof Integer) {
                int imgType = (int) imgTag;
                if (imgType == 1) {
                    String message = (String) v.getTag(Integer.MIN_VALUE);
                    UrlDispatcher urlDispatcher = UrlDispatcher.getInstance();
                    urlDispatcher.resolveAction(context, message).start();
                }
            }
        }
    }


    /**
     * Clears pending handler work and drops the context and view. Later network callbacks then see
     * isContextInvalid as true and return without touching the screen.
     */
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11153, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        context = null;
        view = null;
    }

    /**
     * Message router that holds the presenter weakly, so queued messages do not keep it alive.
     * Code 10 hides loading, 11 uploads, 12 submits, 13 is ignored, and 101 hides loading and
     * shows a toast.
     */
    private static final class CommentHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;
        private final WeakReference<CommentCommitPresenter> presenterRef;

        public CommentHandler(CommentCommitPresenter activity) {
            presenterRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 11160, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            // If the presenter has already been collected, the message is dropped.
            CommentCommitPresenter presenter = presenterRef.get();
            if (presenter != null) {
                switch (msg.what) {
                    case 10:
                        presenter.hideLoading();
                        break;
                    case 11:
                        // The message object must be a CommentEntity for the upload and submit
                        // codes.
                        presenter.uploadEntity((CommentEntity) msg.obj);
                        break;
                    case 12:
                        presenter.submitEntity((CommentEntity) msg.obj);
                        break;
                    case 13:
                        break;
                    case 101:
                        presenter.hideLoading();
                        ToastManager.getInstance(presenter.context).showToast("");
                        break;
                }
            }
        }
    }

}
