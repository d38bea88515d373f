/*
 * An editable text field that shows a clear icon in its right compound-drawable slot while it
 * holds text, and empties itself when a touch is released over that icon. Text and focus
 * callbacks, both registered on the view itself, set the icon's visibility through one helper.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 带删除按钮的输入框
 */
public class ClearEditText extends EditText implements
        TextWatcher, View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept even while hidden so it can be put back into the right slot; its bounds are set once in
     * the constructor.
     */
    private Drawable clearIcon;
    /**
     * Once false, visibility requests are ignored and the icon keeps its last state.
     */
    private boolean clearEnabled = true;

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // When the redirect reports the call as handled, all icon and listener setup below is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20697, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Index 2 is the right drawable in the left, top, right, bottom array, so an icon given in
        // the layout is reused before the built-in one.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.search_delete_pic_new);
        }
        // setCompoundDrawables draws each drawable with its existing bounds, so the intrinsic size
        // must be applied first.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
                clearIcon.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    /**
     * 抬起时的位置在 EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 <br>
     * 和 EditText的宽度 - 图标到控件右边的间距之间，就算点击了图标，清空输入内容
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20698, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // The right slot is only filled while the icon is visible, so a hidden icon never clears
        // the text.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                boolean isInnerWidth;
                // Only the x position is tested: with width 300, right padding 20 and a 40-pixel
                // icon, a release at x strictly between 240 and 280 clears the text.
                isInnerWidth = (event.getX() > (getWidth() - getPaddingRight() - clearIcon
                        .getIntrinsicWidth())) &&
                        (event.getX() < ((getWidth() - getPaddingRight())));
                if (isInnerWidth) {
                    // Clearing fires onTextChanged with empty text, which hides the icon again.
                    setText("");
                }
            }
        }
        // The event still goes to the default handling, so normal text-field touch behavior runs
        // as well.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{v, hasFocus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 20699, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (hasFocus) {
            // On gaining focus the icon follows the current text; losing focus always hides it.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible 是否显示清除图标
     */
    private void setClearIconVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 20700, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!clearEnabled) {
            return;
        }
        Drawable right = visible ? clearIcon : null;
        // The other three compound drawables are read back and passed through unchanged.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public final void disableClearIcon() {
        clearEnabled = false;
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        if (PatchProxy.proxy(new Object[]{s, start, before, count}, this, changeQuickRedirect, false, 20701, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Runs for every edit, including text set from code, with no focus check.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
