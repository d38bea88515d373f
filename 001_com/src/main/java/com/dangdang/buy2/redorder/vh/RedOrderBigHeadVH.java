/*
 * Binds one red-envelope detail record into a header card: the top amount, a main line with the
 * unfinished amount highlighted, an optional note with the finished amount colored, an optional
 * countdown, a progress bar and a pulsing action button. onBind fills every view from the record
 * and keeps it in data so that onClick can read the URLs and status later. Rule and list clicks
 * are tagged and handed to the inherited onClickListener, while the spend click reports an event
 * and dispatches the record's button URL itself. The button animation is built once by startAnim,
 * restarted on each bind and dropped in onUnBind.
 */
package com.dangdang.buy2.redorder.vh;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.redorder.CashActionListener;
import com.dangdang.buy2.redorder.model.RedOrderDetail;
import com.dangdang.buy2.redorder.presenter.RedOrderContract;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.ColorParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 类描述：大头红包uivh
 */
@NBSInstrumented
public class RedOrderBigHeadVH extends DDCommonVH implements View.OnClickListener {
  /**
   * Patch redirect hook checked at the top of each method; when an installed patch reports the
   * call as supported, the method returns at once without running its own body.
   */
  public static ChangeQuickRedirect patchRedirect;
  private TextView ruleView;//规则
  private EasyTextView priceView;//红包金额
  private TextView contentView;//主文案
  TextView priceDescView;//价格备注
  View progressView;//进度
  private TextView jumpView;//去花掉
  private EasyTextView counterView;//倒计时
  private RedOrderDetail data;
  /**
   * Set once the countdown has been handed to the listener, so later binds of the same holder do
   * not bind a second countdown; nothing in this class resets it.
   */
  private boolean counterBound;
  /**
   * Receives the countdown view and time; may be null, in which case no countdown is ever bound.
   */
  private RedOrderContract.CountDownBinder listener;
  /**
   * Built lazily by startAnim and reused across binds; onUnBind sets it back to null so the next
   * startAnim builds a fresh one.
   */
  private AnimatorSet animatorSet = null;

  public RedOrderBigHeadVH(Context context, View view, RedOrderContract.CountDownBinder listener) {
    super(context, view);
    this.listener = listener;
    ruleView = (TextView) view.findViewById(R.id.tv_rule);//规则
    priceView = (EasyTextView) view.findViewById(R.id.etv_price);//红包金额
    contentView = (TextView) view.findViewById(R.id.tv_content);//主文案
    priceDescView = (TextView) view.findViewById(R.id.tv_price_des);//价格备注
    progressView = view.findViewById(R.id.progress);//进度
    jumpView = (TextView) view.findViewById(R.id.tv_jump);//去花掉
    counterView = (EasyTextView) view.findViewById(R.id.etv_counter);//倒计时
    ruleView.setOnClickListener(this);
    // Both clickable views share this holder's onClick, which tells them apart by identity.
    jumpView.setOnClickListener(this);
  }

  @Override public void onBind(int position, Object obj) {
    RedOrderDetail redOrderDetail = (RedOrderDetail) obj;
    if (PatchProxy.proxy(new Object[] { position, redOrderDetail }, this, patchRedirect, false,22288, new Class[] { int.class, RedOrderDetail.class }, Void.TYPE).isSupported) {
      return;
    }
    // A null record hides the whole holder and leaves data holding whatever record was bound
    // before.
    if (redOrderDetail == null) {
      hideVH();
      return;
    }
    showVH();
    data = redOrderDetail;
    priceView.setContent(redOrderDetail.maxCash);//头部金额
    //主文案
    SpannableString spannableString = new SpannableString(data.midTitle1 == null ? "" : data.midTitle1);
    // Only the first occurrence of unFinishCash is styled, because indexOf finds the first match.
    // For example, midTitle1 "Spend 12.5 more" with unFinishCash "12.5" gives start 6 and end 10.
    if (!StringUtils.isEmpty(redOrderDetail.unFinishCash) && !StringUtils.isEmpty(redOrderDetail.midTitle1)) {
      int start = redOrderDetail.midTitle1.indexOf(data.unFinishCash);
      int end = start + data.unFinishCash.length();
      if (start != -1) {
        // Color, 19dp size (converted to pixels for AbsoluteSizeSpan) and bold all cover the same
        // range; when the amount is not found in the text, start is -1 and no span is applied.
        spannableString.setSpan(new ForegroundColorSpan(ColorParser.parseColor("#FB3F3F", 0xFFFF0000)),start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//颜色
        spannableString.setSpan(new AbsoluteSizeSpan(StringUtils.dip2px(context, 19)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//大小
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
      }
    }
    contentView.setText(spannableString);
    //价格备注
    if (!StringUtils.isEmpty(redOrderDetail.maxCashDesc)) {
      // Note text is built from the same record; finishCash is colored only at its first match, in
      // the same way as the main line.
      ViewUtils.show(priceDescView);
      SpannableString valueSpannable = new SpannableString(data.maxCashDesc);
      if (!StringUtils.isEmpty(redOrderDetail.finishCash) && !StringUtils.isEmpty(redOrderDetail.maxCashDesc)) {
        int start = redOrderDetail.maxCashDesc.indexOf(data.finishCash);
        int end = start + data.finishCash.length();
        if (start != -1) {
          valueSpannable.setSpan(
              new ForegroundColorSpan(ColorParser.parseColor("#F83323", 0xFFFF0000)), start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//颜色
        }
      }
      priceDescView.setText(valueSpannable);
    } else {
      ViewUtils.gone(priceDescView);
    }
    jumpView.setText(redOrderDetail.midBtnTitle);//去花掉
    // A positive countdownTime shows the counter; zero or negative hides it.
    if (redOrderDetail.countDownTime > 0) {//倒计时
      ViewUtils.show(counterView);
      // Setting counterBound before calling the listener keeps the countdown to a single binding
      // even when the holder is bound again with new data.
      if (!counterBound) {
        if (listener != null) {
          counterBound = true;
          listener.bindCountDown(counterView, redOrderDetail.countDownTime);
          counterView.setSuffix((CharSequence) redOrderDetail.countDownTimeDes);
        }
      }
    } else {
      ViewUtils.gone(counterView);
    }
    // Ratios outside 0..1 leave the progress bar untouched. For example, on a 1080px screen at
    // density 3, maxWidth is 1080 - 210 - 6 = 864, so a ratio of 0.5 gives width 432 and minWidth
    // 432 + 69 = 501.
    if (redOrderDetail.finishRatio >= 0 && redOrderDetail.finishRatio <= 1f) {
      int maxWidth = StringUtils.getScreenWidth(context) - StringUtils.dip2px(context, 70)-StringUtils.dip2px(context, 2);
      ViewGroup.LayoutParams layoutParams = progressView.getLayoutParams();
      // The bar is reset to zero width before the posted task runs, so each bind starts the bar
      // from empty.
      layoutParams.width = 0;
      int width = (int) (redOrderDetail.finishRatio * maxWidth);
      int minWidth = width+StringUtils.dip2px(context, 23);
      progressView.setLayoutParams(layoutParams);//进度条
      {//进度条动画
        // Posting to a view's queue delays the task until after the current frame has been
        // handled; the task receives this holder, both widths and the same layout params object.
        BigHeadSlideTask task = new BigHeadSlideTask(this, minWidth, layoutParams, width);
        priceDescView.post(task);
      }
    }
    // Any running pulse is stopped first, so a rebind never leaves two runs going at once on the
    // same button.
    if (animatorSet != null) {
      animatorSet.cancel();
    }
    if (ViewUtils.isVisible(jumpView)) {
      startAnim();
    }
  }

  /**
   * Cancels and releases the pulse so that a recycled holder does not keep animating an off-screen
   * button.
   */
  @Override public void onUnBind() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false,22290, new Class[0], Void.TYPE).isSupported) {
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
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false,22289, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // The scale goes 1.0 to 1.05 and back to 1.0 on both axes together; the 1000 ms set duration
    // applies to each child, and the infinite repeat count keeps the pulse going until it is
    // cancelled.
    if (animatorSet == null && jumpView != null) {
      ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(jumpView, "scaleX", 1.0f, 1.05f, 1f);
      ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(jumpView, "scaleY", 1.0f, 1.05f, 1f);
      scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
      scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
      animatorSet = new AnimatorSet();
      animatorSet.setDuration(1000);
      animatorSet.play(scaleXAnimator).with(scaleYAnimator);
    }
    if (animatorSet != null) {
      animatorSet.start();
    }
  }

  /**
   * The NBS enter and exit calls bracket the handler and must stay balanced, so every return path
   * calls onClickEventExit and the Sensors click tracker.
   */
  @Override @SensorsDataInstrumented public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    // With no bound data there is nothing to act on, so the click is only tracked.
    if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false,22291, new Class[] { View.class }, Void.TYPE).isSupported || data == null) {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    // The rule URL travels to the listener under the Integer.MAX_VALUE tag key, and the plain tag
    // identifies the action.
    if (v == ruleView) {//查看规则
      v.setTag(1002);
      v.setTag(Integer.MAX_VALUE, data.ruleUrl);
      if (onClickListener != null) {
        onClickListener.onClick(v);
      }
    } else if (v == jumpView) {
      // Status "0" hands the whole record to the listener and reports the button text as it is
      // currently shown; any other status falls through to the URL jump.
      if ("0".equals(data.applyStatus.applyStatus)) {//0=查看列表
        v.setTag(1000);
        v.setTag(Integer.MAX_VALUE, data);
        if (onClickListener != null) {
          onClickListener.onClick(v);
        }
        if (context instanceof CashActionListener) {
          ((CashActionListener) context).reportEvent("btn=" + jumpView.getText().toString());
        }
      } else {//去花掉
        // An empty midBtnUrl makes this click do nothing beyond tracking; otherwise the event is
        // reported first and then the URL action is resolved and run.
        if (!StringUtils.isEmpty(data.midBtnUrl)) {
          if (context instanceof CashActionListener) {
            ((CashActionListener) context).reportEvent("btn=" + data.midBtnTitle);
          }
          UrlDispatcher.getInstance().resolveAction(context, data.midBtnUrl).execute();
        }
      }
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
