/*
 * Shows a full-screen vote result notice with one message and one button, and falls back to fixed
 * texts when either argument is empty. newInstance puts both strings into the arguments bundle.
 * init, an override of BaseFullScreenDialogFragment that works on the inherited mView, fades the
 * root in, finds the views, reads the arguments and fills in the texts. A tap on the close view or
 * the button starts a 200 ms fade-out, and the dialog is dismissed only when that animation ends.
 */
package com.dangdang.buy2.author.dialog;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class AuthorVoteDialog extends BaseFullScreenDialogFragment implements View.OnClickListener, Animation.AnimationListener {
    private TextView voteMessageView, voteButtonView;
    /**
     * These texts are used when StringUtils.isEmpty reports the matching argument as empty.
     */
    private static String defaultMessage = "投票失败，票数不足";
    private static String defaultButtonText = "我知道了";
    private EasyTextView closeView;

    public static ChangeQuickRedirect patchRedirect;
    private String voteMessage;
    private String voteButtonText;


    @Override
    public int getLayoutID() {
        return R.layout.author_vote_dialog;
    }

    public static AuthorVoteDialog newInstance(String msg, String button) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{msg, button}, (Object) null, patchRedirect, true, 7945, new Class[]{String.class, String.class}, AuthorVoteDialog.class);
        if (patchProxyResult.isSupported) {
            return (AuthorVoteDialog) patchProxyResult.result;
        }
        AuthorVoteDialog authorVoteDialog = new AuthorVoteDialog();
        Bundle bundle = new Bundle();
        // These keys must match the ones init reads back. A null msg or button is stored as is and
        // later replaced by the default.
        bundle.putString("strVoteMsg", msg);
        bundle.putString("strVoteButton", button);
        authorVoteDialog.setArguments(bundle);
        return authorVoteDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7946, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only the close view and the button start the fade-out. A tap on the root view, which
        // also has this listener, gets only tracking. The animation starts only when both the
        // outer and the inner dispatch checks are unsupported.
        if ((view == this.closeView || view == this.voteButtonView) && !PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7954, new Class[0], Void.TYPE).isSupported) {
            View view2 = this.mView;
            if (!PatchProxy.proxy(new Object[]{view2, this}, (Object) null, patchRedirect, true, 7955, new Class[]{View.class, Animation.AnimationListener.class}, Void.TYPE).isSupported) {
                // Fades from opaque to transparent over 200 ms. Nothing is dismissed here, because
                // onAnimationEnd on this class does that once the fade finishes.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(200);
                view2.startAnimation(alphaAnimation);
                alphaAnimation.setInterpolator(new LinearInterpolator());
                alphaAnimation.setAnimationListener(this);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int statusBarColor() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7947, new Class[0], Integer.TYPE);
        // Half-transparent black, with alpha 0x80 out of 0xFF, unless the dispatch returns a
        // different colour.
        return patchProxyResult.isSupported ? ((Integer) patchProxyResult.result).intValue() : Color.parseColor("#80000000");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 7948, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            // On API 21 and later, it uses the MagicScreenDialogFragment style with no title.
            // Older devices get a frameless Holo Light theme instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MagicScreenDialogFragment);
            } else {
                setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
            }
        }
    }

    @Override
    public void init() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7949, new Class[0], Void.TYPE).isSupported) {
            if (!(getDialog() == null || getDialog().getWindow() == null)) {
                // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes when a keyboard appears.
                getDialog().getWindow().setSoftInputMode(16);
            }
            View view = this.mView;
            if (!PatchProxy.proxy(new Object[]{view}, (Object) null, patchRedirect, true, 7953, new Class[]{View.class}, Void.TYPE).isSupported) {
                // Fades in over 250 ms. Fill-after keeps the view opaque after the animation ends.
                // No listener is set, so this fade never triggers a dismiss.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(250);
                alphaAnimation.setFillAfter(true);
                alphaAnimation.setFillEnabled(true);
                view.startAnimation(alphaAnimation);
                alphaAnimation.setInterpolator(new LinearInterpolator());
            }
            // The views must be looked up first, because the listener and text steps below
            // dereference them.
            this.voteMessageView = (TextView) this.mView.findViewById(R.id.tv_vote_dialog);
            this.voteButtonView = (TextView) this.mView.findViewById(R.id.tv_vote_dialog_button);
            this.closeView = (EasyTextView) this.mView.findViewById(R.id.etv_vote_dialog_close);
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7951, new Class[0], Void.TYPE).isSupported) {
                // Without arguments, both strings stay null and the default texts are shown.
                Bundle arguments = getArguments();
                if (arguments != null) {
                    this.voteMessage = arguments.getString("strVoteMsg");
                    this.voteButtonText = arguments.getString("strVoteButton");
                }
            }
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7952, new Class[0], Void.TYPE).isSupported) {
                this.voteButtonView.setOnClickListener(this);
                this.mView.setOnClickListener(this);
                this.closeView.setOnClickListener(this);
            }
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7950, new Class[0], Void.TYPE).isSupported) {
                // For example, an empty message shows defaultMessage, while a non-empty button
                // text replaces defaultButtonText.
                if (StringUtils.isEmpty(this.voteMessage)) {
                    this.voteMessageView.setText(defaultMessage);
                } else {
                    this.voteMessageView.setText(this.voteMessage);
                }
                if (StringUtils.isEmpty(this.voteButtonText)) {
                    this.voteButtonView.setText(defaultButtonText);
                } else {
                    this.voteButtonView.setText(this.voteButtonText);
                }
            }
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the fade-out started in onClick registers this listener, so this is where the
        // dialog actually closes. dismissAllowingStateLoss does not fail if the host state was
        // already saved.
        if (!PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 7956, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
