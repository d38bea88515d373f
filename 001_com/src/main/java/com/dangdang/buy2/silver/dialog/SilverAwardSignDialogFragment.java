/*
 * Shows a full-screen sign-in award dialog and, once the award is acted on, branches on the sign
 * data's action code. The caller sets a SignInPage and a click listener before showing it. init()
 * then binds the title and images and attaches close, confirm and back-key listeners, each of
 * which receives this fragment. handleSignAction() is the branch point: action 1 opens a
 * SilverSignDialogFragment that shares the same data and listener, and action 2 reports the
 * confirmation to the listener. Each guarded method first asks PatchProxy, and a supported result
 * replaces the method's own body.
 */
package com.dangdang.buy2.silver.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.buy2.silver.SilverActionListener;
import com.dangdang.buy2.silver.model.SignInPage;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SilverAwardSignDialogFragment extends BaseFullScreenDialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    private TextView titleView;
    private TextView subTitleView;
    private ImageView bottomImage;
    /**
     * Set through setSignData before the dialog is shown. While it is null the title keeps its
     * layout text and handleSignAction does nothing.
     */
    SignInPage signData;
    /**
     * Handed on to the flip-card dialog, and cast to SilverActionListener for the action-2
     * callback.
     */
    View.OnClickListener clickListener;

    // Either opens the flip-card sign dialog or hands the award back to the page listener
    void handleSignAction() {
        // When PatchProxy reports the call as supported, the normal body is skipped. The same
        // guard opens most methods in these files.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20035, new Class[0], void.class).isSupported) {
            return;
        }
        if (signData == null) {
            return;
        }
        // Action 1 opens the flip-card dialog. Its award type is 3 when the data marks a task
        // award and 1 otherwise.
        if (signData.signAction == 1) {
            SilverSignDialogFragment signDialog = SilverSignDialogFragment.newInstance();
            signDialog.setClickListener(clickListener);
            signDialog.setSignData(signData);
            signDialog.setAwardType(signData.taskAward ? 3 : 1);
            // The add-and-commit step has its own PatchProxy check. Only when that check is not
            // supported is the dialog added under the tag "SilverSign", and the add is skipped if
            // the dialog is already visible. The commit allows state loss, so committing after the
            // activity has saved its state does not throw.
            if (!PatchProxy.proxy(new Object[]{signDialog, "SilverSign"}, this, patchRedirect, false, 20033,
                    new Class[]{DialogFragment.class, String.class}, void.class).isSupported && signDialog != null) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                if (transaction != null && !signDialog.isVisible()) {
                    transaction.add(signDialog, "SilverSign");
                }
                transaction.commitAllowingStateLoss();
            }
            return;
        }
        // Action 2 only reports the confirmation, and only when the listener implements
        // SilverActionListener. Any other action code does nothing.
        if (signData.signAction == 2 && clickListener instanceof SilverActionListener) {
            ((SilverActionListener) clickListener).onAwardConfirmed();
        }
    }

    /**
     * No arguments are stored, so setSignData and setClickListener must be called before the
     * dialog is shown.
     */
    public static SilverAwardSignDialogFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 20031, new Class[0], SilverAwardSignDialogFragment.class);
        if (result.isSupported) {
            return (SilverAwardSignDialogFragment) result.result;
        }
        return new SilverAwardSignDialogFragment();
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20032, new Class[0], void.class).isSupported) {
            return;
        }
        titleView = (TextView) mView.findViewById(R.id.tv_title);
        mView.setOnClickListener(new SilverAwardSignCloseListener(this));
        ImageView firework = (ImageView) mView.findViewById(R.id.iv_firework);
        ImageView gift = (ImageView) mView.findViewById(R.id.iv_gift);
        subTitleView = (TextView) mView.findViewById(R.id.tv_sub_title);
        ImageLoader.getInstance().loadResourceWithSize(mContext, R.drawable.silver_bell_gift, gift, 1);
        ImageLoader.getInstance().loadResource(mContext, R.drawable.silver_bell_firework, firework);
        bottomImage = (ImageView) mView.findViewById(R.id.iv_botton);
        if (signData != null) {
            titleView.setText(signData.buttonText);
        }
        bottomImage.setOnClickListener(new SilverAwardSignConfirmListener(this));
        // Key presses on the dialog window go to a companion listener instead of the dialog's
        // default key handling.
        getDialog().setOnKeyListener(new SilverAwardSignKeyListener(this));
    }

    @Override
    public int statusBarColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20034, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The status bar behind the dialog is black at alpha 0x80, about half transparent.
        return Color.parseColor("#80000000");
    }

    @Override
    public int getLayoutID() {
        return R.layout.silver_sign_award_dialog;
    }

    public final void setSignData(SignInPage signData) {
        this.signData = signData;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, patchRedirect, false, 20036, new Class[]{DialogInterface.class}, void.class).isSupported) {
            return;
        }
        super.onDismiss(dialog);
    }
}
