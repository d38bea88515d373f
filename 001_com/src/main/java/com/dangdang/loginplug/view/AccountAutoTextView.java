/*
 * Account entry box whose suggestions complete only the part after '@'. Filtering waits until an
 * '@' is typed and filters on the text from the first '@' on. On selection, it keeps what comes
 * before that '@' and appends the chosen suggestion.
 */
package com.dangdang.loginplug.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 下拉框
 *
 */
public class AccountAutoTextView extends AppCompatAutoCompleteTextView {

    public static ChangeQuickRedirect redirector;

    public AccountAutoTextView(Context context) {
        this(context, null);
    }

    public AccountAutoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AccountAutoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean enoughToFilter() {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36549, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Suggestions stay closed until the text contains '@', whatever threshold is set on the
        // view.
        return getText().toString().contains("@");
    }

    @Override // android.widget.AutoCompleteTextView
    public void replaceText(CharSequence text) {
        Object[] args = {text};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 36550, new Class[]{CharSequence.class}, void.class).isSupported) {
            return;
        }
        String current = getText().toString();
        int indexOf = current.indexOf("@");
        if (indexOf != -1) {
            current = current.substring(0, indexOf);
        }
        super.replaceText(current + text);
    }

    @Override // android.widget.AutoCompleteTextView, android.widget.Filterable
    public void performFiltering(CharSequence text, int keyCode) {
        Object[] args = {text, Integer.valueOf(keyCode)};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 36551, new Class[]{CharSequence.class, int.class}, void.class).isSupported) {
            return;
        }
        // The filter sees the '@' and everything after it, so "bob@q" is filtered as "@q". Text
        // with no '@' is filtered as it is.
        int indexOf = text.toString().indexOf("@");
        if (indexOf == -1) {
            super.performFiltering(text, keyCode);
        } else {
            super.performFiltering(text.toString().substring(indexOf), keyCode);
        }
    }
}
