/*
 * Shows one PK vote between two sides: it reads the pkId extra, builds a PkDetailPresenter with
 * this activity as its listener, and starts the detail load while a loading indicator and an
 * entrance animation run. The presenter's callbacks drive the screen. onFailure receives the
 * PkDetail and fills names, avatars and texts, then shows either the choose icons or the vote
 * percent bar according to participation status. onSuccess receives the PkSummary after a vote,
 * and onFinish swaps in the error layout. When the entrance animation ends, PkDetailAnimListener
 * starts endless pulse animators on both choose icons, which onDestroy cancels.
 */
package com.dangdang.discovery.biz.function.pk.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.round.RoundImageView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.function.pk.listener.PkDetailListener;
import com.dangdang.discovery.biz.function.pk.model.PkDetail;
import com.dangdang.discovery.biz.function.pk.model.PkPlayer;
import com.dangdang.discovery.biz.function.pk.model.PkSummary;
import com.dangdang.discovery.biz.function.pk.presenter.PkDetailPresenter;
import com.dangdang.discovery.biz.function.pk.widget.VotePercentView;
import com.dangdang.image.ImageLoader;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * PK详情活动
 */
@NBSInstrumented
public class PkDetailActivity extends NormalActivity implements View.OnClickListener, PkDetailListener.PkStateListener {

  /**
   * Hot-patch hook consulted at the top of each method through PatchProxy.proxy; when a patch
   * reports the call as supported, the method returns at once and its own body is skipped.
   */
  public static ChangeQuickRedirect patchRedirect;

  /**
   * pk
   */
  private PkDetailPresenter pkPresenter;

  /**
   * pk id
   */
  private String pkId;

  /** 返回按钮 */
  private EasyTextView backButton;

  /** 返回按钮（出错布局中） */
  private EasyTextView errorBackButton;

  /** 标题文本控件 */
  private TextView titleText;

  /** 子标题文本控件 */
  private TextView subTitleText;

  /** 提示文本控件 */
  private TextView tipsText;

  /** 奖励规则文本控件 */
  private TextView awardRuleText;

  /** 左侧图标 */
  ImageView leftChoose;

  /** 右侧图标 */
  ImageView rightChoose;

  /** 中间图标 */
  private ImageView middleImage;

  /** 左侧名称文本控件 */
  private TextView leftName;

  /** 右侧名称文本控件 */
  private TextView rightName;

  /** 左侧选手头像 */
  private RoundImageView leftAvatar;

  /** 右侧选手头像 */
  private RoundImageView rightAvatar;

  /** 投票百分比控件 */
  private VotePercentView votePercentView;

  /** PK左侧卡片布局 */
  private ConstraintLayout leftCard;

  /** PK右侧卡片布局 */
  private ConstraintLayout rightCard;

  /** 动画集合 */
  AnimatorSet leftAnimator;

  /**
   * Like leftAnimator, this is package-private because PkDetailAnimListener assigns it when the
   * entrance animation ends; it holds an endlessly repeating pulse that onDestroy cancels.
   */
  AnimatorSet rightAnimator;

  /**
   * Slide-in of the two cards and pop-in of the middle icon, kept in a field so onDestroy can
   * cancel it if the page closes within its 500 ms.
   */
  private AnimatorSet entranceAnimator;

  /** 窗口宽度 */
  private int screenWidth;

  /** 根布局 */
  private NestedScrollView scrollRoot;

  /** 出错布局 */
  private LinearLayout errorLayout;

  /** 中间内容布局 */
  private View detailIncludeArea;

  /** 奖励和规则 */
  private LinearLayout awardArea;

  /**
   * 请求成功回调
   */
  @Override
  public final void onSuccess(Object o) {
    if (PatchProxy.proxy(new Object[]{o}, this, patchRedirect, false, 30963, new Class[]{PkSummary.class}, Void.TYPE).isSupported) {
      return;
    }
    // The activity implements the listener interface raw, so the vote result from
    // PkVoteSubmitCallback arrives as Object and is cast to PkSummary here.
    PkSummary summary = (PkSummary) o;
    if (votePercentView != null && summary != null) {
      // The choose icons are hidden and the bar is shown as soon as a summary arrives, even if the
      // side data below turns out incomplete, which removes the vote buttons from the screen.
      ViewUtils.show(votePercentView);
      ViewUtils.hide(leftChoose);
      ViewUtils.hide(rightChoose);

      PkSummary.SideInfo sideLeft = summary.getLeftInfo();
      PkSummary.SideInfo sideRight = summary.getRightInfo();
      if (sideLeft != null && sideRight != null) {
        // The bar's labels come from each side's num value; setVoteData runs only when both sides
        // carry a non-empty num and a non-empty percent, otherwise the bar keeps whatever it
        // showed before.
        String leftNama = sideLeft.getNum();
        String rightName = sideRight.getNum();
        boolean supportName = !(StringUtils.isEmpty(leftNama) ||
                StringUtils.isEmpty(rightName));

        String leftPercent = sideLeft.getPercent();
        String rightPercent = sideRight.getPercent();
        boolean supportPercent = !(StringUtils.isEmpty(leftPercent) ||
                StringUtils.isEmpty(rightPercent));


        if (supportName && supportPercent) {
          votePercentView.setVoteData(leftPercent, rightPercent, leftNama, rightName);
        }
      }
    }
  }

  /**
   * 获取pk详情
   */
  @Override
  public final void onFailure(Object o) {
    if (PatchProxy.proxy(new Object[]{o}, this, patchRedirect, false, 30961, new Class[]{PkDetail.class}, Void.TYPE).isSupported) {
      return;
    }
    // Called by PkDetailLoadCallback when the detail request's checkResponse passes, with the
    // PkDetail that this method renders.
    PkDetail d = (PkDetail) o;
    if (d != null) {
      // Each side's name and avatar are set only when non-empty, so missing fields keep the
      // layout's defaults.
      PkPlayer left = d.getLeftInfo();
      if (left != null) {
        String leftNama = left.getName();
        if (!StringUtils.isEmpty(leftNama)) {
          leftName.setText(leftNama);
        }

        String leftAvatarStr = left.getAvatar();
        if (!StringUtils.isEmpty(leftAvatarStr)) {
          ImageLoader.getInstance().loadImage(this, leftAvatarStr, leftAvatar);
        }
      }

      PkPlayer right = d.getRightInfo();
      if (right != null) {
        String rightNama = right.getName();
        if (!StringUtils.isEmpty(rightNama)) {
          rightName.setText(rightNama);
        }

        String rightAvatarStr = right.getAvatar();
        if (!StringUtils.isEmpty(rightAvatarStr)) {
          ImageLoader.getInstance().loadImage(this, rightAvatarStr, rightAvatar);
        }
      }

      // Participation status picks the state: 2 shows the end icon and the percent bar, 0 shows
      // the choose icons, 1 shows the bar, and any other value only sets the normal middle icon
      // and leaves the icons and bar as they were.
      if (d.getParticipateStatus() == 2) {
        // 结束
        middleImage.setBackgroundResource(R.drawable.topic_pk_end_icon);

        ViewUtils.show(votePercentView);
        ViewUtils.hide(leftChoose);
        ViewUtils.hide(rightChoose);

        // updateVotePercent applies the same completeness checks as onSuccess, but to the PkPlayer
        // data.
        updateVotePercent(left, right);
      } else {
        // 未结束或为参与
        middleImage.setBackgroundResource(R.drawable.topic_pk_icon);

        if (d.getParticipateStatus() == 0) {
          ViewUtils.hide(votePercentView);
          ViewUtils.show(leftChoose);
          ViewUtils.show(rightChoose);
        }

        if (d.getParticipateStatus() == 1) {
          ViewUtils.show(votePercentView);
          ViewUtils.hide(leftChoose);
          ViewUtils.hide(rightChoose);
          updateVotePercent(left, right);
        }
      }

      String title = d.getLabelName();
      if (!StringUtils.isEmpty(title)) {
        titleText.setText(title);
      }

      String subTitle = d.getPkDetail();
      if (!StringUtils.isEmpty(subTitle)) {
        subTitleText.setText(subTitle);
      }

      int voteNum = d.getParticipateNum();
      String endTime = d.getEndTime();
      // The tip is built only when an end time exists; for example, 12 participants and end time T
      // give "*已有12位用户参加，投票截止时间T".
      if (!StringUtils.isEmpty(endTime)) {
        String tips = "*已有" + voteNum + "位用户参加，投票截止时间" + endTime;
        tipsText.setText(tips);
      }

      String awardRule = d.getAwardRule();
      if (!StringUtils.isEmpty(awardRule)) {
        awardRuleText.setText(awardRule);
      }
    }
    // Reached even when the detail is null, so the loading indicator shown by onCreate or
    // onActivityResult closes on this path.
    dismissLoadingDialog();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    NBSTraceEngine.startTracing(this.getClass().getName());
    // A patched onCreate still closes the create trace before returning.
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 30952, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      NBSAppInstrumentation.activityCreateEndIns();
      return;
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pk_detail);
    setPageId(2504);

    StatusBarUtils2.setDefaultStatusBarTransparent(this);

    // The loading indicator stays up until onFailure or onFinish dismisses it.
    showLoadingProgress();

    // Order matters: initParam sets screenWidth and initData reads pkId before initPresenter and
    // playEntryAnimator use them, and initView must look up the views before the entrance
    // animation and setListener touch them.
    initParam();
    initData();
    initPresenter();
    initView();
    loadData();
    playEntryAnimator();
    setListener();
    NBSAppInstrumentation.activityCreateEndIns();
  }

  /**
   * 初始化参数
   */
  private void initParam() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30955, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    // Full display width in pixels; the entrance animation starts each card one screen width off
    // its side.
    screenWidth = getResources().getDisplayMetrics().widthPixels;
  }

  /**
   * 初始化数据
   */
  private void initData() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30956, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    // 获取intent数据
    pkId = getIntent().getStringExtra("pkId");
  }

  /**
   * 初始化presenter
   */
  private void initPresenter() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30957, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    // Registering this activity as listener is required, since the presenter's isBlocked drops
    // every request while the listener is null, as it does for an empty pkId.
    pkPresenter = new PkDetailPresenter(this, pkId);
    pkPresenter.setListener(this);
  }

  /**
   * 初始化view
   */
  private void initView() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30959, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    leftCard = findViewById(R.id.con1);
    rightCard = findViewById(R.id.con2);
    backButton = findViewById(R.id.etv_pk_detail_back);
    errorBackButton = findViewById(R.id.etv_pk_detail_back_error);
    titleText = findViewById(R.id.tv_pk_detail_title);
    subTitleText = findViewById(R.id.tv_pk_detail_sub_title);
    tipsText = findViewById(R.id.tv_pk_tips);
    // Tips are made visible here, though their text is set only once a detail with an end time
    // arrives.
    ViewUtils.show(tipsText);
    awardRuleText = findViewById(R.id.tv_pk_detail_award_rule);
    leftChoose = findViewById(R.id.img_pk_left_choose);
    rightChoose = findViewById(R.id.img_pk_right_choose);
    middleImage = findViewById(R.id.img_pk_middle);
    leftName = findViewById(R.id.tv_pk_left_name);
    rightName = findViewById(R.id.tv_pk_right_name);
    leftAvatar = findViewById(R.id.img_pk_left_avatar);
    rightAvatar = findViewById(R.id.img_pk_right_avatar);
    votePercentView = findViewById(R.id.pk_vote_percent_view);
    scrollRoot = findViewById(R.id.scroll_pk_detail_root_layout);
    errorLayout = findViewById(R.id.ll_pk_detail_error_layout);
    detailIncludeArea = findViewById(R.id.detail_include_area);
    awardArea = findViewById(R.id.ll_pk_detail_award_area);

    // Both content blocks are shifted by the status bar height plus dip2px(-81), and the award
    // area moves a further 26 dp up; e.g. with a 72 px status bar and dip2px(-81) returning -243,
    // dyTop is -171 and the award area sits at -171 minus dip2px(26).
    float dyTop = StatusBarUtils2.getStatusBarHeight(this) + StringUtils.dip2px(this, -81);
    detailIncludeArea.setTranslationY(dyTop);
    awardArea.setTranslationY(dyTop - StringUtils.dip2px(this, 26));
  }

  /**
   * 获取数据
   */
  private void loadData() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30954, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    // Only starts the request; results come back through onFailure or onFinish by way of
    // PkDetailLoadCallback.
    if (pkPresenter != null) {
      pkPresenter.loadDetail();
    }
  }

  /**
   * 播放入场动画
   */
  private void playEntryAnimator() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30964, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    entranceAnimator = new AnimatorSet();
    // The left card comes in from one screen width to the left and 80 dp below, and the right card
    // mirrors it from the right and 80 dp above; all end at translation 0.
    ObjectAnimator leftX = ObjectAnimator.ofFloat(leftCard, "translationX", -screenWidth, 0);
    ObjectAnimator leftY = ObjectAnimator.ofFloat(leftCard, "translationY", StringUtils.dip2px(this, 80), 0);
    ObjectAnimator rightX = ObjectAnimator.ofFloat(rightCard, "translationX", screenWidth, 0);
    ObjectAnimator rightY = ObjectAnimator.ofFloat(rightCard, "translationY", -StringUtils.dip2px(this, 80), 0);
    // The middle icon fades and scales from 0 to 1 together with the cards.
    ObjectAnimator alpha = ObjectAnimator.ofFloat(middleImage, "alpha", 0, 1);
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(middleImage, "scaleX", 0, 1);
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(middleImage, "scaleY", 0, 1);

    // AnimatorSet.setDuration applies these 500 ms to every child animator.
    entranceAnimator.setDuration(500);
    entranceAnimator.setInterpolator(new AccelerateInterpolator());
    entranceAnimator.playTogether(leftX, leftY, rightX, rightY, alpha, scaleX, scaleY);
    // When the set ends, PkDetailAnimListener starts the endless pulses on the choose icons.
    entranceAnimator.addListener(new PkDetailAnimListener(this));
    entranceAnimator.start();
  }

  /**
   * 设置监听器
   */
  private void setListener() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30958, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    // All four views share onClick, which tells them apart by identity.
    backButton.setOnClickListener(this);
    errorBackButton.setOnClickListener(this);
    leftChoose.setOnClickListener(this);
    rightChoose.setOnClickListener(this);
  }

  /**
   * 控件点击回调
   */
  @SensorsDataInstrumented
  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30960, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }

    // Either back button closes the page; the error layout has its own back button because the
    // scroll root holding the normal one is hidden in the error state.
    if (v == backButton || v == errorBackButton) {
      finish();
    } else if (v == leftChoose || v == rightChoose) {
      // Voting needs a logged-in user; otherwise the login route is opened with flags 16 and no
      // vote is sent.
      if (DataHelper.isUserLoggedIn(this)) {

        // The side sent to the presenter is "left" or "right"; the empty check also covers the
        // null it starts as.
        String chooseSide = null;
        if (v == leftChoose) {
          chooseSide = "left";
        } else if (v == rightChoose) {
          chooseSide = "right";
        }

        if (pkPresenter != null && !StringUtils.isEmpty(chooseSide)) {
          pkPresenter.submitVote(chooseSide);
        }
      } else {
        // 打开登录页面
        UrlDispatcher.getInstance().resolveAction(this, "login://").setFlags(16).open();
      }
    }
    // The instrumentation exit hooks run on both the patched and the normal path.
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * 更新投票比例
   */
  private void updateVotePercent(PkPlayer left, PkPlayer right) {
    if (PatchProxy.proxy(new Object[]{left, right}, this, patchRedirect, false, 30962, new Class[]{PkPlayer.class, PkPlayer.class}, Void.TYPE).isSupported) {
      return;
    }

    // If either player is missing, the percent view is left unchanged. The labels here are the
    // players' vote counts, as in onSuccess.
    if (left != null && right != null) {
      String leftText = left.getNum();
      String rightText = right.getNum();
      boolean supportText = !(StringUtils.isEmpty(leftText) ||
              StringUtils.isEmpty(rightText));

      String leftPercent = left.getPercent();
      String rightPercent = right.getPercent();
      boolean supportPercent = !(StringUtils.isEmpty(leftPercent) ||
              StringUtils.isEmpty(rightPercent));

      // For example, percents "60" and "40" with nums "6" and "4" give setVoteData("60", "40",
      // "6", "4"); an empty value on either side skips the update.
      if (supportText && supportPercent) {
        votePercentView.setVoteData(leftPercent, rightPercent, leftText, rightText);
      }
    }
  }

  /**
   * 请求失败
   */
  @Override
  public final void onFinish() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30965, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    // Called by PkDetailLoadCallback when checkResponse fails: the content scroll view is hidden
    // and the error layout takes its place.
    dismissLoadingDialog();
    ViewUtils.hide(scrollRoot);
    ViewUtils.show(errorLayout);
  }

  @Override
  public void errorLayoutOnClick() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30966, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    super.errorLayoutOnClick();
    // Without network a retry only shows a one-second toast and keeps the error layout; with
    // network it reloads and switches back to the content before the result arrives, so another
    // failure brings the error layout back through onFinish.
    if (!NetworkUtils.isNetworkAvailable(this)) {
      ToastManager.getInstance(this).show("网络不可用", 1000, Gravity.CENTER);
    } else {
      loadData();
      ViewUtils.show(scrollRoot);
      ViewUtils.hide(errorLayout);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 30967, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
      return;
    }

    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 4132 triggers a reload, and only if the user is logged in by then; the
    // loading indicator is shown again because onFailure or onFinish will dismiss it.
    if (requestCode == 4132) {
      if (!DataHelper.isUserLoggedIn(this)) {
        return;
      }

      showLoadingProgress();
      loadData();
    }
  }

  @Override
  public void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30969, new Class[0], Void.TYPE).isSupported) {
      NBSAppInstrumentation.activityResumeEndIns();
      return;
    }
    super.onResume();
    // 页面浏览统计
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30968, new Class[0], Void.TYPE).isSupported
        && !StringUtils.isEmpty(pkId)) {
      // The page-view event is logged on each resume, only when pkId is non-empty, and a separate
      // patch check can suppress just this logging.
      AppLogger.logEvent(this, 2504, 6000, "pkid=" + pkId);
    }
    NBSAppInstrumentation.activityResumeEndIns();
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30970, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.onDestroy();

    // The pulse sets repeat forever, so they are cancelled here along with the entrance set before
    // the fields are cleared.
    if (leftAnimator != null) {
      leftAnimator.cancel();
    }
    if (rightAnimator != null) {
      rightAnimator.cancel();
    }
    if (entranceAnimator != null) {
      entranceAnimator.cancel();
    }

    leftAnimator = null;
    rightAnimator = null;
    entranceAnimator = null;

    // The percent bar's own animations are stopped as well.
    if (votePercentView != null) {
      votePercentView.cancelAnimations();
    }
  }

  /**
   * 生成动画
   */
  public static AnimatorSet createPulseAnimator(ImageView view) {
    // Static method, so the patch check passes null as the receiver and true as the static flag.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 30971, new Class[]{ImageView.class}, AnimatorSet.class);
    if (result.isSupported) {
      return (AnimatorSet) result.result;
    }

    // Builds but does not start a pulse that scales the view from 0.95 to 0.9 and back; both axes
    // repeat without end, and the set's 600 ms applies to each scale animator, so one cycle lasts
    // 600 ms.
    AnimatorSet pulseAnimator = new AnimatorSet();
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.95F, 0.9f, 0.95f);
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.95F, 0.9F, 0.95F);
    scaleX.setRepeatCount(ValueAnimator.INFINITE);
    scaleY.setRepeatCount(ValueAnimator.INFINITE);
    pulseAnimator.setDuration(600);
    pulseAnimator.setInterpolator(new DecelerateInterpolator());
    pulseAnimator.play(scaleX).with(scaleY);

    return pulseAnimator;
  }

  /**
   * This and the restart, start and stop overrides only wrap the default behavior in
   * performance-monitoring hooks.
   */
  @Override
  public boolean onKeyDown(int i, KeyEvent keyEvent) {
    NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
    return super.onKeyDown(i, keyEvent);
  }

  @Override
  protected void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
  }

  @Override
  protected void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
  }

  @Override
  protected void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
    super.onStop();
  }
}
