/*
 * An AppCompatDialog that places any content view inside a bottom sheet driven by
 * MultilayerNestSheetBehavior. Each setContentView overload sends its content through wrapContent.
 * wrapContent inflates the sheet layout, creates a fresh behavior, registers DialogSheetCallback
 * so that a hidden sheet cancels the dialog, and wires outside clicks, accessibility dismiss and
 * sheet touch consumption. The shared cancelable flag decides whether the sheet is hideable,
 * whether outside taps cancel, and whether dismiss is offered. onCreate stretches the window to
 * full size, and onStart brings back a sheet left hidden.
 */
package com.dangdang.buy2.cart.gesture;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.dangdang.buy2.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MultilayerNestBottomSheetDialog extends AppCompatDialog {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until a setContentView overload runs wrapContent; each later call replaces it with a
     * new behavior.
     */
    private MultilayerNestSheetBehavior<FrameLayout> sheetBehavior;
    /**
     * Package-visible so that OutsideClickListener and DialogAccessibilityDelegate can read it.
     */
    boolean cancelable = true;
    /**
     * Trusted only after touchOutsideLoaded is set, either by setCanceledOnTouchOutside or by
     * shouldCancelOnTouchOutside reading the theme.
     */
    private boolean cancelOnTouchOutside = true;
    private boolean touchOutsideLoaded;
    private MultilayerNestSheetBehavior.SheetCallback sheetCallback = new DialogSheetCallback(this);

    public MultilayerNestBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        // resolveStyle is static, so it can run before the super constructor and turn a theme of 0
        // into a bottom sheet theme.
        super(context, resolveStyle(context, theme));
        // The title feature is removed in the constructor, before any content is set, because
        // window features must be requested before content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private static int resolveStyle(Context context, @StyleRes int style) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Integer.valueOf(style)}, null, patchRedirect, true, 7491, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Example: a theme of 0 whose context theme defines bottomSheetDialogTheme returns that
        // attribute's style. Without that attribute, the light bottom sheet style is used. Any
        // non-zero theme is returned unchanged.
        if (style == 0) {
            TypedValue outValue = new TypedValue();
            // Resolving with references followed makes resourceId point at the final style, not at
            // an intermediate attribute.
            if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
                return outValue.resourceId;
            } else {
                return R.style.Theme_Design_Light_BottomSheetDialog;
            }
        } else {
            return style;
        }
    }

    /**
     * 将布局包裹进底部弹层容器后再设置
     *
     * @param layoutResID 布局 id
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(layoutResID)}, this, patchRedirect, false, 7482, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setContentView(wrapContent(layoutResID, null, null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 7483, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            // On API 21 and later, the translucent status flag is cleared and the window draws the
            // system bar backgrounds itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            // Matching the parent in both directions lets the wrapping layout cover the whole
            // window around the sheet.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void setContentView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7484, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passing 0 as the layout id tells wrapContent to use the given view as it is.
        super.setContentView(wrapContent(0, view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (PatchProxy.proxy(new Object[]{view, params}, this, patchRedirect, false, 7485, new Class[]{View.class, ViewGroup.LayoutParams.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setContentView(wrapContent(0, view, params));
    }

    @Override
    public void setCancelable(boolean cancelable) {
        if (PatchProxy.proxy(new Object[]{cancelable ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 7486, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The base dialog is updated first. The sheet's hideable flag changes only when the value
        // differs and a sheet already exists; otherwise wrapContent applies the stored flag later.
        super.setCancelable(cancelable);
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            if (sheetBehavior != null) {
                sheetBehavior.setHideable(cancelable);
            }
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7487, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // A sheet still hidden from an earlier close is returned to collapsed, so the dialog shows
        // content again when it restarts.
        if (sheetBehavior != null && sheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        if (PatchProxy.proxy(new Object[]{cancel ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 7488, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setCanceledOnTouchOutside(cancel);
        // Allowing outside cancel also makes the dialog cancelable; passing false leaves
        // cancelable as it was.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        cancelOnTouchOutside = cancel;
        // Marking the value as loaded stops shouldCancelOnTouchOutside from replacing this
        // explicit choice with the theme value.
        touchOutsideLoaded = true;
    }

    @NonNull
    public final MultilayerNestSheetBehavior<FrameLayout> getBehavior() {
        return sheetBehavior;
    }

    private View wrapContent(int layoutResId, View view, ViewGroup.LayoutParams params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(layoutResId), view, params}, this, patchRedirect, false, 7489, new Class[]{Integer.TYPE, View.class, ViewGroup.LayoutParams.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Every call builds a new container and behavior, so setting content again replaces the
        // earlier sheet.
        FrameLayout container = (FrameLayout) View.inflate(getContext(), R.layout.multilayer_design_bottom_sheet_dialog, null);
        CoordinatorLayout coordinator = container.findViewById(R.id.coordinator);
        // A layout id is inflated only when no view is given. Inflating against the coordinator
        // with attach set to false builds layout params without adding the view there.
        if (layoutResId != 0 && view == null) {
            view = getLayoutInflater().inflate(layoutResId, coordinator, false);
        }
        FrameLayout bottomSheet = coordinator.findViewById(R.id.design_bottom_sheet);
        sheetBehavior = MultilayerNestSheetBehavior.from(bottomSheet);
        sheetBehavior.setSheetCallback(sheetCallback);
        sheetBehavior.setHideable(cancelable);
        // With no params, addView keeps the view's own layout params or gives it the sheet's
        // defaults.
        if (params == null) {
            bottomSheet.addView(view);
        } else {
            bottomSheet.addView(view, params);
        }
        // We treat the CoordinatorLayout as outside the dialog though it is technically inside
        coordinator.findViewById(R.id.touch_outside).setOnClickListener(new OutsideClickListener(this));
        // Handle accessibility events
        ViewCompat.setAccessibilityDelegate(bottomSheet, new DialogAccessibilityDelegate(this));
        // Touches on the sheet are consumed, so they do not reach the outside area and cancel the
        // dialog.
        bottomSheet.setOnTouchListener(new DialogTouchListener(this));
        return container;
    }

    final boolean shouldCancelOnTouchOutside() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7490, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The theme attribute is read at most once and defaults to true when the theme does not
        // set it; recycle releases the TypedArray after use.
        if (!touchOutsideLoaded) {
            TypedArray a = getContext().obtainStyledAttributes(new int[]{
                    android.R.attr.windowCloseOnTouchOutside});
            cancelOnTouchOutside = a.getBoolean(0, true);
            a.recycle();
            touchOutsideLoaded = true;
        }
        return cancelOnTouchOutside;
    }
}
