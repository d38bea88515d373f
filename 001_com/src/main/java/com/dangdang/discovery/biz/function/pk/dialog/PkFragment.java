/*
 * Shows a full-screen dialog that sets two sides against each other and lets a logged-in user vote
 * for one. A PkDialog read from the arguments supplies names, avatars, title and description. Its
 * participation status and the login state decide whether the vote buttons or the percentage bar
 * are shown. Votes go to PkVotePresenter, which answers through onResult with a PkSummary that
 * swaps the buttons for the bar. An entry animation slides both sides in, then
 * PkFragmentEnterListener fades in the texts and starts endless button pulses, and onDetach
 * cancels them all. Most methods first offer the call to PatchProxy and return early when it
 * reports isSupported.
 */
package com.dangdang.discovery.biz.function.pk.dialog;

import com.dangdang.business.util.StatusBarUtils2;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.round.RoundImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.function.pk.listener.PkResultListeners;
import com.dangdang.discovery.biz.function.pk.model.PkDialog;
import com.dangdang.discovery.biz.function.pk.model.PkPlayer;
import com.dangdang.discovery.biz.function.pk.model.PkSummary;
import com.dangdang.discovery.biz.function.pk.presenter.PkVotePresenter;
import com.dangdang.discovery.biz.function.pk.widget.VotePercentView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Acts as the click listener for every interactive view and as the ResultListener2 that the
 * presenter reports vote results to.
 */
@NBSInstrumented
public class PkFragment extends DialogFragment implements View.OnClickListener, PkResultListeners.ResultListener2 {
    /**
     * Every PatchProxy.proxy call here looks this up. When that call reports isSupported, the
     * method body is skipped, and methods with a return value return the proxied result instead.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Captured in onAttach and passed to the presenter, logger, image loader, login check and URL
     * dispatcher, so all those uses assume the fragment is attached.
     */
    private Context context;
    /**
     * Created in initDialog with the pk id. Click handling checks it for null because it stays
     * unset if that step is skipped.
     */
    private PkVotePresenter presenter;

    @Override
    public final void onResult(Object result) {
        // The cast happens before the patch check, so the result passed in must be a PkSummary or
        // null.
        PkSummary summary = (PkSummary) result;

        if (PatchProxy.proxy(new Object[]{summary}, this, patchRedirect, false, 30989, new Class[]{PkSummary.class}, Void.TYPE).isSupported) {
            return;
        }
        // Once a non-null summary arrives, the buttons are hidden and the bar is shown, even if
        // the summary then turns out to lack usable numbers.
        if (votePercentView != null && summary != null) {
            ViewUtils.show(votePercentView);
            ViewUtils.hide(leftChooseButton);
            ViewUtils.hide(rightChooseButton);
            PkSummary.SideInfo leftInfo = summary.getLeftInfo();
            PkSummary.SideInfo rightInfo = summary.getRightInfo();
            // Data reaches the bar only when all four strings are non-empty. For example, a left
            // count of "12" with an empty right count skips setVoteData, and the bar keeps its
            // previous state.
            if (leftInfo != null && rightInfo != null) {
                boolean hasValidCount = false;
                boolean hasValidPercent = false;
                String leftCount = leftInfo.getNum();
                String rightCount = rightInfo.getNum();
                if (!StringUtils.isEmpty(leftCount) && !StringUtils.isEmpty(rightCount)) {
                    hasValidCount = true;
                }
                String leftPercent = leftInfo.getPercent();
                String rightPercent = rightInfo.getPercent();
                if (!StringUtils.isEmpty(leftPercent) && !StringUtils.isEmpty(rightPercent)) {
                    hasValidPercent = true;
                }
                if (hasValidCount && hasValidPercent) {
                    votePercentView.setVoteData(leftPercent, rightPercent, leftCount, rightCount);
                }
            }
        }
    }

    /**
     * The bundle is expected to hold a serializable PkDialog under "pk_info". This factory is
     * where the arguments get attached, and initBundleData reads them later.
     */
    public static PkFragment newInstance(Bundle bundle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bundle}, null, patchRedirect, true, 30973, new Class[]{Bundle.class}, PkFragment.class);
        if (proxyResult.isSupported) {
            return (PkFragment) proxyResult.result;
        } else {
            PkFragment dialog = new PkFragment();
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 30974, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // Kept for the later setup steps, which all run after attachment.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before the patch check so that the early-return path still closes it with
        // fragmentOnCreateEnd.
        NBSTraceEngine.startTracingInFragment(getClass().getName());

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 30975, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }

        super.onCreate(savedInstanceState);
        // Lollipop and newer get the app's full-screen dialog theme with no title. Older versions
        // fall back to a frameless Holo light theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.setStyle(STYLE_NO_TITLE, R.style.BaseFullScreenDialogFragment);
        } else {
            this.setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        }

        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.function.pk.dialog.PkFragment", container);

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 30976, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View patchedView = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.function.pk.dialog.PkFragment");
            return patchedView;
        }

        View contentView = inflater.inflate(R.layout.layout_pk_area, container, false);
        // The content gets the same colour as the status bar set below, so the two look like one
        // overlay.
        contentView.setBackgroundColor(Color.parseColor("#D9000000"));
        // getDialog can be null when the fragment is not shown as a dialog. In that case only the
        // inflated view is returned, with no window setup.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);

            Window window = getDialog().getWindow();
            if (window != null) {
                // The window fills its parent in both directions and gets a transparent
                // background, so the inflated view's colour is the only backdrop.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                StatusBarUtils2.setStatusBarColor(window, Color.parseColor("#D9000000"));
                window.setBackgroundDrawable(ContextCompat.getDrawable(this.context, android.R.color.transparent));
                DisplayMetrics metrics = new DisplayMetrics();
                if (this.getActivity() != null) {
                    this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                }

                // Width and height are written again through the attributes, together with a zero
                // dim amount, and all of them are applied in one setAttributes call.
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.dimAmount = 0.0F;
                attributes.flags |= 2;
                window.setAttributes(attributes);
            }
        }

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.function.pk.dialog.PkFragment");
        return contentView;


    }


    /**
     * Pixel width of the display, captured in initScreenWidth and used as the off-screen starting
     * offset of the entry slide.
     */
    private int screenWidth;
    private ConstraintLayout leftLayout;
    private ConstraintLayout rightLayout;
    /**
     * These views and the three animator fields below have package access because
     * PkFragmentEnterListener reads and writes them directly.
     */
    ImageButton leftChooseButton;
    ImageButton rightChooseButton;
    private View rootView;
    private ImageView middleImage;
    TextView titleText;
    TextView descText;
    private TextView leftNameText;
    private TextView rightNameText;
    private RoundImageView leftAvatar;
    private RoundImageView rightAvatar;
    /**
     * Shown in place of the vote buttons once a vote result or a matching status exists. Filled by
     * bindVotePercent and onResult.
     */
    private VotePercentView votePercentView;

    EasyTextView closeText;
    private ImageButton leftTransparentChooseButton;

    /**
     * pkId keys the presenter and the open log event. targetId comes from the jump url and is what
     * a tap on either side opens.
     */
    private PkDialog pkInfo;
    private String pkId;
    private String targetId;


    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 30977, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        // The order matters. The width must exist before initAnimator, and the bundle data before
        // logging and presenter creation, which both use pkId. The views bound in initDialog must
        // exist before initData and initAnimator touch them.
        initScreenWidth();
        initBundleData();
        initLog();
        initDialog(view);
        initData();
        initAnimator();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }

    /**
     * enterAnimator runs once on entry. The other three are created by PkFragmentEnterListener
     * when it ends, so they stay null until then, and onDetach null-checks them.
     */
    private AnimatorSet enterAnimator;
    AnimatorSet leftScaleAnimator;
    AnimatorSet rightScaleAnimator;
    AnimatorSet titleFadeAnimator;

    /**
     * Builds an endless pulse for one image. Each axis scales from 0.95 to 0.9 and back to 0.95,
     * the set's 600 ms duration overrides the children's, and a repeat count of -1 makes each
     * child loop until cancelled. The set is returned unstarted, so the caller must start it and
     * later cancel it.
     */
    public static AnimatorSet createPulseAnimator(ImageView image) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{image}, null, patchRedirect, true, 30984, new Class[]{ImageView.class}, AnimatorSet.class);
        if (proxyResult.isSupported) {
            return (AnimatorSet) proxyResult.result;
        } else {
            AnimatorSet scaleAnimator = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(image, "scaleX", 0.95F, 0.9F, 0.95F);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(image, "scaleY", 0.95F, 0.9F, 0.95F);
            scaleX.setRepeatCount(-1);
            scaleY.setRepeatCount(-1);
            scaleAnimator.setDuration(600L);
            scaleAnimator.setInterpolator(new DecelerateInterpolator());
            scaleAnimator.play(scaleX).with(scaleY);
            return scaleAnimator;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 30987, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Handles three click groups: the vote buttons, the two side layouts, and the backdrop or
        // close text. Any other view only passes through the tracking calls.
        if (view == this.leftChooseButton || view == this.rightChooseButton || view == this.leftTransparentChooseButton) {
            if (DataHelper.isUserLoggedIn(this.context)) {
                // side stays null for the transparent button while the left button is hidden, and
                // then nothing is submitted.
                String side = null;
                // The transparent left button votes the same way as the visible left button, while
                // that button is shown.
                if (view == this.leftChooseButton || (view == this.leftTransparentChooseButton && this.leftChooseButton.getVisibility() == View.VISIBLE)) {
                    side = "left";
                }

                if (view == this.rightChooseButton) {
                    side = "right";
                }

                if (this.presenter != null && !StringUtils.isEmpty(side)) {
                    this.presenter.submitVote(side);
                }
            } else {
                // Guests are sent to the login screen with request code 18, and the dialog closes
                // instead of voting.
                UrlDispatcher
                        .getInstance()
                        .resolveAction(this.context, "login://")
                        .setRequestCode(18)
                        .start();
                this.dismissAllowingStateLoss();
            }
        } else if (view == this.leftLayout || view == this.rightLayout) {
            // Both sides open the same targetId and close the dialog. With an empty target, the
            // tap does nothing at all.
            if (this.presenter != null && !StringUtils.isEmpty(this.targetId)) {
                this.presenter.openRoute(this.targetId);
                this.dismissAllowingStateLoss();
            }
        } else if (view == this.rootView || view == this.closeText) {
            // Only the close text logs an event. A tap on the backdrop dismisses without logging.
            if (view == this.closeText) {
                AppLogger.logEvent(this.context, 2106, 6306, "from=pk弹窗关闭");
            }

            this.dismissAllowingStateLoss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30988, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetach();
        // Stops every animation, including the endlessly repeating pulses, so that none keeps
        // driving views after detach.
        if (this.votePercentView != null) {
            this.votePercentView.cancelAnimations();
        }

        // The enter set is cancelled first because cancelling it still fires onAnimationEnd, which
        // creates and starts the fade and pulse sets. The checks below then cancel those new sets
        // as well.
        if (this.enterAnimator != null) {
            this.enterAnimator.cancel();
        }

        if (this.leftScaleAnimator != null) {
            this.leftScaleAnimator.cancel();
        }

        if (this.rightScaleAnimator != null) {
            this.rightScaleAnimator.cancel();
        }

        if (this.titleFadeAnimator != null) {
            this.titleFadeAnimator.cancel();
        }
        // Nulling the fields makes any later null check treat the animations as absent.
        this.enterAnimator = null;
        this.leftScaleAnimator = null;
        this.rightScaleAnimator = null;
        this.titleFadeAnimator = null;
    }

    /**
     * 绑定投票百分比页面
     *
     * @param leftPlayer  左边投票数据（votePercent 和个数）
     * @param rightPlayer 右边投票数据（votePercent 和个数）
     */
    private void bindVotePercent(PkPlayer leftPlayer, PkPlayer rightPlayer) {
        if (PatchProxy.proxy(new Object[]{leftPlayer, rightPlayer}, this, patchRedirect, false, 30991, new Class[]{PkPlayer.class, PkPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        // Applies the same all-four-strings rule as onResult, but to the PkPlayer data from the
        // bundle. votePercentView is used without a null check, so the views must already be
        // bound.
        if (leftPlayer != null && rightPlayer != null) {
            boolean countValid = false;
            boolean percentValid = false;
            String leftCount = leftPlayer.getNum();
            String rightCount = rightPlayer.getNum();
            if (!StringUtils.isEmpty(leftCount) && !StringUtils.isEmpty(rightCount)) {
                countValid = true;
            }

            String leftPercent = leftPlayer.getPercent();
            String rightPercent = rightPlayer.getPercent();
            if (!StringUtils.isEmpty(leftPercent) && !StringUtils.isEmpty(rightPercent)) {
                percentValid = true;
            }

            if (countValid && percentValid) {
                this.votePercentView.setVoteData(leftPercent, rightPercent, leftCount, rightCount);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only forwards the change to the analytics helper after super. There is no patch check in
        // this method or the lifecycle overrides below.
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this,hidden);
    }

    @Override
    public void onPause() {
        // The monitoring session is told about the pause, and whether the fragment was visible,
        // before super.onPause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // Begin and end markers bracket super.onResume so the monitoring session can time it.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.discovery.biz.function.pk.dialog.PkFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.discovery.biz.function.pk.dialog.PkFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.discovery.biz.function.pk.dialog.PkFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.discovery.biz.function.pk.dialog.PkFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }

    private void initScreenWidth() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30986, new Class[0], Void.TYPE).isSupported) {
            // Read once from the fragment's resources. Nothing else in the class updates it, so a
            // later width change is not picked up.
            this.screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        }
    }

    private void initBundleData() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30979, new Class[0], Void.TYPE).isSupported) {
            // getArguments must be non-null here. A missing "pk_info" leaves pkInfo null, and then
            // pkId and targetId stay null, so logging, side taps and initData do nothing.
            this.pkInfo = (PkDialog) this.getArguments().getSerializable("pk_info");
            if (this.pkInfo != null) {
                this.pkId = this.pkInfo.getPkId();
                this.targetId = this.pkInfo.getJumpUrl();
            }

        }
    }

    private void initLog() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30978, new Class[0], Void.TYPE).isSupported) {
            // Logged only when the fragment is attached and a pk id exists, with the id sent as
            // pkid=<id>.
            if (this.context != null && !StringUtils.isEmpty(this.pkId)) {
                String params = "pkid=" + this.pkId;
                AppLogger.logEvent(this.context, 2106, 7034, params);
            }

        }
    }

    private void initDialog(View view) {
        // Runs three separately patchable steps: create the presenter and register this fragment
        // as its listener, bind every view, then wire the click listeners.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30981, new Class[0], Void.TYPE).isSupported) {
            // Built even when pkId is null, so the presenter receives whatever id the bundle gave.
            this.presenter = new PkVotePresenter(this.context, this.pkId);
            this.presenter.setListener(this);
        }

        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 30982, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.leftLayout = (ConstraintLayout) view.findViewById(R.id.con1);
            this.rightLayout = (ConstraintLayout) view.findViewById(R.id.con2);
            this.leftChooseButton = (ImageButton) view.findViewById(R.id.img_pk_left_choose);
            this.rightChooseButton = (ImageButton) view.findViewById(R.id.img_pk_right_choose);
            this.rootView = view.findViewById(R.id.root_pk_area);
            this.middleImage = (ImageView) view.findViewById(R.id.img_pk_middle);
            this.titleText = (TextView) view.findViewById(R.id.tv_pk_title);
            this.descText = (TextView) view.findViewById(R.id.tv_pk_des);
            this.leftNameText = (TextView) view.findViewById(R.id.tv_pk_left_name);
            this.rightNameText = (TextView) view.findViewById(R.id.tv_pk_right_name);
            this.leftAvatar = (RoundImageView) view.findViewById(R.id.img_pk_left_avatar);
            this.rightAvatar = (RoundImageView) view.findViewById(R.id.img_pk_right_avatar);
            this.votePercentView = (VotePercentView) view.findViewById(R.id.pk_vote_percent_view);
            this.closeText = (EasyTextView) view.findViewById(R.id.etv_pk_close);
            this.leftTransparentChooseButton = (ImageButton) view.findViewById(R.id.img_pk_left_transparent_choose);
            // Forced visible regardless of vote state; onClick counts it as a "left" vote only
            // while the left vote button is shown.
            ViewUtils.show(this.leftTransparentChooseButton);
        }

        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30985, new Class[0], Void.TYPE).isSupported) {
            this.leftChooseButton.setOnClickListener(this);
            this.rightChooseButton.setOnClickListener(this);
            this.leftLayout.setOnClickListener(this);
            this.rightLayout.setOnClickListener(this);
            // Taps that land on rootView itself close the dialog through onClick. Taps on children
            // that have their own listeners are handled there instead.
            this.rootView.setOnClickListener(this);
            this.closeText.setOnClickListener(this);
            this.leftTransparentChooseButton.setOnClickListener(this);
        }

    }

    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30980, new Class[0], Void.TYPE).isSupported) {
            PkDialog pkInfo = this.pkInfo;
            // This nested patch check lets the binding step be replaced on its own, while the
            // field read above stays.
            if (!PatchProxy.proxy(new Object[]{pkInfo}, this, patchRedirect, false, 30990, new Class[]{PkDialog.class}, Void.TYPE).isSupported) {
                if (pkInfo != null) {
                    PkPlayer leftPlayer = pkInfo.getLeftInfo();
                    String nameText;
                    String imageUrl;
                    // An empty name or avatar url leaves the layout's default in place.
                    if (leftPlayer != null) {
                        nameText = leftPlayer.getName();
                        if (!StringUtils.isEmpty(nameText)) {
                            this.leftNameText.setText(nameText);
                        }

                        imageUrl = leftPlayer.getAvatar();
                        if (!StringUtils.isEmpty(imageUrl)) {
                            ImageLoader.getInstance().load(this.context, imageUrl, this.leftAvatar);
                        }
                    }

                    PkPlayer rightPlayer = pkInfo.getRightInfo();
                    if (rightPlayer != null) {
                        nameText = rightPlayer.getName();
                        if (!StringUtils.isEmpty(nameText)) {
                            this.rightNameText.setText(nameText);
                        }

                        imageUrl = rightPlayer.getAvatar();
                        if (!StringUtils.isEmpty(imageUrl)) {
                            ImageLoader.getInstance().load(this.context, imageUrl, this.rightAvatar);
                        }
                    }

                    // The vote state drives the layout only for logged-in users. Guests always see
                    // the buttons, because their tap leads to login.
                    if (DataHelper.isUserLoggedIn(this.context)) {
                        String voteState = pkInfo.getParticipateStatus();
                        if (!StringUtils.isEmpty(voteState)) {
                            // "2" shows the end icon and the bar. "0" shows the buttons and "1"
                            // shows the bar, both with the normal icon. Any other non-empty value
                            // only sets the normal icon and leaves visibility as inflated. An
                            // empty value changes neither the icon nor the visibility.
                            if (voteState.equals("2")) {
                                this.middleImage.setBackgroundResource(R.drawable.topic_pk_end_icon);
                                ViewUtils.show(this.votePercentView);
                                ViewUtils.hide(this.leftChooseButton);
                                ViewUtils.hide(this.rightChooseButton);
                                this.bindVotePercent(leftPlayer, rightPlayer);
                            } else {
                                this.middleImage.setBackgroundResource(R.drawable.topic_pk_icon);
                                if (voteState.equals("0")) {
                                    ViewUtils.hide(this.votePercentView);
                                    ViewUtils.show(this.leftChooseButton);
                                    ViewUtils.show(this.rightChooseButton);
                                }

                                if (voteState.equals("1")) {
                                    ViewUtils.show(this.votePercentView);
                                    ViewUtils.hide(this.leftChooseButton);
                                    ViewUtils.hide(this.rightChooseButton);
                                    this.bindVotePercent(leftPlayer, rightPlayer);
                                }
                            }
                        }
                    } else {
                        this.middleImage.setBackgroundResource(R.drawable.topic_pk_icon);
                        ViewUtils.hide(this.votePercentView);
                        ViewUtils.show(this.leftChooseButton);
                        ViewUtils.show(this.rightChooseButton);
                    }

                    // Title and description are overwritten only when non-empty. Their visibility
                    // is set later by the entry listener.
                    String labelText = pkInfo.getLabelName();
                    if (!StringUtils.isEmpty(labelText)) {
                        this.titleText.setText(labelText);
                    }

                    String descText = pkInfo.getAwardText();
                    if (!StringUtils.isEmpty(descText)) {
                        this.descText.setText(descText);
                    }

                }
            }
        }
    }

    private void initAnimator() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30983, new Class[0], Void.TYPE).isSupported) {
            this.enterAnimator = new AnimatorSet();
            // The left side starts one screen width to the left and 80 dp lower, and the right
            // side one width to the right and 80 dp higher. Both end at their laid-out positions.
            // On a 1080-pixel-wide screen, the left side starts at x = -1080.
            ObjectAnimator leftAnimatorX = ObjectAnimator.ofFloat(this.leftLayout, "translationX", -((float) this.screenWidth), 0.0F);
            ObjectAnimator leftAnimatorY = ObjectAnimator.ofFloat(this.leftLayout, "translationY", StringUtils.dpToPx(this.context, 80), 0.0F);
            ObjectAnimator rightAnimatorX = ObjectAnimator.ofFloat(this.rightLayout, "translationX", (float) this.screenWidth, 0.0F);
            ObjectAnimator rightAnimatorY = ObjectAnimator.ofFloat(this.rightLayout, "translationY", -StringUtils.dpToPx(this.context, 80), 0.0F);
            // The middle image grows from zero scale while fading in from full transparency.
            ObjectAnimator middleAnimatorAlpha = ObjectAnimator.ofFloat(this.middleImage, "alpha", 0.0F, 1.0F);
            ObjectAnimator middleAnimatorX = ObjectAnimator.ofFloat(this.middleImage, "scaleX", 0.0F, 1.0F);
            ObjectAnimator middleAnimatorY = ObjectAnimator.ofFloat(this.middleImage, "scaleY", 0.0F, 1.0F);
            // All seven animators share the set's 500 ms duration and accelerating interpolator,
            // so the motion starts slowly and speeds up until it stops.
            this.enterAnimator.setDuration(500L);
            this.enterAnimator.setInterpolator(new AccelerateInterpolator());
            this.enterAnimator.playTogether(leftAnimatorX, leftAnimatorY, rightAnimatorX, rightAnimatorY, middleAnimatorAlpha, middleAnimatorX, middleAnimatorY);
            // The listener runs the follow-up fade and pulses when this set ends, whether it
            // finishes normally or is cancelled.
            this.enterAnimator.addListener(new PkFragmentEnterListener(this));
            this.enterAnimator.start();
        }
    }
}
