/*
 * Frame that shows a single clickable warning line. The text comes from the text XML attribute or
 * falls back to a built-in default. Clicks go to a FraudViewClickListener built with this view and
 * its context.
 */
package com.dangdang.loginplug.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 诈骗警告
 *
 */
public class FraudView extends FrameLayout {
    public static ChangeQuickRedirect redirector;
    private TextView warningView;
    private String text;

    public FraudView(Context context) {
        this(context, null);
    }

    public FraudView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FraudView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.FraudView);
        text = tArray.getString(R.styleable.FraudView_text);
        // Covers both a missing attribute, which reads as null, and an empty one.
        if (TextUtils.isEmpty(text)) {
            text = "安全问题";
        }
        tArray.recycle();
        // The text is read and the TypedArray recycled before the redirect check, so the text
        // field is set even when the rest of construction is taken over.
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 36552, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        View.inflate(context, R.layout.include_fraud, this);
        warningView = (TextView) findViewById(R.id.tv_login_warning1);
        warningView.setText(text);
        warningView.setOnClickListener(new FraudViewClickListener(this, context));
    }
}
