/*
 * A dialog that cannot be cancelled, showing the privacy policy text with a cancel button and a
 * confirm button whose listeners come from the caller. onCreate inflates the layout and wires the
 * two buttons. It then turns the clause inside the policy text into a red, tappable span backed by
 * PolicyClickableSpan, which reads context and contentView from this dialog.
 */
package com.dangdang.buy2.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LastAffirmDialog extends Dialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * PolicyClickableSpan uses this context to look up the clause string and the highlight color.
     */
    Context context;
    private View.OnClickListener sureListener, cancelListener;
    private TextView sureView;

    TextView contentView;

    public LastAffirmDialog(@NonNull Context context, View.OnClickListener sureListener, View.OnClickListener cancelListener) {
        super(context);
        this.context = context;
        this.sureListener = sureListener;
        this.cancelListener = cancelListener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25013, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
            // requestFeature must come before any content is set, which is why setContentView is
            // left to the end of onCreate.
            dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);

        }
        setCanceledOnTouchOutside(false);
        // With both set to false, neither an outside touch nor the back key closes the dialog, so
        // closing is left to the button listeners.
        setCancelable(false);
        View view = View.inflate(context, com.dangdang.buy2.R.layout.last_affirm_layout, null);
        view.findViewById(com.dangdang.buy2.R.id.tv_dis).setOnClickListener(cancelListener);
        sureView = (TextView) view.findViewById(com.dangdang.buy2.R.id.tv_sure);
        sureView.setOnClickListener(sureListener);
        contentView = (TextView) view.findViewById(com.dangdang.buy2.R.id.tv_content);
        String clauseText = context.getString(com.dangdang.buy2.R.string.secret_clause_new);

        String allText = context.getString(com.dangdang.buy2.R.string.last_policy_text);

        SpannableString ss = new SpannableString(allText);
        if (!PatchProxy.proxy(new Object[]{clauseText, allText, ss}, this, changeQuickRedirect, false, 25014, new Class[]{String.class, String.class, SpannableString.class}, Void.TYPE).isSupported) {
            // indexOf gives -1 when the clause is absent, so the clause must occur in the policy
            // text for setSpan to accept the range. With "Read the Policy" and "Policy", x is 9
            // and y is 15.
            int x = allText.indexOf(clauseText);
            int y = x + clauseText.length();
            PolicyClickableSpan clickableSpan = new PolicyClickableSpan(this, clauseText);
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
            ss.setSpan(clickableSpan, x, y, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int color = Color.parseColor("#FF463C");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            ss.setSpan(foregroundColorSpan, x, y, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentView.setText(ss);
            // Without LinkMovementMethod, the TextView would not pass taps on to the
            // ClickableSpan.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        setContentView(view);
    }
}
