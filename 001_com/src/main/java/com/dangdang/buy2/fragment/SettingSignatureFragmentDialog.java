/*
 * Lets the user edit their personal signature in a bottom sheet and saves it. The base class calls
 * `initBundle`, `initView` and `initData` in turn. `initData` reads the current signature from the
 * user info, and the first `onResume` writes that signature into the edit box. On submit, the
 * trimmed text is compared with the original signature, and a POST request is sent only when the
 * two differ. The `changed` flag is cleared in `initData` and reported to `dismissListener` when
 * the dialog closes. `SignatureUpdateCallback` and the other helpers receive this dialog, and
 * `markChanged` sets that flag.
 */
package com.dangdang.buy2.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.ui.bottomsheet.BaseBottomSheetDialogFragment;
import com.dangdang.model.MyUserInfo;
import com.dangdang.request.SetUserInfoRequest;
import com.dangdang.utils.DensityUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

@NBSInstrumented
public class SettingSignatureFragmentDialog extends BaseBottomSheetDialogFragment implements
        View.OnClickListener {
    /**
     * Optional; `onDismiss` calls it with the `changed` flag whether the user submitted or
     * cancelled.
     */
    DialogStateListener dismissListener;
    private MyUserInfo userInfo;
    private TextView cancelView;
    private TextView titleView;
    TextView submitView;
    private View handleView;
    EditText signatureEdit;
    TextView numView;
    String originalSignature;
    /**
     * True only after `markChanged` runs; `initData` resets it to false each time the view is set
     * up.
     */
    boolean changed;
    /**
     * Guards `onResume` so that a resume after a pause does not overwrite the text the user is
     * typing.
     */
    private boolean signatureShown;

    public static ChangeQuickRedirect changeQuickRedirect;

    // Hides the soft keyboard of the dialog's window, if one is shown.
    static void hideSoftInput(SettingSignatureFragmentDialog dialog) {
        // Robust redirect: when the proxy reports the call as supported, its result replaces this
        // method's body; every method below starts with the same check.
        if (PatchProxy.proxy(new Object[0], dialog, changeQuickRedirect, false, 13182, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager inputMethodManager;
        // Either lookup can be null when the fragment is detached or has no dialog; the keyboard
        // is then left alone rather than risking a crash.
        if (null != dialog.getActivity()) {
            inputMethodManager = (InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        } else {
            inputMethodManager = null;
        }
        View v;
        if (null != dialog.getDialog()) {
            v = dialog.getDialog().getWindow().peekDecorView();
        } else {
            v = null;
        }
        if (null != v && null != inputMethodManager) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Static accessor that lets the helper classes set the flag; it always returns true.
     */
    static boolean markChanged(SettingSignatureFragmentDialog dialog) {
        dialog.changed = true;
        return true;
    }

    public static SettingSignatureFragmentDialog newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13172, new Class[0], SettingSignatureFragmentDialog.class);
        if (result.isSupported) {
            return (SettingSignatureFragmentDialog) result.result;
        }
        SettingSignatureFragmentDialog dialog = new SettingSignatureFragmentDialog();
        dialog.setHeightModeState(0);
        return dialog;
    }

    public final void setDismissListener(DialogStateListener listener) {
        dismissListener = listener;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_set_signature_dialog;
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 13174, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // May leave `userInfo` null if the key is absent; `initData` checks for that before
        // reading the signature.
        userInfo = bundle.getParcelable("userInfo");
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13175, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // `rootView` comes from the base class and must already be inflated from `getLayoutID`'s
        // layout; `initData` uses every view found here.
        cancelView = (TextView) rootView.findViewById(R.id.tv_cancel);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        submitView = (TextView) rootView.findViewById(R.id.tv_submit);
        handleView = rootView.findViewById(R.id.view_handle);
        signatureEdit = (EditText) rootView.findViewById(R.id.et_signature);
        numView = (TextView) rootView.findViewById(R.id.tv_num);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        submitView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        titleView.setText("设置个性签名");
        changed = false;
        signatureShown = false;
        // 8 dp is converted to pixels for the edit box corners, and 2 dp below for the drag
        // handle.
        int radius = DensityUtils.dip2px(getContext(), 8);
        ShapeBuilder.create().setCornerRadii(radius, radius, radius, radius).setSolidColor(Color.parseColor("#f3f3f3")).applyTo(signatureEdit);
        radius = DensityUtils.dip2px(getContext(), 2);
        ShapeBuilder.create().setCornerRadii(radius, radius, radius, radius).setSolidColor(Color.parseColor("#DCDCDC")).applyTo(handleView);
        signatureEdit.addTextChangedListener(new SignatureTextWatcher(this));
        signatureEdit.setOnEditorActionListener(new SignatureEditorActionListener(this));
        // Caps input at 30 characters, typed or pasted. Because `TextView` applies filters in
        // `setText`, a stored signature longer than 30 is cut to 30 when `onResume` shows it.
        signatureEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        // With no user info `originalSignature` stays null, so `onResume` shows an empty box, and
        // `TextUtils.equals(null, "")` is false: submitting empty text then still sends a request.
        if (userInfo != null) {
            originalSignature = userInfo.getItem();
        }
        // Posted so the runnable runs after the edit box is attached and laid out.
        signatureEdit.post(new SignatureFocusRunnable(this));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface di) {
        if (PatchProxy.proxy(new Object[]{di}, this, changeQuickRedirect, false, 13177, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base dismissal runs first; the listener is told afterwards, with the final flag.
        super.onDismiss(di);
        if (dismissListener != null) {
            dismissListener.onDialogStateChanged(this, changed);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13178, new Class[]{Bundle.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        // The keyboard is hidden before `super.dismiss()`, while the decor view's window token is
        // still valid.
        return new BottomSheetDialog(getContext(), getTheme()) {
            @Override
            public void dismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13186, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                hideSoftInput(SettingSignatureFragmentDialog.this);
                super.dismiss();
            }
        };
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13179, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Fills in originalSignature only on the first resume after the view is set up, so an
        // unsent edit is kept.
        if (!signatureShown) {
            signatureEdit.setText(originalSignature);
            signatureShown = true;
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Each exit path must call `onClickEventExit` and `trackViewOnClick` to pair with this
        // enter call, including the early return.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13180, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Compared by identity, so only these two views react; any other view is just tracked.
        if (v == submitView) {
            submitSignature();
        } else if (v == cancelView) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    final void submitSignature() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13181, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Trimming makes whitespace-only edits count as no change: original "hi" and input "  hi "
        // compare equal, and the dialog closes with no request.
        String signature = signatureEdit.getText().toString().trim();
        if (TextUtils.equals(originalSignature, signature)) {
            dismiss();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The signature is sent under the "desc" key in a POST; the dialog stays open while
        // `SignatureUpdateCallback` waits for the async result.
        params.put("desc", signature);
        SetUserInfoRequest request = new SetUserInfoRequest(mContext, params, "1");
        request.setRequestPost(true);
        request.requestAsync(new SignatureUpdateCallback(this));
    }


}
