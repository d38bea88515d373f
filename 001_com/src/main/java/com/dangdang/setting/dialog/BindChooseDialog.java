/*
 * Builds a two-button choice dialog with a transparent, untitled window. It fills the prompt and
 * both button labels from a BindDialogModel and wires the caller's cancel listener to the left
 * button and the confirm listener to the right one. Back-key and outside-tap cancellation are
 * turned off, and the buttons don't dismiss the dialog here, so closing it is left to the supplied
 * listeners.
 */
package com.dangdang.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.setting.R;
import com.dangdang.setting.model.BindDialogModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 公共dialog
 *
 */
public final class BindChooseDialog extends Dialog {

    public static ChangeQuickRedirect patchRedirect;

    private Context                context;
    private BindDialogModel        model;
    private View.OnClickListener   confirmListener;
    private View.OnClickListener   cancelListener;

    public BindChooseDialog(@NonNull Context context, View.OnClickListener confirmListener, View.OnClickListener cancelListener, BindDialogModel model) {
        super(context);
        this.context = context;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.model = model;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // When the Robust patch proxy reports the call as supported, the patched code has already
        // run and this body is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 38147, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
            // requestFeature has to run before setContentView at the end of this method, which is
            // why the window setup comes first.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        View inflate = View.inflate(context, R.layout.bind_choose_layout, null);
        TextView tv_dis = (TextView) inflate.findViewById(R.id.tv_dis);
        tv_dis.setOnClickListener(cancelListener);
        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(confirmListener);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content_1);
        // With a null model the views keep the layout's own texts, and a null or empty field is
        // shown as an empty string.
        if (model != null) {
            tv_content.setText(TextUtils.isEmpty(model.getTitle()) ? "" : model.getTitle());
            tv_sure.setText(TextUtils.isEmpty(model.getRightString()) ? "" : model.getRightString());
            tv_dis.setText(TextUtils.isEmpty(model.getLeftString()) ? "" : model.getLeftString());
        }

        setContentView(inflate);
    }
}
