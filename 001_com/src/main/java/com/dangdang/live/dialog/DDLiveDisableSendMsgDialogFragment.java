/*
 * Bottom panel dialog shown for one chat message, where the viewer can close it or stop that
 * message's sender from sending. newInstance stores the message as a serializable argument. init
 * reads it back, slides the panel up, fills in the sender name and content, and registers the
 * close view and the disable button with onClick. Closing slides the panel down with this fragment
 * as the animation listener, and onAnimationEnd then dismisses. The disable button posts a
 * LiveMessageEvent with the sender's user id on the default EventBus and does not close the dialog
 * itself.
 */
package com.dangdang.live.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.lib.R;
import com.dangdang.live.url.LiveViewUtils;
import com.dangdang.live.event.LiveMessageEvent;
import com.dangdang.live.model.TCIMMsgEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public class DDLiveDisableSendMsgDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener,
        Animation.AnimationListener {

    /**
     * These views and the message are set in init and compared by identity in onClick. They stay
     * null until init has run.
     */
    private TextView disableSendButton;
    private EasyTextView closeView;
    private TCIMMsgEntity msgEntity;
    private View panelView;
    /**
     * Static hook read by every PatchProxy.proxy call in this class. When a call is reported as
     * supported, the proxy's result replaces the method body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The message is packed under the "msg" key so it survives fragment recreation. A null message
     * is stored as it is, and init then leaves the name and content views unchanged.
     */
    public static DDLiveDisableSendMsgDialogFragment newInstance(TCIMMsgEntity msgEntity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msgEntity}, null, patchRedirect, true, 35207, new Class[]{TCIMMsgEntity.class}, DDLiveDisableSendMsgDialogFragment.class);
        if (proxy.isSupported) {
            return (DDLiveDisableSendMsgDialogFragment) proxy.result;
        }
        DDLiveDisableSendMsgDialogFragment fragment = new DDLiveDisableSendMsgDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("msg", msgEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 35208, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // From Lollipop on, the dialog has no title and uses the app's full-screen style. Older
        // versions fall back to a frameless Holo light theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MagicScreenDialogFragment);
        } else {
            setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        }
        // If the fragment is attached as a plain fragment rather than shown as a dialog, it
        // removes itself at once. State loss is allowed so this still works after state has been
        // saved.
        if (!getShowsDialog()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutID() {
        return com.dangdang.live.R.layout.dialog_live_disable_send_msg;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35209, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The panel starts sliding up before the views are filled. The same panel view is later
        // passed to slideDown when closing.
        panelView = mView.findViewById(com.dangdang.live.R.id.panel);
        LiveViewUtils.slideUp(panelView);
        if (getArguments() != null) {
           msgEntity = (TCIMMsgEntity) getArguments().getSerializable("msg");
        }
        TextView userNameView = (TextView) mView.findViewById(com.dangdang.live.R.id.tv_user_name);
        closeView = (EasyTextView) mView.findViewById(com.dangdang.live.R.id.etv_close);
        TextView contentView = (TextView) mView.findViewById(com.dangdang.live.R.id.tv_msg);
        if (msgEntity != null) {
            // The sender name gets a leading "@", so sender "abc" is shown as "@abc".
            userNameView.setText("@" + msgEntity.getSenderName());
            contentView.setText(msgEntity.getContent());
        }
        disableSendButton = (TextView) mView.findViewById(com.dangdang.live.R.id.tv_disable_send_msg);
        disableSendButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    public int statusBarColor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35210, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Black at alpha 0x66, which is 102 of 255 or about 40 percent opacity, dims the status
        // bar behind the panel.
        return Color.parseColor("#66000000");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 35212, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs when the slide-down started in onClick finishes, so the dialog disappears only
        // after the panel has left the screen. State loss is allowed because the animation can end
        // after state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 35213, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Closing slides the panel down with this fragment as the animation listener, so
        // onAnimationEnd finishes the job. A separate patch point can replace this step.
        if (v == closeView || v == mView) {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35211, new Class[0], Void.TYPE).isSupported) {
                LiveViewUtils.slideDown(panelView, this);
            }
        }
        if (v == disableSendButton) {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35214, new Class[0], Void.TYPE).isSupported) {
                LiveMessageEvent event = new LiveMessageEvent();
                // type 0: stop the sender of this message from sending
                event.setType(0);
                // Uses the message read in init. The event reaches only EventBus subscribers, and
                // the dialog stays open after posting.
                event.setUserId(msgEntity.getUserId());
                EventBus.getDefault().post(event);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
