/*
 * Builds and shows a centred modal dialog from one inflated layout with an optional header, title,
 * message line, caller-supplied content view and up to three bottom buttons. CommonDialogBuilder
 * collects settings through chained setters, many of them aliases of one another, and create()
 * applies them all to freshly inflated views in one pass, hiding the header, title and each button
 * when left unset. show2() calls create(), makes the window transparent and full-screen, then
 * shows it. The button listener classes in this package read the builder's listener fields at
 * click time and dismiss the dialog afterwards. CommonDialog itself shows only while its context
 * is a live Activity and dismisses only while showing, so late calls do nothing.
 */
package com.dangdang.core.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.WidgetResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Dialog that keeps the Context it was built with, so that show() can check at call time whether
 * that Context is an Activity that is still running.
 */
public class CommonDialog extends Dialog {
    /**
     * Checked by PatchProxy.proxy at the start of several methods here and in the builder; when
     * the proxy reports isSupported, the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private Context context;

    /**
     * Dialog wraps the given Context in a theme wrapper, so the original is kept in this field for
     * the Activity check in show().
     */
    public CommonDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Adds nothing beyond the PatchProxy check; all view setup happens in the builder's create()
     * before the dialog is shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 25166, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows only when the stored context is an Activity that is not finishing. With any other
     * Context, such as an application context, or with a finishing Activity, the call quietly does
     * nothing, so isShowing() can still be false afterwards.
     */
    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25167, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            super.show();
        }
    }

    /**
     * Dismisses only while showing. When a button's own callback has already dismissed the dialog,
     * the dismiss that the button listener makes next therefore does nothing.
     */
    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25168, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isShowing()) {
            super.dismiss();
        }
    }

    /** Sets the window width, e.g. -1 (MATCH_PARENT) for a full-width dialog. */
    public CommonDialog setWidth(int width) {
        // getWindow() can be null; then nothing changes, but the dialog is still returned for
        // chaining. Calling this after show2() replaces the MATCH_PARENT width that show2() set.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = width;
            window.setAttributes(attributes);
        }
        return this;
    }

    /**
     * Alias of setWidth; the argument is a window width, not a style resource.
     */
    public CommonDialog setStyle(int width) {
        return setWidth(width);
    }

    /**
     * Setters only store values and return this; nothing is inflated, resolved or validated until
     * create(), which reads every field in one pass.
     */
    public static class CommonDialogBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Package-private so that the Positive, Negative and NeutralButtonListener classes can
         * read them when a button is clicked. A null listener makes create() attach no click
         * handler, so that button then does nothing when tapped.
         */
        DialogInterface.OnClickListener negativeListener;
        DialogInterface.OnClickListener neutralListener;
        DialogInterface.OnClickListener positiveListener;
        /**
         * Pixel values for the root view's padding. -1 keeps the padding the inflated layout
         * already has on that side; any value of 0 or more replaces it, so 0 removes that side's
         * padding.
         */
        private int paddingBottom = -1;
        private int paddingLeft = -1;
        private int paddingRight = -1;
        private int paddingTop = -1;
        /**
         * -1 leaves dialog_margin_view's margins untouched; 0 or more sets its left and right
         * margins to this value and its top and bottom margins to 0.
         */
        private int horizontalMargin = -1;
        /**
         * Only values of 0 or more are passed to addRule on the content wrapper's RelativeLayout
         * params; -1 adds no rule.
         */
        private int layoutRule = -1;
        /**
         * For the header, title, message and button styling fields below, an int of 0 or a float
         * of 0.0f means keep what the layout defines. create() applies only non-zero values, so a
         * colour value of 0 (fully transparent) is treated as unset. Sizes are applied in sp.
         */
        private int headerBackground;
        private int headerHeight;
        private int headerIcon;
        private int headerTextColor;
        private float headerTextSize;
        private boolean negativeBold;
        /**
         * Two-button backgrounds start at these drawable defaults. create() resets any that are 0
         * back to the default and uses them only when exactly two buttons are visible.
         */
        private int negativeBackground = WidgetResources.drawable.base_dialog_right_bg_red_shape;
        private String negativeText;
        private int negativeTextColor;
        private int neutralBackground = WidgetResources.drawable.base_dialog_middle_bg_red_shape;
        private int neutralTextColor;
        private int positiveBackground = WidgetResources.drawable.base_dialog_left_bg_red_shape_red;
        private boolean positiveBold;
        private String positiveText;
        private int positiveTextColor;
        private boolean titleBold;
        private String title;
        private int titleColor;
        private float titleTextSize;
        private Context context;
        private float buttonTextSize;
        private View customView;
        private View contentView;
        private EditText editText;
        private String neutralText;
        private String headerText;
        private CharSequence message;
        private int messageColor;
        private float messageTextSize;
        private boolean messageBold;
        /**
         * -1 keeps the title's top margin from the layout; 0 or more replaces it, but only when
         * the title's layout params support margins.
         */
        private int titleMargin = -1;
        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnCancelListener cancelListener;
        /**
         * Both default to true. create() installs the tap-outside dismiss handler only when both
         * are still true.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        /**
         * Applied by create() only when it is a positive resource id.
         */
        private int animationStyle = WidgetResources.style.no_animation;

        public CommonDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Values are applied to layout_dialog_root in create(); pass -1 for any side to keep that
         * side's padding from the layout.
         */
        public final CommonDialogBuilder setPadding(int left, int top, int right, int bottom) {
            this.paddingLeft = left;
            this.paddingTop = top;
            this.paddingRight = right;
            this.paddingBottom = bottom;
            return this;
        }

        public final CommonDialogBuilder setHorizontalMargin(int margin) {
            this.horizontalMargin = margin;
            return this;
        }

        public final CommonDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Looks up the text now, through the builder's context, and stores it in title; a later
         * setTitle or hideTitle replaces it.
         */
        public final CommonDialogBuilder setTitleResource(int titleId) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{titleId}, this, changeQuickRedirect, false, 25169, new Class[]{Integer.TYPE}, CommonDialogBuilder.class);
            if (result.isSupported) {
                return (CommonDialogBuilder) result.result;
            }
            this.title = (String) this.context.getText(titleId);
            return this;
        }

        public final CommonDialogBuilder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public final CommonDialogBuilder setTitleSize(float size) {
            this.titleTextSize = size;
            return this;
        }

        public final CommonDialogBuilder setTitleBold() {
            this.titleBold = true;
            return this;
        }

        /**
         * Fills the header with a fixed string resource. create() shows the header strip only when
         * the header text is non-empty.
         */
        public final CommonDialogBuilder setHeaderTextDefault() {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(R.string.browse_clear_this)}, this, changeQuickRedirect, false, 25170, new Class[]{Integer.TYPE}, CommonDialogBuilder.class);
            if (result.isSupported) {
                return (CommonDialogBuilder) result.result;
            }
            this.headerText = (String) this.context.getText(R.string.browse_clear_this);
            return this;
        }

        public final CommonDialogBuilder setHeaderText(String headerText) {
            this.headerText = headerText;
            return this;
        }

        public final CommonDialogBuilder setHeaderTextSize(float textSize) {
            this.headerTextSize = textSize;
            return this;
        }

        public final CommonDialogBuilder setHeaderTextColor(int textColor) {
            this.headerTextColor = textColor;
            return this;
        }

        /**
         * When set, create() uses this view as the dialog's whole content in place of the inflated
         * layout. The title, message, buttons and tap-outside handler configured on this builder
         * are then not shown.
         */
        public final CommonDialogBuilder setCustomView(View v) {
            this.customView = v;
            return this;
        }

        /**
         * Unlike setCustomView, this keeps the inflated layout and inserts the view into it, below
         * any message line.
         */
        public final CommonDialogBuilder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public final CommonDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public final CommonDialogBuilder setPositiveBold() {
            this.positiveBold = true;
            return this;
        }

        /**
         * Resolves textId now. A non-null text is what makes create() show the button, even when
         * the listener is null.
         */
        public final CommonDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(textId), listener}, this, changeQuickRedirect, false, 25171, new Class[]{Integer.TYPE, DialogInterface.OnClickListener.class}, CommonDialogBuilder.class);
            if (result.isSupported) {
                return (CommonDialogBuilder) result.result;
            }
            this.positiveText = (String) this.context.getText(textId);
            this.positiveListener = listener;
            return this;
        }

        /**
         * An empty string still shows the button, because create() tests the text against null
         * only.
         */
        public final CommonDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public final CommonDialogBuilder setPositiveTextColor(int textColor) {
            this.positiveTextColor = textColor;
            return this;
        }

        /**
         * Sets the positive button's two-button background to base_dialog_right_bg_red_shape from
         * R. It is visible only when exactly two buttons show.
         */
        public final CommonDialogBuilder setPositiveBackground() {
            this.positiveBackground = R.drawable.base_dialog_right_bg_red_shape;
            return this;
        }

        public final CommonDialogBuilder setNegativeBold() {
            this.negativeBold = true;
            return this;
        }

        public final CommonDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(textId), listener}, this, changeQuickRedirect, false, 25172, new Class[]{Integer.TYPE, DialogInterface.OnClickListener.class}, CommonDialogBuilder.class);
            if (result.isSupported) {
                return (CommonDialogBuilder) result.result;
            }
            this.negativeText = (String) this.context.getText(textId);
            this.negativeListener = listener;
            return this;
        }

        public final CommonDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public final CommonDialogBuilder setNegativeTextColor(int textColor) {
            this.negativeTextColor = textColor;
            return this;
        }

        /**
         * Fixes the text size of all three buttons at 15sp. The float overload sets any size, and
         * 0 there keeps the layout's size.
         */
        public final CommonDialogBuilder setButtonTextSize() {
            this.buttonTextSize = 15.0f;
            return this;
        }

        /**
         * The neutral button has only a String overload; a non-null text shows it.
         */
        public final CommonDialogBuilder setNeutralButton(String text, DialogInterface.OnClickListener listener) {
            this.neutralText = text;
            this.neutralListener = listener;
            return this;
        }

        /**
         * Passed to the dialog in create(). false also stops create() from installing the
         * tap-outside handler, whatever setCanceledOnTouchOutside says.
         */
        public final CommonDialogBuilder setCancelable(boolean cancelable2) {
            cancelable = cancelable2;
            return this;
        }

        public final CommonDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside2) {
            canceledOnTouchOutside = canceledOnTouchOutside2;
            return this;
        }

        /**
         * A null or empty message adds no message line in create().
         */
        public final CommonDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * getText returns a CharSequence, so styled text from the resource is kept as it is.
         */
        public final CommonDialogBuilder setMessage(int messageId) {
            this.message = this.context.getText(messageId);
            return this;
        }

        public final CommonDialogBuilder setMessageColor(int color) {
            this.messageColor = color;
            return this;
        }

        public final CommonDialogBuilder setMessageTextColor(int color) {
            return setMessageColor(color);
        }

        /**
         * Despite the general name, this sets only the message line's colour, not the title's or
         * the buttons'.
         */
        public final CommonDialogBuilder setTextColor(int color) {
            return setMessageColor(color);
        }

        public final CommonDialogBuilder setMessageSize(float size) {
            this.messageTextSize = size;
            return this;
        }

        public final CommonDialogBuilder setMessageTextSize(float size) {
            return setMessageSize(size);
        }

        /**
         * Sets only the message line's text size, in sp.
         */
        public final CommonDialogBuilder setTextSize(float size) {
            return setMessageSize(size);
        }

        /**
         * Bolds only the message line; the title and the buttons have their own bold setters.
         */
        public final CommonDialogBuilder setBold(boolean bold) {
            this.messageBold = bold;
            return this;
        }

        public final CommonDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /**
         * A null title makes create() set the title view GONE; a later setTitle shows it again.
         */
        public final CommonDialogBuilder hideTitle() {
            this.title = null;
            return this;
        }

        public final CommonDialogBuilder setTitleMargin(int margin) {
            this.titleMargin = margin;
            return this;
        }

        public final CommonDialogBuilder setContentPadding(int left, int top, int right, int bottom) {
            return setPadding(left, top, right, bottom);
        }

        public final CommonDialogBuilder setNotCancelable() {
            return setCancelable(false);
        }

        /** The left button is the positive one, the right button the negative one (see create()). */
        public final CommonDialogBuilder setLeftButton(String text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(text, listener);
        }

        public final CommonDialogBuilder setLeftButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(textId, listener);
        }

        public final CommonDialogBuilder setRightButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(textId, listener);
        }

        public final CommonDialogBuilder setLeftButtonText(String text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(text, listener);
        }

        public final CommonDialogBuilder setRightButton(String text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(text, listener);
        }

        public final CommonDialogBuilder setRightButtonText(String text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(text, listener);
        }

        public final CommonDialogBuilder setPositiveColor(int color) {
            return setPositiveTextColor(color);
        }

        public final CommonDialogBuilder setPositiveButtonColor(int color) {
            return setPositiveTextColor(color);
        }

        public final CommonDialogBuilder setLeftButtonColor(int color) {
            return setPositiveTextColor(color);
        }

        public final CommonDialogBuilder setLeftButtonTextColor(int color) {
            return setPositiveTextColor(color);
        }

        public final CommonDialogBuilder setNegativeColor(int color) {
            return setNegativeTextColor(color);
        }

        public final CommonDialogBuilder setNegativeButtonColor(int color) {
            return setNegativeTextColor(color);
        }

        public final CommonDialogBuilder setRightButtonColor(int color) {
            return setNegativeTextColor(color);
        }

        public final CommonDialogBuilder setRightButtonTextColor(int color) {
            return setNegativeTextColor(color);
        }

        /**
         * Sets one text colour for all three buttons. A later setPositiveTextColor or
         * setNegativeTextColor overrides it for that button, since only the last write to each
         * field counts.
         */
        public final CommonDialogBuilder setButtonColor(int color) {
            this.positiveTextColor = color;
            this.negativeTextColor = color;
            this.neutralTextColor = color;
            return this;
        }

        public final CommonDialogBuilder setButtonTextColor(int color) {
            return setButtonColor(color);
        }

        public final CommonDialogBuilder setButtonTextSize(float size) {
            this.buttonTextSize = size;
            return this;
        }

        /**
         * Makes only the positive button's text bold; its colour and background stay as they are.
         */
        public final CommonDialogBuilder applyPositiveStyle() {
            return setPositiveBold();
        }

        public final CommonDialogBuilder applyNegativeStyle() {
            return setNegativeBold();
        }

        /** Same as setButtonTextSize(): 15sp buttons. */
        public final CommonDialogBuilder applyStyle() {
            return setButtonTextSize();
        }

        public final CommonDialogBuilder applyCustomStyle() {
            return setButtonTextSize();
        }

        public final CommonDialogBuilder useCustomStyle() {
            return setButtonTextSize();
        }

        /**
         * Like applyStyle, this only sets the 15sp button text size; it builds and shows nothing.
         */
        public final CommonDialogBuilder setup() {
            return setButtonTextSize();
        }

        public final CommonDialogBuilder prepare() {
            return setButtonTextSize();
        }

        /** Shows only the positive button. */
        public final CommonDialogBuilder setSingleButton() {
            this.negativeText = null;
            this.neutralText = null;
            return this;
        }

        /**
         * Creates, styles and shows in one call through show2(), and returns null when the context
         * is not a running Activity.
         */
        public final CommonDialog show() {
            return show2();
        }

        public final CommonDialog showDialog() {
            return show2();
        }

        /** The header of the browsing-history delete dialog. */
        public final CommonDialogBuilder asDeleteConfirm() {
            return setHeaderTextDefault();
        }

        public final CommonDialogBuilder setView(View v) {
            return setContentView(v);
        }

        /** Only the left and right margins apply; create() keeps top and bottom at zero. */
        public final CommonDialogBuilder setMargins(int left, int top, int right, int bottom) {
            return setHorizontalMargin(left);
        }

        public final void showInput() {
            showInputView();
        }

        public final EditText getInputView() {
            return getEditText();
        }

        /**
         * editText is assigned only in create(), so call this after create() or show2(). Each
         * create() rebinds it to the input field of the newest dialog.
         */
        public final void showInputView() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25174, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            this.editText.setVisibility(View.VISIBLE);
        }

        /**
         * Returns null until create() has run; after that it returns the input field of the most
         * recently created dialog.
         */
        public final EditText getEditText() {
            return this.editText;
        }

        /**
         * Has the same precondition as showInputView: a prior create() must have assigned
         * editText.
         */
        public final void setInputText(String text) {
            if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 25175, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            this.editText.setText(text);
        }

        /**
         * Returns null, with nothing created, when the context is not an Activity or is finishing,
         * so callers must check the result before using it.
         */
        public final CommonDialog show2() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25176, new Class[0], CommonDialog.class);
            if (result.isSupported) {
                return (CommonDialog) result.result;
            }
            CommonDialog dialog = null;
            if (this.context instanceof Activity && !((Activity) this.context).isFinishing()) {
                dialog = create();
                // Full-screen, transparent, centered dialog window
                if (!PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 25178, new Class[]{Dialog.class}, Void.TYPE).isSupported) {
                    // A transparent window of MATCH_PARENT size lets the inflated layout fill the
                    // screen. A tap anywhere outside layout_dialog_root then lands on layout,
                    // whose click handler from create() does the tap-outside dismissal.
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.gravity = Gravity.CENTER;
                    attributes.x = 0;
                    attributes.y = 0;
                    attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    window.setAttributes(attributes);
                }
                // CommonDialog.show() repeats the Activity check, so this call can still leave the
                // returned dialog unshown.
                dialog.show();
            }
            return dialog;
        }

        /**
         * Inflates a fresh layout and a new CommonDialog on every call, applies the stored
         * settings section by section (window, margin and padding, header, message and content,
         * title, buttons, dividers, backgrounds, listeners), and returns the dialog without
         * showing it.
         */
        public final CommonDialog create() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25177, new Class[0], CommonDialog.class);
            if (result.isSupported) {
                return (CommonDialog) result.result;
            }
            // The layout is inflated with no parent, so the root element's layout attributes from
            // XML are not applied here.
            View layout = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(WidgetResources.layout.commsum_ui_common_dialog, null);
            // Rebinds editText to this inflation's input field, replacing any field from an
            // earlier create().
            this.editText = (EditText) layout.findViewById(WidgetResources.id.inputEt);
            CommonDialog commonDialog = new CommonDialog(this.context);
            commonDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            commonDialog.setCancelable(cancelable);
            Window window = commonDialog.getWindow();
            if (window != null) {
                // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before
                // setContentView at the end of this method, because the window rejects feature
                // requests once content is set.
                window.requestFeature(1);
                if (this.animationStyle > 0) {
                    window.setWindowAnimations(this.animationStyle);
                }
            }
            // Example: horizontalMargin 30 gives dialog_margin_view margins of 30, 0, 30, 0. The
            // cast requires that view's params to be LinearLayout params.
            if (this.horizontalMargin >= 0) {
                LinearLayout v = (LinearLayout) layout.findViewById(WidgetResources.id.dialog_margin_view);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
                params.setMargins(this.horizontalMargin, 0, this.horizontalMargin, 0);
                v.setLayoutParams(params);
            }
            RelativeLayout v2 = (RelativeLayout) layout.findViewById(WidgetResources.id.layout_dialog_root);
            // Each side falls back to the inflated padding when its field is negative. For
            // example, setPadding(24, -1, 24, -1) sets left and right to 24 and keeps top and
            // bottom from the layout.
            v2.setPadding(this.paddingLeft >= 0 ? this.paddingLeft : v2.getPaddingLeft(), this.paddingTop >= 0 ? this.paddingTop : v2.getPaddingTop(), this.paddingRight >= 0 ? this.paddingRight : v2.getPaddingRight(), this.paddingBottom >= 0 ? this.paddingBottom : v2.getPaddingBottom());
            // Shared params for contentView: full width, with a height that fits its content.
            LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout splitWrapper = (LinearLayout) layout.findViewById(WidgetResources.id.layout_dialog_top_split_wrapper);
            if (this.layoutRule >= 0) {
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) splitWrapper.getLayoutParams();
                params2.addRule(this.layoutRule);
                splitWrapper.setLayoutParams(params2);
            }
            LinearLayout headerWrapper = (LinearLayout) layout.findViewById(WidgetResources.id.layout_dialog_top_wrapper);
            // The header strip shows only for non-empty headerText. Its icon, height and
            // background are applied only inside this branch, so they have no effect without
            // header text.
            if (!TextUtils.isEmpty(this.headerText)) {
                headerWrapper.setVisibility(View.VISIBLE);
                TextView headerView = (TextView) layout.findViewById(WidgetResources.id.dialog_header);
                headerView.setText(this.headerText);
                if (0.0f != this.headerTextSize) {
                    headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.headerTextSize);
                }
                if (this.headerTextColor != 0) {
                    headerView.setTextColor(this.headerTextColor);
                }
                if (this.headerIcon != 0) {
                    ImageView headerImg = (ImageView) layout.findViewById(WidgetResources.id.dialog_header_icon);
                    headerImg.setVisibility(View.VISIBLE);
                    headerImg.setImageResource(this.headerIcon);
                }
                if (this.headerHeight != 0) {
                    LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) headerWrapper.getLayoutParams();
                    params3.height = this.headerHeight;
                    headerWrapper.setLayoutParams(params3);
                }
                if (this.headerBackground != 0) {
                    headerWrapper.setBackgroundResource(this.headerBackground);
                }
            } else {
                headerWrapper.setVisibility(View.GONE);
            }
            // contentView is added to the newly inflated layout, alongside the title and buttons.
            // A second create() with the same view fails because the view already has a parent.
            // The message, when set, is a text line in the same place as contentView, above it.
            if (!TextUtils.isEmpty(this.message)) {
                // A new TextView is built on each create() and centred. Colour, sp size and bold
                // are applied only when set to a non-zero value or true.
                TextView messageView = new TextView(this.context);
                messageView.setGravity(Gravity.CENTER);
                messageView.setText(this.message);
                if (this.messageColor != 0) {
                    messageView.setTextColor(this.messageColor);
                }
                if (0.0f != this.messageTextSize) {
                    messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.messageTextSize);
                }
                if (this.messageBold) {
                    // Style 1 is Typeface.BOLD.
                    messageView.setTypeface(Typeface.defaultFromStyle(1));
                }
                splitWrapper.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (this.contentView != null) {
                splitWrapper.addView(this.contentView, margin);
            }
            TextView titleView = (TextView) layout.findViewById(WidgetResources.id.title);
            // An empty or null title hides the title view; the title styling fields are applied
            // only when a title is shown.
            if (!TextUtils.isEmpty(this.title)) {
                if (this.titleColor != 0) {
                    titleView.setTextColor(this.titleColor);
                }
                if (0.0f != this.titleTextSize) {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.titleTextSize);
                }
                if (this.titleBold) {
                    titleView.setTypeface(Typeface.defaultFromStyle(1));
                }
                titleView.setText(this.title);
                titleView.setVisibility(View.VISIBLE);
                // The top margin is written into the title's existing params object in place. It
                // is skipped when titleMargin is -1 or when the params carry no margins.
                if (this.titleMargin >= 0 && titleView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) titleView.getLayoutParams()).topMargin = this.titleMargin;
                }
            } else {
                titleView.setVisibility(View.GONE);
            }
            TextView positiveButton = (TextView) layout.findViewById(WidgetResources.id.bottom_positive_btn);
            // A button shows whenever its text is non-null, including an empty string. It gets a
            // click handler only when its listener is non-null, so a button with text but no
            // listener neither calls back nor dismisses.
            if (this.positiveText != null) {
                positiveButton.setText(this.positiveText);
                if (this.positiveTextColor != 0) {
                    positiveButton.setTextColor(this.positiveTextColor);
                }
                // A zero background is reset to the default and stored back into the builder, so
                // the field keeps that value for later create() calls.
                if (this.positiveBackground == 0) {
                    this.positiveBackground = WidgetResources.drawable.base_dialog_left_bg_red_shape_red;
                }
                if (this.positiveBold) {
                    positiveButton.setTypeface(Typeface.defaultFromStyle(1));
                }
                if (this.buttonTextSize != 0.0f) {
                    positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.buttonTextSize);
                }
                if (this.positiveListener != null) {
                    // PositiveButtonListener reads builder.positiveListener when the button is
                    // clicked, not now. A later setPositiveButton on this builder therefore
                    // changes what an already created dialog calls.
                    positiveButton.setOnClickListener(new PositiveButtonListener(this, commonDialog));
                }
            } else {
                positiveButton.setVisibility(View.GONE);
            }
            TextView negativeButton = (TextView) layout.findViewById(WidgetResources.id.bottom_negative_btn);
            if (this.negativeText != null) {
                negativeButton.setText(this.negativeText);
                if (this.negativeTextColor != 0) {
                    negativeButton.setTextColor(this.negativeTextColor);
                }
                if (this.negativeBackground == 0) {
                    this.negativeBackground = WidgetResources.drawable.base_dialog_right_bg_red_shape;
                }
                if (this.negativeBold) {
                    negativeButton.setTypeface(Typeface.defaultFromStyle(1));
                }
                if (this.buttonTextSize != 0.0f) {
                    negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.buttonTextSize);
                }
                if (this.negativeListener != null) {
                    negativeButton.setOnClickListener(new NegativeButtonListener(this, commonDialog));
                }
            } else {
                negativeButton.setVisibility(View.GONE);
            }
            TextView neutralButton = (TextView) layout.findViewById(WidgetResources.id.bottom_neutral_btn);
            // The neutral button has no bold option; otherwise it follows the same rules as the
            // positive one.
            if (this.neutralText != null) {
                neutralButton.setText(this.neutralText);
                if (this.neutralTextColor != 0) {
                    neutralButton.setTextColor(this.neutralTextColor);
                }
                if (this.neutralBackground == 0) {
                    this.neutralBackground = WidgetResources.drawable.base_dialog_middle_bg_red_shape;
                }
                if (this.buttonTextSize != 0.0f) {
                    neutralButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.buttonTextSize);
                }
                if (this.neutralListener != null) {
                    neutralButton.setOnClickListener(new NeutralButtonListener(this, commonDialog));
                }
            } else {
                neutralButton.setVisibility(View.GONE);
            }
            // Divider rules, traced through the branches below: all three buttons show line_1 and
            // line_2; negative with positive, or negative with neutral, shows only line_1; neutral
            // with positive shows only line_2; a single button or none shows neither line.
            View line_1 = layout.findViewById(WidgetResources.id.line_1);
            View line_2 = layout.findViewById(WidgetResources.id.line_2);
            if (negativeButton.getVisibility() == View.VISIBLE && neutralButton.getVisibility() == View.VISIBLE && positiveButton.getVisibility() == View.VISIBLE) {
                line_1.setVisibility(View.VISIBLE);
                line_2.setVisibility(View.VISIBLE);
            } else {
                if (negativeButton.getVisibility() == View.VISIBLE && (neutralButton.getVisibility() == View.VISIBLE || positiveButton.getVisibility() == View.VISIBLE)) {
                    line_1.setVisibility(View.VISIBLE);
                } else {
                    line_1.setVisibility(View.GONE);
                }
                // line_2 stays hidden whenever line_1 already separates two buttons, so two
                // visible buttons never get two dividers.
                if (positiveButton.getVisibility() != View.VISIBLE || (negativeButton.getVisibility() != View.VISIBLE && neutralButton.getVisibility() != View.VISIBLE)) {
                    line_2.setVisibility(View.GONE);
                } else if (line_1.getVisibility() != View.VISIBLE) {
                    line_2.setVisibility(View.VISIBLE);
                } else {
                    line_2.setVisibility(View.GONE);
                }
            }
            // Backgrounds depend on which buttons are visible. Three get fixed right, middle and
            // left drawables, and exactly one gives all three views base_dialog_bg_box1. Two use
            // the stored negativeBackground and positiveBackground as in the branches below. With
            // none visible, no branch matches and the layout's own backgrounds stay.
            if (neutralButton.getVisibility() == View.VISIBLE && negativeButton.getVisibility() == View.VISIBLE && positiveButton.getVisibility() == View.VISIBLE) {
                negativeButton.setBackgroundResource(WidgetResources.drawable.base_dialog_right_bg_red_shape);
                neutralButton.setBackgroundResource(WidgetResources.drawable.base_dialog_middle_bg_red_shape);
                positiveButton.setBackgroundResource(WidgetResources.drawable.base_dialog_left_bg_red_shape_red);
            } else if ((neutralButton.getVisibility() == View.VISIBLE && negativeButton.getVisibility() == View.GONE && positiveButton.getVisibility() == View.GONE) || ((neutralButton.getVisibility() == View.GONE && negativeButton.getVisibility() == View.VISIBLE && positiveButton.getVisibility() == View.GONE) || (neutralButton.getVisibility() == View.GONE && negativeButton.getVisibility() == View.GONE && positiveButton.getVisibility() == View.VISIBLE))) {
                neutralButton.setBackgroundResource(WidgetResources.drawable.base_dialog_bg_box1);
                negativeButton.setBackgroundResource(WidgetResources.drawable.base_dialog_bg_box1);
                positiveButton.setBackgroundResource(WidgetResources.drawable.base_dialog_bg_box1);
            } else if (neutralButton.getVisibility() == View.VISIBLE && negativeButton.getVisibility() == View.VISIBLE && positiveButton.getVisibility() == View.GONE) {
                // Neutral with negative: the neutral button takes positiveBackground.
                negativeButton.setBackgroundResource(this.negativeBackground);
                neutralButton.setBackgroundResource(this.positiveBackground);
            } else if (neutralButton.getVisibility() == View.VISIBLE && negativeButton.getVisibility() == View.GONE && positiveButton.getVisibility() == View.VISIBLE) {
                // Neutral with positive: the neutral button takes negativeBackground.
                neutralButton.setBackgroundResource(this.negativeBackground);
                positiveButton.setBackgroundResource(this.positiveBackground);
            } else if (neutralButton.getVisibility() == View.GONE && negativeButton.getVisibility() == View.VISIBLE && positiveButton.getVisibility() == View.VISIBLE) {
                // With negative and positive, SDK levels above GINGERBREAD_MR1 (API 10) give each
                // button its own stored background; at API 10 and below the two are swapped.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    negativeButton.setBackgroundResource(this.negativeBackground);
                    positiveButton.setBackgroundResource(this.positiveBackground);
                } else {
                    negativeButton.setBackgroundResource(this.positiveBackground);
                    positiveButton.setBackgroundResource(this.negativeBackground);
                }
            }
            if (this.cancelListener != null) {
                commonDialog.setOnCancelListener(this.cancelListener);
            }
            if (this.dismissListener != null) {
                commonDialog.setOnDismissListener(this.dismissListener);
            }
            // With a customView, the configured inflated layout is not used as content. editText
            // still refers to that layout's input field, and outside taps are left to the dialog's
            // own setCanceledOnTouchOutside setting.
            if (this.customView != null) {
                commonDialog.setContentView(this.customView);
            } else {
                // layout gets DismissListener, and layout_dialog_root gets a handler that does
                // nothing. A tap handled by layout_dialog_root is consumed there, so only taps on
                // the rest of layout dismiss the dialog.
                if (cancelable && canceledOnTouchOutside) {
                    layout.setOnClickListener(new DismissListener(this, commonDialog));
                    v2.setOnClickListener(new EmptyClickListener(this));
                }
                commonDialog.setContentView(layout);
            }
            return commonDialog;
        }
    }
}
