/*
 * Shows a modal privacy policy dialog with a decline button, an accept button and a body text in
 * which the privacy clause is colored and clickable. onCreate inflates the layout, wires the two
 * caller-supplied listeners and stores contentView before setStyleTxt builds the spans. That order
 * matters because the span reads contentView and context back from this dialog when it draws. Back
 * presses and outside touches cannot close the dialog, so the caller's listeners decide what each
 * button does.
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

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PrivacyPolicyDialog extends Dialog {
    public static ChangeQuickRedirect patchRedirect;

    private View.OnClickListener sureListener;
    private View.OnClickListener disListener;
    /**
     * Package-visible so PrivacyPolicyClickableSpan can read them.
     */
    Context context;
    TextView contentView;
    private TextView sureView;

    public PrivacyPolicyDialog(@NonNull Context context, View.OnClickListener sureListener, View.OnClickListener disListener) {
        super(context);
        this.context = context;
        this.sureListener = sureListener;
        this.disListener = disListener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 25746, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
            // requestFeature must run before content is added, which setContentView does at the
            // end of this method; called after that, the window throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        // With both cancel paths turned off, back presses and outside touches do nothing, and the
        // user must choose one of the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View inflate = View.inflate(context, R.layout.privacy_policy_layout, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_dis);
        sureView = (TextView) inflate.findViewById(R.id.tv_sure);
        textView.setOnClickListener(disListener);
        sureView.setOnClickListener(sureListener);
        // Must be assigned before setStyleTxt, which sets text on it.
        contentView = (TextView) inflate.findViewById(R.id.tv_content);
        String secretClause = context.getString(R.string.secret_clause_new);
        String content = context.getString(R.string.privacy_policy_text);
        SpannableString spannableString = new SpannableString(content);
        setStyleTxt(secretClause, content, spannableString);
        setContentView(inflate);
    }

    private void setStyleTxt(String clause, String content, SpannableString spannableString) {
        if (PatchProxy.proxy(new Object[]{clause, content, spannableString}, this, patchRedirect, false, 25747, new Class[]{String.class, String.class, SpannableString.class}, Void.TYPE).isSupported) {
            return;
        }
        // content must contain clause, because indexOf returns -1 otherwise and setSpan throws on
        // the negative start. Only the first occurrence is marked. Example: content "Read our
        // Privacy Terms" with clause "Privacy Terms" gives indexPrivacy 9 and end 22.
        int indexPrivacy = content.indexOf(clause);
        int end = clause.length() + indexPrivacy;
        // Both spans cover the same half-open range from indexPrivacy to end. EXCLUSIVE_EXCLUSIVE
        // keeps them from growing when text is inserted at either edge.
        spannableString.setSpan(new PrivacyPolicyClickableSpan(this, clause), indexPrivacy, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF463C")), indexPrivacy, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
