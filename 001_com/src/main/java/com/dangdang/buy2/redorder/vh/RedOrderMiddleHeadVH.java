/*
 * Binds one red-envelope detail record into a smaller header card: title, subtitle, finished
 * amount text, a progress bar and a pulsing action button. onBind keeps the record in data for
 * onClick, which either dispatches the button URL itself or tags the rule view and passes it to
 * the inherited onClickListener. The pulse animation is created lazily by startAnim, cancelled and
 * restarted on each bind, and released in onUnBind.
 */
package com.dangdang.buy2.redorder.vh;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.redorder.CashActionListener;
import com.dangdang.buy2.redorder.model.RedOrderDetail;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 类描述：红包
 */
@NBSInstrumented
public class RedOrderMiddleHeadVH extends DDCommonVH implements View.OnClickListener {
  /**
   * When an installed patch reports a call as supported, the guarded method returns without
   * running its own body.
   */
  public static ChangeQuickRedirect patchRedirect;
  private TextView ruleView;//攻略
  private TextView titleView;//主文案
  private TextView contentView;//副文案
  TextView priceView;//红包金额
  View progressView;//进度条
  private TextView jumpView;//去花掉
  private RedOrderDetail data;
  /**
   * Created once by startAnim and reused on later binds until onUnBind sets it back to null.
   */
  private AnimatorSet animatorSet = null;

  public RedOrderMiddleHeadVH(Context context, View view) {
    super(context, view);
    ruleView = (TextView) view.findViewById(R.id.tv_rule);//攻略
    titleView = (TextView) view.findViewById(R.id.tv_title);//主文案
    contentView = (TextView) view.findViewById(R.id.tv_content);//副文案
    priceView = (TextView) view.findViewById(R.id.tv_price);//红包金额
    progressView = view.findViewById(R.id.progress);//进度条
    jumpView = (TextView) view.findViewById(R.id.tv_jump);//去花掉
    ruleView.setOnClickListener(this);
    jumpView.setOnClickListener(this);
  }

  @Override public void onBind(int position, Object obj) {
    RedOrderDetail redOrderDetail = (RedOrderDetail) obj;
    if (PatchProxy.proxy(new Object[] { position, redOrderDetail }, this, patchRedirect, false,
        22301, new Class[] { int.class, RedOrderDetail.class }, Void.TYPE).isSupported) {
      return;
    }
    // A null record hides the holder and leaves data pointing at the previously bound record.
    if (redOrderDetail == null) {
      hideVH();
      return;
    }
    showVH();
    data = redOrderDetail;
    //主文案
    titleView.setText(redOrderDetail.topTitle);
    //副文案
    contentView.setText(redOrderDetail.midTitle1);
    //红包金额
    priceView.setText(redOrderDetail.finishCashDesc);
    //去花掉
    jumpView.setText(redOrderDetail.midBtnTitle);
    //进度条
    if (redOrderDetail.finishRatio >= 0 && redOrderDetail.finishRatio <= 1f) {
      // Ratios outside 0..1 leave the bar alone. On a 720px screen at density 2, maxWidth is 720 -
      // 140 - 4 = 576; a ratio of 0.25 gives width 144 and minWidth 144 + 46 = 190.
      int maxWidth = StringUtils.getScreenWidth(context) - StringUtils.dip2px(context, 70) - StringUtils.dip2px(
          context, 2);
      ViewGroup.LayoutParams layoutParams = progressView.getLayoutParams();
      // Zeroing the width first lets the posted task start the bar from empty on every bind.
      layoutParams.width = 0;
      int width = (int) (redOrderDetail.finishRatio * maxWidth);
      int minWidth = width + StringUtils.dip2px(context, 23);
      progressView.setLayoutParams(layoutParams);//进度条
      {//进度条动画
        // Posted on priceView, so it runs after the current frame; it gets this holder, both
        // widths and the shared layout params.
        MiddleHeadSlideTask task = new MiddleHeadSlideTask(this, minWidth, layoutParams, width);
        priceView.post(task);
      }
    }
    // Stops any earlier run before a possible restart, so one bind never stacks a second pulse on
    // the button.
    if (animatorSet != null) {
      animatorSet.cancel();
    }
    if (ViewUtils.isVisible(jumpView)) {
      startAnim();
    }
  }

  /**
   * Cancelling and nulling here stops a recycled holder from animating and makes the next
   * startAnim build a new set.
   */
  @Override public void onUnBind() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22303, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    super.onUnBind();
    if (animatorSet != null) {
      animatorSet.cancel();
      animatorSet = null;
    }
  }

  //执行动画
  private void startAnim() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22302, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // Both axes scale 1.0 to 1.05 and back to 1.0, repeating without end; the 1000 ms duration set
    // on the set applies to each child animator.
    if (animatorSet == null && jumpView != null) {
      ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(jumpView, "scaleX", 1.0f, 1.05f, 1f);
      ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(jumpView, "scaleY", 1.0f, 1.05f, 1f);
      scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
      scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
      animatorSet = new AnimatorSet();
      animatorSet.setDuration(1000);
      animatorSet.play(scaleXAnimator).with(scaleYAnimator);
    }
    // The existing set is restarted from the beginning when it was built on an earlier bind.
    if (animatorSet != null) {
      animatorSet.start();
    }
  }

  /**
   * Every exit path must call onClickEventExit and the Sensors tracker so that the NBS enter call
   * stays balanced.
   */
  @Override @SensorsDataInstrumented public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    // Without bound data the click is only tracked and nothing else happens.
    if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false, 22304, new Class[] { View.class }, Void.TYPE).isSupported || data == null) {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    if (v == jumpView) {
      // An empty midBtnUrl makes the button click a no-op; otherwise the event is reported first
      // and the URL action is then resolved and executed.
      if (!StringUtils.isEmpty(data.midBtnUrl)) {
        if (context instanceof CashActionListener) {
          ((CashActionListener) context).reportEvent("btn=" + data.midBtnTitle);
        }
        UrlDispatcher.getInstance().resolveAction(context, data.midBtnUrl).execute();
      }
    } else if (v == ruleView) {
      // The rule URL is attached under the Integer.MAX_VALUE tag key and the action tag is set
      // before the click is forwarded to the listener.
      v.setTag(1002);
      v.setTag(Integer.MAX_VALUE, data.ruleUrl);
      if (onClickListener != null) {
        onClickListener.onClick(v);
      }
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
