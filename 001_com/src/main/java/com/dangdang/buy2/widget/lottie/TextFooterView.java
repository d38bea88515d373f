/*
 * Text footer that inflates textFooter into a parent, finds its action, message and extra views,
 * and puts a click listener on the action view. initAttrs reads the footerStyleable strings once,
 * during construction, and picks the primary text, with a fallback when the primary one is empty;
 * reset does nothing.
 */
package com.dangdang.buy2.widget.lottie;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.widget.WidgetResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TextFooterView implements FooterView {

    public static ChangeQuickRedirect patchRedirect;
    private int visibleFlag = 0;
    private TextView actionView;
    private TextView messageView;
    private View extraView;
    /**
     * Primary text from the attributes, or the fallback when the primary one is empty; null when
     * both are empty.
     */
    private String primaryText;
    private String secondaryText;

    public TextFooterView(Context context, AttributeSet attrs, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(WidgetResources.Layout.textFooter, parent);
        actionView = (TextView) view.findViewById(WidgetResources.Id.footerAction);
        messageView = (TextView) view.findViewById(WidgetResources.Id.footerMessage);
        extraView = view.findViewById(WidgetResources.Id.footerExtra);
        actionView.setOnClickListener(new TextFooterClickListener(this));
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, patchRedirect, false, 22515, new Class[]{Context.class, AttributeSet.class},
                Void.TYPE).isSupported) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, WidgetResources.Styleable.footerStyleable);
        String primaryText1 = typedArray.getString(WidgetResources.Styleable.primaryText);
        String secondaryText1 = typedArray.getString(WidgetResources.Styleable.secondaryText);
        String fallbackPrimaryText = typedArray.getString(WidgetResources.Styleable.fallbackPrimaryText);
        // Only a non-empty primary text is also shown in messageView; the fallback below is stored
        // but not displayed.
        if (!TextUtils.isEmpty(primaryText1)) {
            this.primaryText = primaryText1;
            messageView.setText(primaryText1);
        }
        if (!TextUtils.isEmpty(secondaryText1)) {
            this.secondaryText = secondaryText1;
        }
        // Example: an empty primaryText with a fallback set gives primaryText = fallback and
        // leaves messageView unchanged; a set primaryText means the fallback is ignored.
        if (TextUtils.isEmpty(primaryText1) && !TextUtils.isEmpty(fallbackPrimaryText)) {
            this.primaryText = fallbackPrimaryText;
        }
        typedArray.recycle();
    }

    @Override
    public void reset() {

    }
}
