/*
 * Opens links for clicks on comment-centre views and loads order-success comment data for a view
 * callback. onClick drops a click that comes within 400 ms of the last accepted one, or that
 * arrives after detachment; otherwise it opens the URL stored under the Integer.MIN_VALUE tag when
 * the view's type tag allows it. loadComments sends an OrderSuccessPageRequest whose
 * CommentFetchCallback reports to viewCallback, so setViewCallback must be called first: while
 * viewCallback is null, isDetached is true and both clicks and loads do nothing.
 */
package com.dangdang.buy2.commentcentre.submit;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.commentcentre.request.OrderSuccessPageRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentClickListener implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  CommentEntityListener viewCallback;
  private Context context;
  /**
   * Time of the last click that passed the double-click filter, in milliseconds since the epoch.
   * It starts at 0, so the first click always passes.
   */
  private long lastClickTime;

  public CommentClickListener(Context context)
  {
    this.context = context;
  }

  /**
   * 设置回调接口对象
   * 
   * @param callback 回调接口
   */
  public final void setViewCallback(CommentEntityListener callback)
  {
    viewCallback = callback;
  }

  @Override
  public final void onClick(View view)
  {
    // From here on, every exit path calls onClickEventExit, which keeps the enter and exit calls
    // paired.
    NBSActionInstrumentation.onClickEventEnter(view, this); // 统计时长
    if (PatchProxy.proxy(new Object[] {view}, this, changeQuickRedirect, false, 9798, new Class[] {View.class}, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    if (isFastDoubleClickOnView(view))
    {
      //点击过快，放弃处理
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    if (isDetached())
    {
      //已经销毁，放弃处理
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    // Image views land here even when they carry a plain tag, so their Integer tag never reaches
    // the switch below. Only a tag_magic_img_carry value of 1 opens a link.
    if (view.getTag() == null || (view instanceof ImageView))
    {
      if (!PatchProxy.proxy(new Object[] {view}, this, changeQuickRedirect, false, 9801, new Class[] {View.class}, Void.TYPE).isSupported)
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

    if (isDetached())
    {
      //已经销毁，放弃处理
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
      // Types 1 to 4 all open the tagged link. Any other Integer, or a tag that is not an Integer,
      // is ignored.
      switch (type)
      {
      case 1:
      case 2:
      case 3:
      case 4:
        UrlDispatcher.getInstance().route(context, (String) view.getTag(Integer.MIN_VALUE)).open();
        break;
      }

    }
    NBSActionInstrumentation.onClickEventExit();
  }

  private boolean isFastDoubleClickOnView(View view)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9802, new Class[0], Boolean.TYPE);
    if (result.isSupported)
    {
      return (Boolean) result.result;
    }

    long nowTime = System.currentTimeMillis();
    long span = Math.abs(nowTime - lastClickTime);
    // Example: clicks at t=1000 and t=1300 give a span of 300, so the second click is rejected and
    // lastClickTime stays 1000. A click at t=1500 then gives a span of 500 and is accepted. A span
    // of 0 (same millisecond) is not rejected.
    if (0 < span && (span < 400))
    {
      // 间隔在 (0, 400) 毫秒内视为快速双击
      return true;
    }
    lastClickTime = nowTime;
    return false;
  }

  /**
   * 根据订单信息请求数据
   * 
   * @param orderId 订单号
   * @param orderItemId 订单中的商品ID
   * @param ProductId 商品ID
   * @param categoryType 商品类型
   */
  public final void loadComments(String orderId, String orderItemId, String ProductId, String categoryType)
  {
    if (PatchProxy.proxy(new Object[] {orderId, orderItemId, ProductId, categoryType}, this, changeQuickRedirect, false, 9799, new Class[] {String.class,
        String.class, String.class, String.class}, Void.TYPE).isSupported)
    {
      return;
    }
    if (isDetached())
    {
      //已经销毁，放弃处理
      return;
    }
    OrderSuccessPageRequest request = new OrderSuccessPageRequest(context, orderId, orderItemId, ProductId, categoryType);
    request.setShowLoading(true);
    CommentFetchCallback callback = new CommentFetchCallback(this, request);
    request.asyncJsonRequest(callback);
  }

  final boolean isDetached()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9800, new Class[0], Boolean.TYPE);
    if (result.isSupported)
    {
      return (Boolean) result.result;
    }

    if (context == null)
    {
      return true;
    }
    if (context instanceof Activity && ((Activity) context).isFinishing())
    {
      return true;
    }
    return viewCallback == null;
  }

  public final void detach()
  {
    // Clearing the callback makes isDetached true, so later clicks and any pending
    // CommentFetchCallback result are dropped.
    viewCallback = null;
  }
}
