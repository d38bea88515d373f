/*
 * A text input with a counter line beneath it, built from a layout resource and configured from
 * the NumberLimitEditView styleable. The constructor reads all attributes before the PatchProxy
 * check, then inflates the layout and sets the background and hint. It then fills the counter line
 * and hands the input to a text watcher and a focus listener created with this view, which can
 * reach the package-visible fields. setLimit later re-splits a limit into maxLength and
 * remainingCount and refreshes the counter message when two or more characters are still needed.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NumberLimitEditView extends RelativeLayout {
    public static ChangeQuickRedirect redirectPatch;

    EditText inputField;

    TextView hintText;

    String hint = "";

    private int backgroundColor = 0;

    int maxLength = -1;

    int remainingCount = 0;

    boolean showCount = false;

    boolean submitted = false;

    boolean editable = true;

    boolean locked = false;

    public NumberLimitEditView(Context context) {
        this(context, null);
    }

    public NumberLimitEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberLimitEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read by their position in the styleable array, so reordering that array
        // changes which value lands in which field.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberLimitEditView);
        backgroundColor = typedArray.getInt(0, backgroundColor);
        remainingCount = typedArray.getInt(3, 0);
        maxLength = typedArray.getInt(2, -1);
        hint = typedArray.getString(1);
        showCount = typedArray.getBoolean(5, false);
        // Without the attribute, editable becomes false, replacing the field's initial true.
        editable = typedArray.getBoolean(4, false);
        typedArray.recycle();

        if (PatchProxy.proxy(new Object[]{context}, this, redirectPatch, false, 25669, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_edit_view_number_hint, this);
        RelativeLayout backLayout = rootView.findViewById(R.id.rl_bac);
        backLayout.setBackgroundColor(backgroundColor);
        inputField = rootView.findViewById(R.id.et_input);

        if (!(TextUtils.isEmpty(hint))) {
            inputField.setHint(hint);
        }

        hintText = rootView.findViewById(R.id.tv_text_number_hint);
        hintText.setVisibility(VISIBLE);
        // With remainingCount 0 or 1, the counter shows maxLength only when showCount is set;
        // otherwise the layout's text is kept. With 2 or more, it shows the message that that many
        // characters are still needed before posting, e.g. remainingCount 3 gives 还差3个字.
        if (remainingCount <= 1) {
            if (this.showCount) {
                hintText.setText(maxLength + "");
            }
        } else {
            hintText.setText("还差" + remainingCount + "个字，才可发表哦");
        }
        inputField.addTextChangedListener(new NumberLimitTextWatcher(this));
        inputField.setOnFocusChangeListener(new NumberLimitFocusListener(this));
    }

    public final void setLimit(int limit) {
        // PatchProxy receives the fixed 5 alongside limit.
        if (PatchProxy.proxy(new Object[]{5, limit}, this, redirectPatch, false, 25670, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 5 is the split point: limit 20 gives maxLength 20 and remainingCount 5, while limit 3
        // gives maxLength 5 and remainingCount 3.
        if (limit > 5) {
            this.maxLength = limit;
            this.remainingCount = 5;
        } else {
            this.maxLength = 5;
            this.remainingCount = limit;
        }
        // Only counts of 2 or more refresh the message; with 0 or 1, the counter line keeps
        // whatever it last showed.
        if (remainingCount > 1) {
            hintText.setText("还差" + remainingCount + "个字，才可发表哦");
            return;
        }
    }

    public final String getInputText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 25671, new Class[0], String.class);
        if (result.isSupported) {
            return ((String) result.result);
        }
        // Leading and trailing whitespace is dropped, so input made only of spaces returns an
        // empty string.
        return inputField.getText().toString().trim();
    }

    public final int getRemainingCount() {
        return remainingCount;
    }

    public final void markSubmitted() {
        submitted = true;
    }

    public final void setHint(String hint) {
       if (PatchProxy.proxy(new Object[]{hint}, this, redirectPatch, false, 25672, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.hint = hint;
        if (!(TextUtils.isEmpty(this.hint))) {
            inputField.setHint(this.hint);
        }
    }

    public final void lock() {
        locked = true;
    }

}
