/*
 * Presents a dialog with no title and a transparent background, holding an input field, a clear
 * icon, a tip line and cancel and confirm buttons. onCreateView inflates the layout, binds the
 * views into package-visible fields and then wires them. All three clicks go to one
 * CustomCardClickListener and text changes go to a CustomCardTextWatcher, both given this
 * fragment. Callers register a ConfirmListener that takes a type, an amount and a custom price,
 * and hideKeyboardAndDismiss closes the keyboard before dismissing. The other lifecycle overrides
 * only add tracing and analytics around the framework calls.
 */
package com.dangdang.buy2.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class CustomCardDialogFragment extends DialogFragment {
    /**
     * Read by the PatchProxy.proxy calls in this class; a supported result replaces the step it
     * guards.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    boolean isConfirmed = false;
    int maxLength;
    ImageView clearButton;
    /**
     * Given to the constructor or, failing that, taken in onAttach; used to hide the keyboard.
     */
    Context context;
    CustomCardDialogFragment.ConfirmListener confirmListener;
    TextView tipText;
    TextView confirmButton;
    EditText inputEditText;
    private TextView cancelButton;

    /**
     * Needed so the framework can recreate the fragment; in that case the context comes from
     * onAttach.
     */
    public CustomCardDialogFragment() {
    }

    public CustomCardDialogFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context passed to the constructor wins; onAttach only fills the field when none was
        // given.
        if (this.context == null) {
            this.context = context;
        }
    }

    /**
     * Stored in a package-visible field, which the click and text listeners can reach because they
     * are given this fragment.
     */
    public final void setConfirmListener(CustomCardDialogFragment.ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dangdang.buy2.fragment.CustomCardDialogFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12594, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.CustomCardDialogFragment");
            return patchedView;
        } else {
            View view = inflater.inflate(R.layout.dialog_custom_giftcard, container, false);
            Dialog dialog = this.getDialog();
            // Feature 1, Window.FEATURE_NO_TITLE, is requested here, before the dialog's content
            // is set, to remove the title bar. The window background becomes a fully transparent
            // ColorDrawable so only the layout's own background shows.
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Views are bound before the wiring step below, which uses these fields; each step has
            // its own PatchProxy check, so either can be taken over separately.
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12596, new Class[]{View.class}, Void.TYPE).isSupported) {
                this.inputEditText = (EditText) view.findViewById(R.id.et_cusprice);
                this.clearButton = (ImageView) view.findViewById(R.id.iv_clear);
                this.tipText = (TextView) view.findViewById(R.id.tv_tip);
                this.cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
                this.confirmButton = (TextView) view.findViewById(R.id.tv_ok);
            }

            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12595, new Class[0], Void.TYPE).isSupported) {
                // All three buttons share one listener, created with this fragment.
                this.clearButton.setOnClickListener(this.clickListener);
                this.confirmButton.setOnClickListener(this.clickListener);
                this.cancelButton.setOnClickListener(this.clickListener);
                this.inputEditText.addTextChangedListener(new CustomCardTextWatcher(this));
            }

            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.CustomCardDialogFragment");
            return view;
        }
    }

    public final void hideKeyboardAndDismiss() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12597, new Class[0], Void.TYPE).isSupported) {
            // Hides the soft keyboard for the input field using the stored context, then dismisses
            // through the superclass.
            KeyboardUtils.hideSoftInput(this.inputEditText, this.context);
            super.dismiss();
        }
    }

    /**
     * Initialized when the fragment is constructed, so it exists when onCreateView wires the
     * buttons.
     */
    private View.OnClickListener clickListener = new CustomCardClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.buy2.fragment.CustomCardDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.CustomCardDialogFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.buy2.fragment.CustomCardDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.CustomCardDialogFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Callback for the confirm action, carrying a type, an amount and a custom price as strings.
     */
    public interface ConfirmListener {
        void onConfirm(String type, String amount, String customPrice);
    }
}
