/*
 * A collapsible panel for pasting an address: a toggle button shows or hides an area with an
 * EditText plus clear and recognize buttons. The view is its own click listener and text watcher,
 * and every text change copies the input into addressText, which the recognize button passes to
 * the registered listener. updateViews switches the input between an editing state (buttons shown,
 * focus requested, keyboard raised) and a read-only state (cursor and focus off, buttons hidden,
 * listener told editing stopped), then writes any stored text back into the field. Touch, focus
 * and posted work are handled by separate helper classes that are given this view.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class PasteAddressView extends FrameLayout implements TextWatcher , View.OnClickListener {

    /**
     * When this is set and reports support for a method, each guarded method hands its arguments
     * to PatchProxy.accessDispatch and returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Assigned only by the attribute constructor, which is also the only constructor that builds
     * the layout.
     */
    private Context context;

    private EasyTextView openButton;
    private EditText addressInput;
    private TextView clearButton, recognizeButton;
    private View addressLayout;

    /**
     * Package-visible flag that updateViews reads to choose the editing or read-only state; it
     * starts false and is cleared by reset and by collapsing.
     */
    boolean editing;
    /**
     * Holds the latest field text from onTextChanged; it stays null until the first change and
     * becomes "" after the clear button runs.
     */
    private String addressText;
    /**
     * May be null; every call site in this class checks it first.
     */
    OnAddressActionListener listener;

    /**
     * onRecognize may receive null if nothing was ever typed, and this class only ever calls
     * onEditingChanged with false.
     */
    public interface OnAddressActionListener {
        void onAddressReady();
        void onEditingChanged(boolean editing);
        void onRecognize(String addressText);
    }

    public PasteAddressView(Context context) {
        super(context);
    }

    public PasteAddressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 21745, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 21745, new Class[0], Void.TYPE);
            return;
        }
        // The layout is inflated without a parent and then added, so the layout_ attributes on its
        // root are not applied by the inflater.
        View contentView = LayoutInflater.from(context).inflate(R.layout.customize_paste_address_layout, null) ;
        addView(contentView);

        addressLayout = contentView.findViewById(R.id.rl_address_layout);
        openButton = (EasyTextView) contentView.findViewById(R.id.etv_open);
        addressInput = (EditText) contentView.findViewById(R.id.et_address);
        clearButton = (TextView) contentView.findViewById(R.id.tv_clear);
        recognizeButton = (TextView) contentView.findViewById(R.id.tv_recognize);

        openButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        recognizeButton.setOnClickListener(this);
        addressInput.setOnTouchListener(new PasteAddressTouchListener(this));
        addressInput.setOnFocusChangeListener(new PasteAddressFocusListener(this));
        addressInput.addTextChangedListener(this);
        // editing is still false and listener is still null here, so the first pass leaves the
        // field read-only and sends no callback.
        updateViews();
    }

    @Override public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 21746, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 21746, new Class[]{View.class}, Void.TYPE);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The current visibility of addressLayout decides whether this click collapses or expands
        // the panel.
        if (v == openButton){
            if(addressLayout.getVisibility() == View.VISIBLE){
                // Editing is turned off before the layout is hidden, so the buttons are hidden,
                // the field loses focus and the listener hears onEditingChanged(false).
                editing = false ;
                updateViews() ;
                ViewUtils.hide(addressLayout);
                openButton.setIconText(R.string.icon_font_66b);

                DebugLog.logEvent(context, 1032, 6889, "floor=收起");
            }else{
                // Expanding leaves editing as it is, so updateViews only reapplies the current
                // state and restores the text.
                openButton.setIconText(R.string.icon_font_66a);
                ViewUtils.show(addressLayout);
                updateViews() ;

                DebugLog.logEvent(context, 1032, 6889, "floor=展开");
            }
        }else if (v == clearButton){
            // Setting "" fires onTextChanged, which sets addressText to "", so the next
            // updateViews skips restoring the old text.
            addressInput.setText("");

            DebugLog.logEvent(context, 1032, 7031);
        }else if (v == recognizeButton && listener != null){
            listener.onRecognize(addressText);

            DebugLog.logEvent(context, 1032, 7227);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    final void updateViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 21747, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 21747, new Class[0], Void.TYPE);
            return;
        }

        if (editing) {
            ViewUtils.show(clearButton);
            ViewUtils.show(recognizeButton);
            addressInput.setFocusableInTouchMode(true);
            addressInput.setCursorVisible(true);
            addressInput.setFocusable(true);
            // Focus is requested before the posted callback runs and before the keyboard is shown
            // for this field.
            addressInput.requestFocus();
            addressLayout.post(new PasteAddressCallback(this));
            KeyboardUtils.showKeyboard(addressInput, context);
        } else {
            if (listener != null){
                listener.onEditingChanged(false);
            }
            addressInput.setCursorVisible(false);
            addressInput.setFocusable(false);
            ViewUtils.hide(clearButton);
            ViewUtils.hide(recognizeButton);
        }
        // Null or empty text is skipped. For "abc" the field gets "abc" and the cursor moves to
        // index 3; setText also fires onTextChanged, which stores the same value again.
        if (!CommonUtils.isEmptyString(addressText)) {
            addressInput.setText(addressText);
            addressInput.setSelection(addressText.length());
        }
    }

    public final void setListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

    public final View getAddressLayout() {
        return addressLayout;
    }

    public final void reset() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 21748, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 21748, new Class[0], Void.TYPE);
            return;
        }
        // Forces the read-only state, which also sends onEditingChanged(false) when a listener is
        // set.
        this.editing = false;
        updateViews();
    }

    @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (PatchProxy.isSupport(new Object[]{charSequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, patchRedirect, false, 21749, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{charSequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, patchRedirect, false, 21749, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only non-null text replaces addressText, so a null sequence keeps the previous value.
        if (charSequence != null){
            addressText = charSequence.toString();
        }
    }

    @Override public void afterTextChanged(Editable editable) {

    }

}
