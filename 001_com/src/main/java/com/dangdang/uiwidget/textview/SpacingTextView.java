/*
 * Widens character spacing by inserting a no-break space after each character but the last, and
 * scaling each space horizontally by a ScaleXSpan. The field text holds the caller's text, and
 * getText returns it without the added spaces. Both setText and setLetterSpacing rebuild the
 * spaced version through applySpacing.
 */
package com.dangdang.uiwidget.textview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpacingTextView extends AppCompatTextView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Custom spacing value that only sets the space scale; it is not passed to the platform's
     * letter spacing.
     */
    private float letterSpacing;
    private CharSequence text;

    public SpacingTextView(Context context) {
        this(context, null);
    }

    public SpacingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpacingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Spacing 0 scales each inserted space to a tenth of its width.
        this.letterSpacing = 0.0f;
        this.text = super.getText();
        applySpacing();
        invalidate();
    }

    @Override // android.widget.TextView
    public float getLetterSpacing() {
        // Returns the stored value that sets the span scale.
        return this.letterSpacing;
    }

    @Override // android.widget.TextView
    public void setLetterSpacing(float letterSpacing) {
        Object[] objArr = {new Float(letterSpacing)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = {Float.TYPE};
        Class cls = Void.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 38542, clsArr, cls).isSupported) {
            return;
        }
        this.letterSpacing = letterSpacing;
        // Rebuilds the spans at once, so the change shows without a new setText.
        applySpacing();
    }

    @Override // android.widget.TextView
    public void setText(CharSequence text, TextView.BufferType type) {
        Object[] objArr = {text, type};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = {CharSequence.class, TextView.BufferType.class};
        Class cls = Void.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 38543, clsArr, cls).isSupported) {
            return;
        }
        // Storing the caller's text first lets applySpacing build from it and lets getText return
        // it unspaced.
        this.text = text;
        applySpacing();
        super.setText(text, type);
    }

    @Override // android.widget.TextView
    public CharSequence getText() {
        return this.text;
    }

    private void applySpacing() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38544, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Null or empty text is set as it is, with no spans.
        if (TextUtils.isEmpty(this.text)) {
            super.setText(this.text, TextView.BufferType.NORMAL);
            return;
        }
        // Insert a no-break space between characters and scale those spaces to set the spacing.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < this.text.length(); i++) {
            // Each character is lowercased as it is copied.
            builder.append(("" + this.text.charAt(i)).toLowerCase());
            if (i + 1 < this.text.length()) {
                builder.append("\u00a0");
            }
        }
        // Example: "Ab" becomes "a", space, "b", which has length 3 and one space at index 1.
        SpannableString finalText = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            int spaceIndex = 1;
            while (spaceIndex < builder.toString().length()) {
                // The scale is (spacing + 1) / 10, so spacing 0 makes each space 0.1 wide and
                // spacing 9 makes it full width.
                finalText.setSpan(new ScaleXSpan((this.letterSpacing + 1.0f) / 10.0f), spaceIndex, spaceIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The spaces sit at every odd index, since each one follows a single copied
                // character.
                spaceIndex += 2;
            }
        }
        super.setText(finalText, TextView.BufferType.SPANNABLE);
    }
}
