/*
 * Draws a row of single-character cells for entering a PIN or password inside a bordered box.
 * Construction reads the styleable attributes first and then builds the views, because the arrays,
 * drawables and sizes it fills are needed when the cells are inflated. The first cell is the
 * editable ImeDelBugFixedEditText from the inflated layout, and the other passwordLength - 1 cells
 * are TextViews with dividers between them. passwordArr holds one string per cell, which
 * getPassword joins, instance state saves and restores, and notifyPasswordComplete reports once
 * the joined text reaches passwordLength characters.
 */
package com.dangdang.buy2.checkout.widget.passwordwidget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.widget.passwordwidget.imebugfixer.ImeDelBugFixedEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GridPasswordView extends LinearLayout  {


    /**
     * Only its first character is drawn for each hidden character, via
     * MaskingPasswordTransformationMethod.
     */
    private String maskChar;

    /**
     * Attribute value: 0 means numeric password input, and 1, 2 and 3 choose text variants in
     * styleTextView.
     */
    private int inputType;
    /**
     * One entry per cell, null for an empty cell; indexed in parallel with textViews.
     */
    String[] passwordArr;
    /**
     * textViews[0] is inputView itself; the remaining entries are the cells added in
     * inflateInputViews.
     */
    TextView textViews[];
    /**
     * Held in sp; replaced when the size attribute is present.
     */
    private int textSize = 16;
    private int dividerWidth;
    private int borderColor;
    private int backgroundColor;
    private Drawable dividerDrawable;
    private Drawable boxDrawable;
    private ColorStateList textColor;
    public ImeDelBugFixedEditText inputView;
    private PasswordTransformationMethod transformationMethod;
    /**
     * These listeners are built from field initialisers, so they exist before any constructor
     * calls init.
     */
    private View.OnClickListener clickListener = new PasswordInputClickListener(this);
    ImeDelBugFixedEditText.DeleteKeyListener deleteListener = new GridPasswordDeleteListener(this);
    private TextWatcher textWatcher = new PasswordTextWatcher(this);
    @Deprecated
    private OnKeyListener keyListener = new PasswordKeyListener(this);
    /**
     * Number of cells, 6 unless the attribute overrides it, and it must be at least 1 because
     * textViews[0] is always assigned.
     */
    int passwordLength;

    public GridPasswordView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * defStyleRes reaches only the superclass; attribute reading uses 0 for it.
     */
    @TargetApi(21)
    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    public static ChangeQuickRedirect patchRedirect;

    // Notifies the listener once every cell has been filled.
    void notifyPasswordComplete() {
if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 10681, new Class[]{}, Void.TYPE).isSupported) {
    return;
}

        if (completeListener != null) {
            String password = getPassword();
            // Empty cells are skipped in the join. Example: with 6 cells and 4 filled, the
            // password has 4 characters and onComplete is not called.
            if (password.length() == passwordLength) {
                completeListener.onComplete(password);
            }
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
if (PatchProxy.proxy(new Object[]{context,attrs,defStyleAttr}, this, patchRedirect, false, 10674, new Class[]{Context.class,AttributeSet.class,int.class}, Void.TYPE).isSupported) {
    return;
}

        // Order matters: readAttributes sets passwordLength and allocates the arrays that
        // initViews fills.
        readAttributes(context, attrs, defStyleAttr);
        initViews(context);

    }


    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
if (PatchProxy.proxy(new Object[]{context,attrs,defStyleAttr}, this, patchRedirect, false, 10675, new Class[]{Context.class,AttributeSet.class,int.class}, Void.TYPE).isSupported) {
    return;
}

        // Must be paired with array.recycle() below.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.gridPasswordView, defStyleAttr, 0);
        textColor = array.getColorStateList(6);
        if (textColor == null) {
            textColor = ColorStateList.valueOf(getResources().getColor(android.R.color.primary_text_light));
        }
        // -1 marks the size as absent. Pixels are divided by scaledDensity because setTextSize
        // takes sp; for example, 48 px at scaledDensity 3.0 gives 16 sp.
        int inputSize = array.getDimensionPixelSize(7, -1);
        if (inputSize != -1) {
            textSize = Math.round(inputSize / context.getResources().getDisplayMetrics().scaledDensity);
        }
        // The same width is used for the divider views and for the stroke of the box.
        dividerWidth = (int)array.getDimension(2, PixelUtils.defaultDividerWidth(getContext()));
        borderColor = array.getColor(1, 0xAA888888);
        backgroundColor = array.getColor(0, -1);
        dividerDrawable = array.getDrawable(1);
        if (dividerDrawable == null) {
            dividerDrawable = new ColorDrawable(borderColor);
        }
        // Must follow the reads of dividerWidth, borderColor and backgroundColor, which
        // createBoxDrawable uses.
        boxDrawable = createBoxDrawable();
        passwordLength = array.getInt(3, 6);
        maskChar = array.getString(4);
        if (TextUtils.isEmpty(maskChar)) {
            maskChar = "●";
        }
        inputType = array.getInt(5, 0);

        array.recycle();
        // Both arrays take their size from passwordLength here, before any cell exists.
        passwordArr = new String[passwordLength];
        textViews = new TextView[passwordLength];
    }

    private void initViews(Context context) {
if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 10676, new Class[]{Context.class}, Void.TYPE).isSupported) {
    return;
}


        // super is called directly because this class's own setBackgroundDrawable ignores every
        // call.
        super.setBackgroundDrawable(boxDrawable);
        // Dividers are separate child views, so LinearLayout's built-in divider drawing is turned
        // off.
        setShowDividers(SHOW_DIVIDER_NONE);
        setOrientation(HORIZONTAL);

        // Must exist before inflateInputViews, since styleTextView applies it to each cell.
        transformationMethod = new MaskingPasswordTransformationMethod(maskChar);
        inflateInputViews(context);

    }

    private void inflateInputViews(Context context) {
if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 10677, new Class[]{Context.class}, Void.TYPE).isSupported) {
    return;
}

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating into this view supplies the first cell, found as R.id.inputView.
        inflater.inflate(R.layout.gridpasswordview, this);
        inputView = (ImeDelBugFixedEditText) findViewById(R.id.inputView);
        inputView.setMaxEms(passwordLength);
        // All typing goes to this one editable cell, so the watcher and delete listener see every
        // change.
        inputView.addTextChangedListener(textWatcher);
        inputView.setDeleteListener(deleteListener);
        styleTextView(inputView);
        inputView.getPaint().setFakeBoldText(true);
        textViews[0] = inputView;



        // Starts at 1 because cell 0 is inputView; each pass adds a divider and then a cell, so 6
        // cells give 5 dividers.
        for (int i = 1; i < passwordLength; i++) {


            // Inflated with a null root, so the layout params are passed to addView explicitly.
            View v = inflater.inflate(R.layout.divider, null);
            LayoutParams params = new LayoutParams(dividerWidth, LayoutParams.MATCH_PARENT);
            v.setBackgroundDrawable(dividerDrawable);
            addView(v, params);
            TextView tv = (TextView) inflater.inflate(R.layout.textview, null);
            styleTextView(tv);
            // Width 0 with weight 1 splits the leftover width evenly among these cells.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tv.getPaint().setFakeBoldText(true);
            textViews[i] = tv;
        }


        // Tapping anywhere on the row runs showKeyboard.
        setOnClickListener(clickListener);

    }

    private void styleTextView(TextView tv) {
if (PatchProxy.proxy(new Object[]{tv}, this, patchRedirect, false, 10678, new Class[]{TextView.class}, Void.TYPE).isSupported) {
    return;
}

        if (textColor != null) {
            tv.setTextColor(textColor);
        }
        tv.setTextSize(textSize);
        // Numeric password input is the default for 0 and for any value other than 1 to 3.
        int t = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        switch (inputType){
            case 1:
                t = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                break;
            case 2:
                t = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                break;
            case 3:
                t = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
                break;
        }
        tv.setInputType(t);
        // Every cell shares one transformation instance, so masking is switched on or off for all
        // of them together.
        tv.setTransformationMethod(transformationMethod);
    }

    private GradientDrawable createBoxDrawable() {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 10679, new Class[]{}, GradientDrawable.class);
if (proxyResult.isSupported) {
    return (GradientDrawable) proxyResult.result;
}

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setStroke(dividerWidth, borderColor);

        return drawable;
    }

    public final void showKeyboard() {
if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 10680, new Class[]{}, Void.TYPE).isSupported) {
    return;
}

        // inputView is made focusable and given focus before showSoftInput targets it.
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * All four background setters do nothing, so the box drawable set in initViews cannot be
     * replaced from XML or code.
     */
    @Override
    public void setBackground(Drawable background) {}
    @Override
    public void setBackgroundDrawable(Drawable background) { }
    @Override
    public void setBackgroundColor(int color) {}


    @Override
    public void setBackgroundResource(int resid) {}



    @Override public Parcelable onSaveInstanceState() {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 10682, new Class[]{}, Parcelable.class);
if (proxyResult.isSupported) {
    return (Parcelable) proxyResult.result;
}

        // The superclass state is nested under instanceState so that onRestoreInstanceState can
        // unwrap it alongside the cell strings.
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putStringArray("passwordArr", passwordArr);
        return bundle;
    }

    @Override public void onRestoreInstanceState(Parcelable state) {
if (PatchProxy.proxy(new Object[]{state}, this, patchRedirect, false, 10683, new Class[]{Parcelable.class}, Void.TYPE).isSupported) {
    return;
}

        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The restored array replaces passwordArr, so its length now bounds the refill loop
            // below.
            passwordArr = (bundle.getStringArray("passwordArr"));
            state = bundle.getParcelable("instanceState");
            // The watcher is detached while the cells are rewritten, so setText on inputView is
            // not treated as typing, and it is reattached afterwards.
            inputView.removeTextChangedListener(textWatcher);
            // Example: a restored {"1","2",null,...} gives origin "12"; the clear empties every
            // cell, then cells 0 and 1 get "1" and "2" back.
            String origin = getPassword();
            // A patch can take over the clear-and-refill step; the watcher is reattached either
            // way.
            if (!PatchProxy.proxy(new Object[]{origin}, this, patchRedirect, false, 10687, new Class[]{String.class}, Void.TYPE).isSupported) {
                clearPassword();
                if (!TextUtils.isEmpty(origin)) {
                    char[] chars = origin.toCharArray();
                    for (int i = 0; i < chars.length; i++) {
                        // Characters beyond the array's length are dropped.
                        if (i < passwordArr.length) {
                            passwordArr[i] = chars[i] + "";
                            textViews[i].setText(passwordArr[i]);
                        }
                    }
                }
            }
            inputView.addTextChangedListener(textWatcher);
        }
        // A state that is not a Bundle goes straight to the superclass.
        super.onRestoreInstanceState(state);
    }


    final String getPassword() {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 10685, new Class[]{}, String.class);
if (proxyResult.isSupported) {
    return (String) proxyResult.result;
}

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < passwordArr.length; i++) {

            // Null cells are skipped, so the result can be shorter than passwordLength.
            if (passwordArr[i] != null) {
                sb.append(passwordArr[i]);
            }
        }
        return sb.toString();

    }


    public final void clearPassword() {
if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 10686, new Class[]{}, Void.TYPE).isSupported) {
    return;
}

        // textViews must be at least as long as passwordArr, since both are indexed together.
        for (int i = 0 ; i < passwordArr.length; i++) {
            passwordArr[i] = null;
            textViews[i].setText(null);
        }

    }

    public final void togglePasswordVisibility() {
if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 10689, new Class[]{}, Void.TYPE).isSupported) {
    return;
}

        // Visibility is read from the first cell and applied to every cell, which keeps them in
        // step.
        boolean visible = isPasswordVisible();
        setPasswordVisibility(!visible);

    }



    private boolean isPasswordVisible() {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 10690, new Class[]{}, boolean.class);
if (proxyResult.isSupported) {
    return (boolean) proxyResult.result;
}

        // A null transformation means the characters are shown as typed.
        return textViews[0].getTransformationMethod() == null;

    }


    private void setPasswordVisibility(boolean visible) {
// The boolean is boxed as a Byte for the patch proxy's argument array.
if (PatchProxy.proxy(new Object[]{new Byte(visible?(byte)1:(byte) 0)}, this, patchRedirect, false, 10688, new Class[]{boolean.class}, Void.TYPE).isSupported) {
    return;
}

        TextView[] views = textViews;
        for (TextView textView : views) {
            textView.setTransformationMethod(visible ? null : transformationMethod);
            // Only the editable cell has a cursor, and it is moved to the end of its text after
            // the switch.
            if (textView instanceof EditText) {
                ((EditText)textView).setSelection(((EditText)textView).getText().length());
            }
        }
    }


    public final void setOnPasswordCompleteListener(OnPasswordCompleteListener listener) {
        this.completeListener = listener;
    }

    /**
     * Null until set; notifyPasswordComplete does nothing while it is null.
     */
    OnPasswordCompleteListener completeListener;


    /**
     * onComplete receives the joined password, whose length equals passwordLength.
     */
    public static interface OnPasswordCompleteListener {


        void onComplete(String pwd);
    }



}
