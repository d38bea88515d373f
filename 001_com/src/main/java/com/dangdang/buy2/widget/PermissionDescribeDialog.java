/*
 * Shows a permission explanation dialog built from permission_describe_layout. Its only control
 * wired here is the tv_sure text view, which gets the listener passed to the constructor. The back
 * key and touches outside cannot close it, so leaving the dialog depends on what that listener
 * does.
 */
package com.dangdang.buy2.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description : 权限说明弹框
 *
 */
public final class PermissionDescribeDialog extends Dialog
{

    public static ChangeQuickRedirect changeQuickRedirect;

    public PermissionDescribeDialog(@NonNull Context context, View.OnClickListener listener)
    {
        super(context);
        this.context = context;
        clickListener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 21753, new Class[]{Bundle.class}, Void.TYPE).isSupported){
            return;
        }
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null)
        {
            // Alpha 00 makes the window background fully transparent, so only the inflated
            // layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
            // This must run before setContentView below, because Android rejects feature requests
            // once content is set.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The layout is inflated with the context saved in the constructor and with no parent.
        View dialogView = View.inflate(context, R.layout.permission_describe_layout, null);
        sureView = (TextView) dialogView.findViewById(R.id.tv_sure);
        sureView.setOnClickListener(clickListener);
        setContentView(dialogView);
    }

    private TextView sureView;
    private Context context;
    private View.OnClickListener clickListener;
}
