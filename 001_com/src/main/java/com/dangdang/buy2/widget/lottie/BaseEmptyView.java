/*
 * Static empty-state view. The constructor inflates the common empty layout into the given parent,
 * fills the image, message and action text from LottieEmptyView styled attributes, and attaches
 * click listeners that refer back to this instance. setMessage, setActionText and
 * setActionVisibility later change the same child views. The ActionListener stored by
 * setActionListener is read by BaseEmptyActionListener on each click. The animation methods do
 * nothing here, because this view holds a plain ImageView.
 */
package com.dangdang.buy2.widget.lottie;

import com.dangdang.buy2.listener.ActionListener;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.widget.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseEmptyView implements EmptyView {
    public static ChangeQuickRedirect quickRedirect;
    private View rootView;
    private ImageView imageView;
    private TextView messageText;
    private TextView actionText;
    /**
     * Package-visible so that BaseEmptyActionListener can read it. It stays null until
     * setActionListener is called, and until then action clicks do nothing.
     */
    ActionListener actionListener;

    public BaseEmptyView(Context context, AttributeSet attrs, ViewGroup rootView) {
        // With a non-null parent, inflate attaches the layout and returns the parent itself, so
        // the lookups below search the parent's tree.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.base_common_empty_view, rootView);
        this.imageView = ((ImageView) this.rootView.findViewById(R.id.empty_img_iv));
        this.messageText = ((TextView) this.rootView.findViewById(R.id.empty_text_tv));
        this.actionText = ((TextView) this.rootView.findViewById(R.id.empty_action_tv));
        // If a PatchProxy redirect takes over this step, none of the attributes below are applied
        // and the root gets no click listener. The action listener is still attached after the
        // block.
        if (!PatchProxy.proxy(new Object[]{context, attrs}, this, quickRedirect, false, 26645, new Class[]{Context.class,
                AttributeSet.class}, Void.TYPE)
                .isSupported) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LottieEmptyView);
            if (array.hasValue(R.styleable.LottieEmptyView_empty_compat_img)) {
                this.imageView.setImageDrawable(array.getDrawable(R.styleable.LottieEmptyView_empty_compat_img));
            } else {
                // Missing attributes clear the image and the message rather than keeping what the
                // layout declared.
                this.imageView.setImageDrawable(null);
            }
            if (array.hasValue(R.styleable.LottieEmptyView_empty_text)) {
                this.messageText.setText(array.getString(R.styleable.LottieEmptyView_empty_text));
            } else {
                this.messageText.setText("");
            }
            if (array.hasValue(R.styleable.LottieEmptyView_empty_action_text)) {
                this.actionText.setText(array.getString(R.styleable.LottieEmptyView_empty_action_text));
                this.actionText.setVisibility(View.VISIBLE);
            } else {
                this.actionText.setVisibility(View.GONE);
            }
            // Defaults to true, so the root absorbs taps unless the attribute sets it to false.
            boolean clickable = array.getBoolean(R.styleable.LottieEmptyView_empty_clickable, true);
            if (clickable) {
                this.rootView.setOnClickListener(new BaseEmptyRootListener(this));
            }
            // Recycling comes after the last attribute read, and the array must not be read after
            // this.
            array.recycle();
        }
        this.actionText.setOnClickListener(new BaseEmptyActionListener(this));
    }

    @Override
    public final void setMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 26646, new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        this.messageText.setText(message);
    }

    @Override
    public final void setActionText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, quickRedirect, false, 26647, new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        this.actionText.setText(text);
    }

    @Override
    public final void setActionVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{visibility}, this, quickRedirect, false, 26648, new Class[]{Integer.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Takes View.VISIBLE, View.INVISIBLE or View.GONE, and overrides the visibility the
        // constructor chose from the action text attribute.
        this.actionText.setVisibility(visibility);
    }

    @Override
    public final void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public final void startAnimation() {
    }

    @Override
    public final void stopAnimation() {
    }

    @Override
    public final void releaseAnimation() {
    }
}
