/*
 * Full-screen confirmation dialog that submit shows when the agreement box is unticked.
 * newInstance stores the tip text in the arguments, and init reads it back, makes the dialog
 * non-cancelable and gives the root, panel, cancel and confirm views click listeners that hold
 * this fragment. The host activity is kept as listener when it implements AgreementListener.
 */
package com.dangdang.buy2.submituserinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class UserInfoSubmitDialogFragment extends BaseFullScreenDialogFragment {

    public static ChangeQuickRedirect redirectPatch;
    private TextView tipsView;
    private TextView sureView;
    private TextView cancelView;
    private String content;
    /**
     * Callback the host implements to receive the user's agreement choice.
     */
    public interface AgreementListener {
       public void setAgreed(boolean agreed);
    }
    AgreementListener listener;
    /**
     * The content goes into the arguments bundle, not a field, so it survives the fragment being
     * recreated by the framework.
     */
    public static UserInfoSubmitDialogFragment newInstance(String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, null, redirectPatch, true, 20241, new Class[]{String.class}, UserInfoSubmitDialogFragment.class);
        if(result.isSupported) {
            return (UserInfoSubmitDialogFragment)result.result;
        } else {
            UserInfoSubmitDialogFragment fragment = new UserInfoSubmitDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("content", content);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, redirectPatch, false, 20242, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        if (activity instanceof AgreementListener) {
            this.listener = (AgreementListener)activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, redirectPatch, false, 20243, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        if (context instanceof AgreementListener) {
            this.listener = (AgreementListener)context;
        }
    }

    @Override
    public int statusBarColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 20244, new Class[0], Integer.TYPE);

        // An alpha of 0x7f over black gives a roughly half-transparent dark status bar, unless a
        // patch supplies a different colour.
        return result.isSupported ? (Integer)result.result : Color.parseColor("#7f000000");

    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 20245, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Dialog dialog = this.getDialog();
        // Neither the back key nor a touch outside dismisses the dialog, so closing it depends on
        // the click listeners set below.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        content = getArguments().getString("content");

        mView.findViewById(R.id.root).setOnClickListener(new NoopCloseListener(this));
        mView.findViewById(R.id.panel).setOnClickListener(new NoopCancelListener(this));

        tipsView = (TextView)mView.findViewById(R.id.tv_tips);
        // Empty or null content leaves whatever tip text the layout defines.
        if(!CommonUtils.isEmptyString(content)){
            tipsView.setText(content);
        }

        cancelView = (TextView)mView.findViewById(R.id.tv_cancel);
        sureView = (TextView)mView.findViewById(R.id.tv_sure);
        cancelView.setOnClickListener(new CancelClickListener(this));
        sureView.setOnClickListener(new SubmitClickListener2(this));
    }

    @Override
    public int getLayoutID() {
        return R.layout.user_info_submit_dialog;
    }

}
