/*
 * Compound quantity picker inflated from a layout with add, minus, plus and clear buttons around
 * an EditText. initView attaches input handlers built with this view. Quantity changes flow
 * through setQuantity or refresh, which swap button visibility, write the number into the input
 * and report it to the QuantityChangeListener. The package-private fields let same-package classes
 * read and change the shared quantity, listener and isUpdating state. Button taps can be logged
 * through trackClick, labelled with the prefix.
 */
package com.dangdang.live.viewer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dangdang.core.log.DebugLog;
import com.dangdang.live.LiveResourceIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class QuantityChangeView extends RelativeLayout {
    public static ChangeQuickRedirect patchRedirect;
    private View addButton;
    private View minusButton;
    private View plusButton;
    private View clearButton;
    EditText quantityInput;
    int quantity = 0;
    QuantityChangeListener listener;
    /**
     * While true, refresh leaves the input's text alone, so text typed by the user is not
     * overwritten.
     */
    boolean isUpdating;
    /**
     * Prepended to the button label in trackClick; defaults to empty so the label is logged alone.
     */
    private String prefix = "";

    public QuantityChangeView(Context context) {
        this(context, null);
    }

    public QuantityChangeView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public QuantityChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view, so initView finds the child views through the
        // returned root.
        View view = LayoutInflater.from(context).inflate(LiveResourceIds.LayoutIds.view_quantity_change, this);
        initView(view);
    }

    public final void trackClick(String button) {
        if (PatchProxy.proxy(new Object[]{button}, this, patchRedirect, false, 30888, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getContext() != null) {
            DebugLog.logEventDetailed(getContext(), 21003, 24012, "", "", 0, prefix + button);
        }
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 30887, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        addButton = view.findViewById(LiveResourceIds.LiveIdRes.btn_add);
        minusButton = view.findViewById(LiveResourceIds.LiveIdRes.btn_minus);
        plusButton = view.findViewById(LiveResourceIds.LiveIdRes.btn_plus);
        clearButton = view.findViewById(LiveResourceIds.LiveIdRes.btn_clear);
        quantityInput = (EditText) view.findViewById(LiveResourceIds.LiveIdRes.et_quantity);
        // Starts in the empty state: add shown, minus hidden, matching what refresh does for
        // quantity 0.
        addButton.setVisibility(View.VISIBLE);
        minusButton.setVisibility(View.INVISIBLE);
        addButton.setOnClickListener(new QuantityPlusClickListener(this));
        plusButton.setOnClickListener(new QuantityPlusSimpleClickListener(this));
        clearButton.setOnClickListener(new QuantityMinusClickListener(this));
        quantityInput.setOnTouchListener(new QuantityTouchListener(this));
        quantityInput.addTextChangedListener(new QuantityTextWatcher(this));
        quantityInput.setOnEditorActionListener(new QuantityEditorActionListener(this));
    }

    final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30889, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Zero or negative counts as empty: only add is shown and the keyboard is closed.
        if (quantity <= 0) {
            minusButton.setVisibility(INVISIBLE);
            addButton.setVisibility(VISIBLE);
            toggleKeyboard(quantityInput, true);
        } else {
            minusButton.setVisibility(VISIBLE);
            addButton.setVisibility(GONE);
            // Plus stays enabled up to 99999; at 100000 or above it is disabled.
            plusButton.setEnabled(quantity > 99999 ? false : true);
        }

        // setText would fire the TextWatcher attached in initView, so it is skipped while the
        // input itself is driving the update.
        if (!isUpdating) {
            quantityInput.setText(quantity + "");
            isUpdating = false;
        }
        // The listener is told on every refresh, including ones that set the same value again.
        if (listener != null) {
            listener.onQuantityChanged(quantity);
        }
    }

    public final void setQuantity(int quantity) {
        if (PatchProxy.proxy(new Object[]{quantity}, this, patchRedirect, false, 30890, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.quantity = quantity;
        refresh();
    }

    final void toggleKeyboard(View target, boolean hide) {
        if (PatchProxy.proxy(new Object[]{target, hide ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 30891, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // hide closes the keyboard for the target's window; otherwise it asks the input method to
        // show it for the target.
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hide) {
            manager.hideSoftInputFromWindow(target.getWindowToken(), 0);
        } else {
            manager.showSoftInput(target, 0);
        }
    }


    public final void setListener(QuantityChangeListener listener) {
        this.listener = listener;
    }

    /**
     * refresh calls onQuantityChanged with the new count after the buttons and text are updated.
     */
    public interface QuantityChangeListener {
        void onQuantityChanged(int quantity);

        boolean isEditable();

        void onReset();
    }

}
