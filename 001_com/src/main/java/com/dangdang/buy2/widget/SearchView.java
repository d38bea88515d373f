/*
 * A search bar built by inflating the view_search layout into this RelativeLayout, with a text
 * field, a clear button and a voice button. The constructor looks up those child views, then wires
 * focus, text, editor-action and clear-click listeners, each created with this view. Callers
 * register a SearchListener and show or hide the clear button, and hideSoftInput closes the
 * keyboard for the text field's window.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchView extends RelativeLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * These four fields are package-private, so any class in this package can read or set them.
     */
    Marker2 marker;
    SearchListener listener;
    InputMethodManager inputMethodManager = null;
    EditText inputEditText;
    private ImageButton clearButton;
    private ImageButton voiceButton;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The input method manager is fetched before inflation; hideSoftInput checks it for null
        // before use.
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Inflating with this as the root attaches the layout's views to this view, so
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_search, this);
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25859, new Class[0], Void.TYPE).isSupported) {
            this.inputEditText = (EditText) this.findViewById(R.id.search_edit_input);
            this.clearButton = (ImageButton) this.findViewById(R.id.del_activate_coupon_num);
            this.voiceButton = (ImageButton) this.findViewById(R.id.voice_btn);
        }
        // Listener wiring comes after the view lookup because it uses inputEditText and
        // clearButton.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25858, new Class[0], Void.TYPE).isSupported) {
            this.inputEditText.setOnFocusChangeListener(new SearchFocusChangeListener(this));
            this.inputEditText.addTextChangedListener(new SearchTextWatcher(this));
            this.inputEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
            this.clearButton.setOnClickListener(new SearchClearClickListener(this));
        }
    }

    void hideSoftInput() {
        if (PatchProxy.proxy(new Object[]{new Integer(0)}, this, patchRedirect, false, 25864, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.inputMethodManager != null) {
            // The text field's window token picks the window whose keyboard is closed; flag 0 asks
            // for no special hide behaviour.
            this.inputMethodManager.hideSoftInputFromWindow(this.inputEditText.getWindowToken(), 0);
        }
    }

    public final void setListener(SearchListener listener) {
        this.listener = listener;
    }

    public final void setClearVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 25860, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // GONE rather than INVISIBLE, so the hidden button takes up no space in the layout.
        this.clearButton.setVisibility(!visible ? View.GONE : View.VISIBLE);
    }

    public interface Marker2 {
    }

    public interface SearchListener {
        void onStateChanged(boolean closed);
    }
}
