/*
 * LinearLayout that inflates a text input together with a count label, wires a CharCountWatcher so
 * the label follows every edit, and exposes the typed text through getText. The content is
 * inflated in the constructor, so input and counter are assigned before any text change can reach
 * the watcher.
 */
package com.dangdang.buy2.im.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.im.ImResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class InputCounterLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-visible so CharCountWatcher can write the count into it.
     */
    TextView counter;
    private Context ctx;
    private EditText input;

    public InputCounterLayout(Context context) {
        super(context);
        this.ctx = context;
        View contentView = inflateContent();
        addView(contentView);
    }

    private View inflateContent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13023, new Class[0], View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Inflated with a null parent, so the XML root's own layout params are not applied; the
        // constructor then adds it with addView's defaults.
        View inflate = View.inflate(this.ctx, ImResources.ImLayouts.input_counter, null);
        this.input = (EditText) inflate.findViewById(ImResources.ImIds.et_input);
        this.counter = (TextView) inflate.findViewById(ImResources.ImIds.tv_count);
        this.input.addTextChangedListener(new CharCountWatcher(this));
        return inflate;
    }

    public final String getText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13024, new Class[0], String.class);
        // Returns the current contents as a String; an empty input gives an empty string.
        return proxy.isSupported ? (String) proxy.result : this.input.getText().toString();
    }
}
