/*
 * Shows one Address, passed in through the fragment arguments under "PASTE_ADDRESS", in a modal
 * dialog of fixed width with up to four label/value rows. When the copy button is tapped, it hands
 * that same Address to a registered OnCopyListener. newInstance stores the address and onCreate
 * reads it back, closing at once if there is none. onCreateView then styles the window, and
 * onViewCreated finds the views, attaches click handlers and fills the rows, in that order. Both
 * buttons report a trace event to the host activity when it implements TraceListener, then close
 * the dialog.
 */
package com.dangdang.buy2.address.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.contract.TraceListener;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.Address;

public class PasteAddressDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Receives the exact Address the dialog was built with; only the copy button invokes it.
     */
    public interface OnCopyListener {
        void onCopy(Address address);
    }

    /**
     * Captured in onAttach because onCreateView needs it for the screen width before any view
     * exists.
     */
    private Context context;
    private Address address;
    private TextView receiveFlagText;
    private TextView receiveText;
    private TextView phoneFlagText;
    private TextView phoneText;
    private TextView areaFlagText;
    private TextView areaText;
    private TextView detailFlagText;
    private TextView detailText;
    private TextView cancelButton;
    private TextView copyButton;

    private OnCopyListener copyListener;

    /**
     * Passing the address through the arguments Bundle lets it survive fragment re-creation;
     * putSerializable requires Address to be Serializable.
     */
    public static PasteAddressDialog newInstance(Address address) {
        PasteAddressDialog fragment = new PasteAddressDialog();

        Bundle args = new Bundle();
        args.putSerializable("PASTE_ADDRESS", address);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null)
            address = (Address) bundle.getSerializable("PASTE_ADDRESS");
        // With no address there is nothing to show, so the dialog closes itself before any view is
        // built.
        if (address == null)
            dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            // Both flags are needed: the first blocks taps outside the window, the second blocks
            // the back key, so only the two buttons can close the dialog.
            setCancelable(false);

            // A window feature must be requested before the dialog's content is set, which is why
            // this runs here rather than after inflation.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                // Alpha 0 makes the window background fully transparent, so only the inflated
                // layout and the dim behind it are visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
                WindowManager.LayoutParams params = window.getAttributes();
                // Width is 275/375 of the screen width; the multiplication runs before the integer
                // division, so a 1080-pixel screen gives 1080*275/375 = 792.
                params.width = StringUtils.getScreenWidth(context) * 275 / 375;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.dimAmount = 0.4f;
                window.setAttributes(params);
            }
        }

        return inflater.inflate(R.layout.paste_address_dialog_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be found before listeners and text can be attached to them, so this order is
        // fixed.
        initWidget(view);
        initListener();
        initData();
    }

    private void initWidget(View parent) {
        receiveFlagText = parent.findViewById(R.id.tv_receive_flag);
        receiveText = parent.findViewById(R.id.tv_receive);
        phoneFlagText = parent.findViewById(R.id.tv_phone_flag);
        phoneText = parent.findViewById(R.id.tv_phone);
        areaFlagText = parent.findViewById(R.id.tv_area_flag);
        areaText = parent.findViewById(R.id.tv_area);
        detailFlagText = parent.findViewById(R.id.tv_detail_flag);
        detailText = parent.findViewById(R.id.tv_detail);

        cancelButton = parent.findViewById(R.id.tv_cancel);
        copyButton = parent.findViewById(R.id.tv_copy);
    }

    private void initListener() {
        cancelButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
    }

    /**
     * Each field is handled the same way: a non-empty value shows its label and sets the value
     * text, while an empty one hides both, so only rows with content take space. A null address
     * leaves every view as the layout defines it.
     */
    private void initData() {
        if (address != null) {
            if (!StringUtils.isEmpty(address.name)) {
                ViewUtils.show(receiveFlagText);
                receiveText.setText(address.name);
            } else {
                ViewUtils.hide(receiveFlagText);
                ViewUtils.hide(receiveText);
            }

            if (!StringUtils.isEmpty(address.telephonex)) {
                ViewUtils.show(phoneFlagText);
                phoneText.setText(address.telephonex);
            } else {
                ViewUtils.hide(phoneFlagText);
                ViewUtils.hide(phoneText);
            }

            if (!StringUtils.isEmpty(address.detailAddress)) {
                ViewUtils.show(areaFlagText);
                areaText.setText(address.detailAddress);
            } else {
                ViewUtils.hide(areaFlagText);
                ViewUtils.hide(areaText);
            }

            if (!StringUtils.isEmpty(address.detail_address)) {
                ViewUtils.show(detailFlagText);
                detailText.setText(address.detail_address);
            } else {
                ViewUtils.hide(detailFlagText);
                ViewUtils.hide(detailText);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            if (getActivity() instanceof TraceListener)
                ((TraceListener) getActivity()).onTrace(6996, "floor=地址粘贴弹窗");
            dismiss();
        } else if (v == copyButton && copyListener != null) {
            // The listener runs before the trace and the dismiss, so it still sees the dialog
            // attached.
            copyListener.onCopy(address);
            if (getActivity() instanceof TraceListener)
                ((TraceListener) getActivity()).onTrace(6995, "floor=地址粘贴弹窗");
            dismiss();
        }
    }

    public final void setOnCopyListener(OnCopyListener listener) {
        this.copyListener = listener;
    }

    @Override
    public void dismiss() {
        // Any Throwable from the normal dismiss is printed rather than thrown, for example when it
        // is called after the host has saved its state, so onCreate and the click handlers can
        // call it unguarded.
        try {
            super.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
