/*
 * Toast that sends setText to a TextView found inside whatever custom view is set. setView stores
 * the view with Toast and then searches it. The search takes the view itself if it is a TextView,
 * else the child with the platform message id, else the first TextView found depth-first, and it
 * rejects a layout that has none. Each method first asks PatchProxy and returns its result when
 * the call is handled.
 */
package com.dangdang.core.anydoor.toast;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Toast that writes its text into a TextView found inside the custom view.
 */
public class CompatToast extends Toast {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This stays null until setView succeeds, so setText needs an earlier setView with a layout
     * that contains a TextView.
     */
    private TextView messageView;

    public CompatToast(Application context) {
        super(context);
    }

    @Override
    public void setView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23266, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setView(view);

        // This runs after super.setView, so if the search throws, Toast keeps the new view while
        // messageView still holds its earlier value.
        messageView = findMessageView(view);
    }

    @Override
    public void setText(CharSequence s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 23267, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the found TextView changes; Toast's own setText is not called.
        messageView.setText(s);
    }

    private static TextView findMessageView(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23268, new Class[]{View.class}, TextView.class);
        if (proxy.isSupported) {
            return (TextView) proxy.result;
        }
        // if the view is TextView, assign it directly
        if (view instanceof TextView) {
            return (TextView) view;
        }
        // if the view is a standard Toast View, then find it out by its id
        TextView textView = view.findViewById(android.R.id.message) instanceof TextView ? (TextView) view.findViewById(android.R.id.message) : null;
        if (textView != null) {
            return textView;
        }

        if (view instanceof ViewGroup) {
            textView = findTextView((ViewGroup) view);
        }

        if (textView == null) {
            throw new IllegalArgumentException("The layout must contain a TextView");
        }

        return textView;
    }

    private static TextView findTextView(ViewGroup group) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{group}, null, changeQuickRedirect, true, 23269, new Class[]{ViewGroup.class}, TextView.class);
        if (proxy.isSupported) {
            return (TextView) proxy.result;
        }
        TextView textView = null;
        // The search is pre-order, with children in index order. For a LinearLayout holding an
        // ImageView, then a FrameLayout that wraps TextView A, then TextView B, the recursion into
        // the FrameLayout returns A before B is reached.
        for (int i = 0; i < group.getChildCount(); i++) {
            View childAt = group.getChildAt(i);
            if (childAt instanceof TextView) {
                textView = (TextView) childAt;
                break;
            } else if (childAt instanceof ViewGroup) {
                TextView findTextView = findTextView((ViewGroup) childAt);
                if (findTextView != null) {
                    textView = findTextView;
                    break;
                }
            }
        }
        return textView;
    }
}
