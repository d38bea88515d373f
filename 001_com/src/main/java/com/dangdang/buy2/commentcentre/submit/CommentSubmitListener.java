/*
 * Controls the comment submission page. It holds the form items, routes clicks, and sends one of
 * three uploads (initial comment, follow-up comment or photo post), chosen by commentType. A click
 * tagged 6 runs a certification check, and its RetrySubmitCallback builds a CommentEntity from the
 * items and calls the matching upload. Each upload refuses to run until all images have finished
 * uploading, and its result callback reports to commentView. requestComments loads order info for
 * the page the same way. detach discards queued handler messages and clears context and
 * commentView; after that, isDetached is true and uploads, clicks and result callbacks stop at
 * that check.
 */
package com.dangdang.buy2.commentcentre.submit;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.commentcentre.activity.CommitCommentActivity;
import com.dangdang.buy2.commentcentre.model.CommentParams;
import com.dangdang.buy2.commentcentre.request.AddContinueImageRequest;
import com.dangdang.buy2.commentcentre.request.AddProductWritingCommentRequest;
import com.dangdang.buy2.commentcentre.request.OrderInfoRequest;
import com.dangdang.buy2.commentcentre.request.WriteCommentRequest;
import com.dangdang.buy2.identify.CertificationChecker;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论界面控制器
 */
@NBSInstrumented
public final class CommentSubmitListener implements View.OnClickListener
{
  /**
   * Form sections in display order, replaced wholesale by setItems. buildEntity reads the first
   * two entries, and the public-post click changes the last one.
   */
  private List<CommentParams> items = new ArrayList<CommentParams>();
  /**
   * View that receives results. It is package-visible so the upload and fetch callbacks can call
   * it, and it becomes null after detach.
   */
  CommentView commentView;
  Context context;
  private SubmitHandler handler;
  /**
   * Chooses the upload in RetrySubmitCallback: "0" is the initial comment, "2" the follow-up and
   * "4" the photo post. It must be set before a submit click, because it is compared with equals
   * and has no null check.
   */
  String commentType;
  /**
   * Message codes dispatched by SubmitHandler. Each of the three upload codes expects a
   * CommentEntity in msg.obj.
   */
  private static final int MSG_UPLOAD_INITIAL = 11;//初评
  private static final int MSG_UPLOAD_APPEND = 12;//追评
  private static final int MSG_UPLOAD_SHOW_PHOTO = 13;//晒图
  private static final int MSG_LOADING_DISMISS = 10;//提示框消失
  private static final int MSG_IMAGE_READ_ERR = 101;
  private volatile boolean pending = false;
  public static ChangeQuickRedirect changeQuickRedirect;

  public CommentSubmitListener(Context context)
  {
    this.context = context;
    // A Handler built with no Looper argument binds to the constructing thread's Looper, so this
    // listener must be created on a thread that has one.
    handler = new SubmitHandler(this);
  }

  /**
   * 构造评论表单对象
   * 
   * @return 评论表单对象
   */
  final CommentEntity buildEntity()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9806, new Class[0], CommentEntity.class);
    if (result.isSupported)
    {
      return (CommentEntity) result.result;
    }

    // The first item supplies the entity. When a second item sits at position 2, its merchant
    // service infos and service comment are set onto that entity's result. Example: items at
    // positions 1 and 2 yield item 0's entity carrying item 1's service data. A single item yields
    // its entity unchanged, and an empty list yields null, which every upload path rejects.
    if (items != null && items.size() > 0)
    {
      CommentEntity entity = items.get(0).getEntity();
      if (items.size() >= 2 && items.get(1).getPosition() == 2)
      {
        entity.getResult().setMerchantServiceInfos(items.get(1).getEntity().getResult().getMerchantServiceInfos());
        entity.getResult().setServiceComment(items.get(1).getEntity().getResult().getServiceComment());
      }
      return entity;
    }
    return null;
  }

  final boolean isDetached()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9808, new Class[0], Boolean.TYPE);
    if (result.isSupported)
    {
      return (Boolean) result.result;
    }

    if (context == null)
    {
      return true;
    }
    // Detached when detach has cleared the context or when the Activity is finishing. Unlike in
    // CommentClickListener, a null commentView does not count.
    return context instanceof Activity && ((Activity) context).isFinishing();
  }

  public final void setCommentView(CommentView commentView)
  {
    this.commentView = commentView;
  }

  @Override
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this); // 统计时长
    if (PatchProxy.proxy(new Object[] {view}, this, changeQuickRedirect, false, 9804, new Class[] {View.class}, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    if (isDetached())
    {
      //已经销毁，放弃处理
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    // Image views and untagged views only follow a link stored with tag_magic_img_carry equal to
    // 1. Their plain tag, if any, is ignored.
    if (view.getTag() == null || (view instanceof ImageView))
    {
      if (!PatchProxy.proxy(new Object[] {view}, this, changeQuickRedirect, false, 9822, new Class[] {View.class}, Void.TYPE).isSupported)
      {
        if (view.getTag(R.id.tag_magic_img_carry) != null)
        {
          Object tag = view.getTag(R.id.tag_magic_img_carry);
          if (tag instanceof Integer)
          {
            int type = (Integer) tag;
            if (type == 1)
            {//跳转链接
              UrlDispatcher.getInstance().route(context, (String) view.getTag(Integer.MIN_VALUE)).open();
            }
          }
        }
      }
      NBSActionInstrumentation.onClickEventExit();
      return;
    }

    Object tag = view.getTag();
    if (tag == null)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }

    if (tag instanceof Integer)
    {
      int type = (Integer) tag;
      // Tags 1 and 5 open the URL held under the Integer.MIN_VALUE tag, 6 submits the form, and 7
      // sets whether the post is public. Other values do nothing.
      switch (type)
      {
      case 1:
      case 5://跳转链接
        UrlDispatcher.getInstance().route(context, (String) view.getTag(Integer.MIN_VALUE)).open();
        break;
      case 6:// 完成——提交
      {
        // Submission waits for the certification check and requires the context to be a
        // NormalActivity. The upload itself starts from RetrySubmitCallback.onProceed.
        CertificationChecker.checkCertification((NormalActivity) context, new RetrySubmitCallback(this));
      }
        break;
      case 7: // 完成——设置公开晒单
      {
        // For tag 7, the Integer.MIN_VALUE tag holds the chosen public flag as a Boolean rather
        // than a URL.
        boolean publich = (Boolean) view.getTag(Integer.MIN_VALUE);
        if (!PatchProxy.proxy(new Object[] {(byte) (publich ? 1 : 0)}, this, changeQuickRedirect, false, 9807, new Class[] {Boolean.TYPE}, Void.TYPE).isSupported)
        {
          if (items != null && items.size() > 0 && commentView != null)
          {
            // Only a last item at position 3 takes the flag. The view then receives the whole list
            // through onItemsChanged.
            if (items.get(items.size() - 1).getPosition() == 3)
            {
              items.get(items.size() - 1).setFlag(publich);
              commentView.onItemsChanged(items);
            }
          }
        }
      }
        break;
      default:
        break;
      }
    }
    NBSActionInstrumentation.onClickEventExit();
  }

  public final void detach()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9810, new Class[0], Void.TYPE).isSupported)
    {
      return;
    }
    // Queued upload and dismiss messages are discarded first, so none of them runs against the
    // cleared context.
    handler.removeCallbacksAndMessages(null);
    context = null;
    commentView = null;
  }

  /**
   * 根据订单信息请求数据
   * 
   * @param orderId 订单号
   * @param orderItemId 订单中的商品ID
   * @param productId 商品ID
   * @param categoryType 商品类型
   */
  public final void requestComments(String orderId, String orderItemId, String productId, String categoryType)
  {
    if (PatchProxy.proxy(new Object[] {orderId, orderItemId, productId, categoryType}, this, changeQuickRedirect, false, 9811, new Class[] {String.class,
        String.class, String.class, String.class}, Void.TYPE).isSupported)
    {
      return;
    }
    if (isDetached())
    {
      //已经销毁，放弃处理
      return;
    }
    // Shows loading with the request's toast turned off. AppendCommentFetchCallback passes the
    // loaded CommentInfo to commentView.
    OrderInfoRequest request = new OrderInfoRequest(context, orderId, orderItemId, productId, categoryType);
    request.setShowLoading(true);
    request.setShowToast(false);
    AppendCommentFetchCallback callback = new AppendCommentFetchCallback(this, request);
    request.asyncJsonRequest(callback);
  }

  /**
   * Holds the listener through a WeakReference, so queued messages do not keep it reachable.
   * Messages that arrive after it has been collected are ignored.
   */
  private static final class SubmitHandler extends Handler
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WeakReference<CommentSubmitListener> presenterRef;

    public SubmitHandler(CommentSubmitListener presenter)
    {
      this.presenterRef = new WeakReference<CommentSubmitListener>(presenter);
    }

    @Override
    public final void handleMessage(Message msg)
    {
      if (PatchProxy.proxy(new Object[] {msg}, this, changeQuickRedirect, false, 9829, new Class[] {Message.class}, Void.TYPE).isSupported)
      {
        return;
      }
      CommentSubmitListener presenter = presenterRef.get();
      if (presenter != null)
      {
        switch (msg.what)
        {
        case MSG_UPLOAD_INITIAL: // 根据评论类型上传评论
        {
          CommentEntity entity = (CommentEntity) msg.obj;
          presenter.uploadInitialComment(entity);
          break;
        }
        case MSG_UPLOAD_APPEND:
        {
          CommentEntity entity = (CommentEntity) msg.obj;
          presenter.uploadAppendComment(entity);
          break;
        }
        case MSG_UPLOAD_SHOW_PHOTO:
        {
          CommentEntity entity = (CommentEntity) msg.obj;
          presenter.uploadShowPhoto(entity);
          break;
        }
        case MSG_LOADING_DISMISS: // 取消进度条
        {
          presenter.dismissLoading();
          break;
        }
        // On an image compression failure, the loading dialog is closed and a toast asks the user
        // to try again.
        case MSG_IMAGE_READ_ERR: // 图片压缩失败
        {
          presenter.dismissLoading();
          ToastManager.getInstance(presenter.context).showText("图片压缩失败，请重试");
          break;
        }
        default:
          break;
        }

      }
    }
  }

  /**
   * 上传初评
   * 
   * @param entity 评论表单对象
   */
  void uploadInitialComment(CommentEntity entity)
  {
    if (PatchProxy.proxy(new Object[] {entity}, this, changeQuickRedirect, false, 9813, new Class[] {CommentEntity.class}, Void.TYPE).isSupported)
    {
      return;
    }
    if (isDetached() || entity == null)
    {
      return;
    }

    // While the result's isUploadOver flag is false, submission stops with a toast saying some
    // images failed to upload and should be re-uploaded or deleted. A null result skips this
    // check.
    if (entity.getResult() != null && !entity.getResult().isUploadOver)
    {
      ToastManager.getInstance(context).showText("部分图片上传失败，请重新上传或删除后再提交");
      return;
    }
    // Initial comments go through WriteCommentRequest. The follow-up and photo paths below also
    // call setRequestPost(true).
    WriteCommentRequest request = new WriteCommentRequest(context, entity);
    request.setShowLoading(true);
    request.setShowToast(false);
    InitialCommentUploadCallback callback = new InitialCommentUploadCallback(this, request, entity);
    request.asyncUploadRequest(callback);
  }

  /**
   * 上传追评
   * 
   * @param entity 评论表单对象
   */
  final void uploadAppendComment(CommentEntity entity)
  {
    if (PatchProxy.proxy(new Object[] {entity}, this, changeQuickRedirect, false, 9815, new Class[] {CommentEntity.class}, Void.TYPE).isSupported)
    {
      return;
    }
    if (isDetached() || entity == null)
    {
      return;
    }
    // Same image-completion guard as the initial upload. The reply is handled by
    // AppendCommentUploadCallback.
    if (entity.getResult() != null && !entity.getResult().isUploadOver)
    {
      ToastManager.getInstance(context).showText("部分图片上传失败，请重新上传或删除后再提交");
      return;
    }
    AddProductWritingCommentRequest request = new AddProductWritingCommentRequest(context, entity);
    request.setShowLoading(true);
    request.setShowToast(false);
    request.setRequestPost(true);
    AppendCommentUploadCallback callback = new AppendCommentUploadCallback(this, request, entity);
    request.asyncUploadRequest(callback);
  }

  /**
   * 上传晒图
   * 
   * @param entity 评论表单对象
   */
  final void uploadShowPhoto(CommentEntity entity)
  {
    if (PatchProxy.proxy(new Object[] {entity}, this, changeQuickRedirect, false, 9817, new Class[] {CommentEntity.class}, Void.TYPE).isSupported)
    {
      return;
    }
    if (isDetached() || entity == null)
    {
      return;
    }

    // Same guard again. The photo post goes through AddContinueImageRequest and is answered by
    // ShowPhotoUploadCallback.
    if (entity.getResult() != null && !entity.getResult().isUploadOver)
    {
      ToastManager.getInstance(context).showText("部分图片上传失败，请重新上传或删除后再提交");
      return;
    }
    AddContinueImageRequest request = new AddContinueImageRequest(context, entity);
    request.setShowLoading(true);
    request.setShowToast(false);
    request.setRequestPost(true);
    ShowPhotoUploadCallback callback = new ShowPhotoUploadCallback(this, request, entity);
    request.asyncUploadRequest(callback);
  }

  void showMessage(String message, int type, String describe)
  {
    if (PatchProxy.proxy(new Object[] {message, type, describe}, this, changeQuickRedirect, false, 9818, new Class[] {String.class, Integer.TYPE,
        String.class}, Void.TYPE).isSupported)
    {
      return;
    }
    // Example: type 4 with describe "追评" gives "图书订单追评", and any other type gives "服百订单追评". The
    // report text is then the error message, a "#" and this label.
    String tmp = type == 4 ? "图书订单" + describe : "服百订单" + describe;

    DebugLog.reportError(context, "OrderCommentFailed", message + "#" + tmp);
  }

  public final void dismissLoading()
  {
    if (PatchProxy.proxy(new Object[] {(byte) 0}, this, changeQuickRedirect, false, 9821, new Class[] {Boolean.TYPE}, Void.TYPE).isSupported)
    {
      return;
    }
    // The context is cast to CommitCommentActivity to close its loading dialog, so this only works
    // on that Activity.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9820, new Class[0], Void.TYPE).isSupported)
    {
      return;
    }
    ((CommitCommentActivity) context).dismissLoadingDialog();
  }

  public final void setItems(List<CommentParams> list)
  {
    if (PatchProxy.proxy(new Object[] {list}, this, changeQuickRedirect, false, 9823, new Class[] {List.class}, Void.TYPE).isSupported)
    {
      return;
    }
    // Copies the given list's elements into the existing list, so later changes to the caller's
    // list are not seen here.
    items.clear();
    items.addAll(list);
  }

  public final void setCommentType(String type)
  {
    this.commentType = type;
  }
}
