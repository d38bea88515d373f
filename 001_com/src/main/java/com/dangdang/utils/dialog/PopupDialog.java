package com.dangdang.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A centred dialog showing one layout. The layout is inflated at once, so getContentView can be
 * used to find its views; init (or one of its other names) puts it into the window.
 */
public class PopupDialog<T> extends Dialog {

    private final View contentView;
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private boolean initialized;

    public PopupDialog(Context context, int layoutRes) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
    }

    /** Shows a view the caller has already inflated. */
    public PopupDialog(Context context, View view) {
        super(context);
        contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    /** The window width in pixels. */
    public void setWidth(int width) {
        this.width = width;
        if (initialized && getWindow() != null) {
            getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Puts the layout into a title-less, transparent, centred window. */
    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setup() {
        init();
    }

    public void setupDialog() {
        init();
    }

    public void initView() {
        init();
    }

    public void initDialog() {
        init();
    }

    public void initWindow() {
        init();
    }
}
