package com.dangdang.core.utils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Null handling differs per method: removeFromParent and setTextIfChanged dereference their
 * argument directly, while the others return quietly on null.
 */
public final class ViewUtils {
    public static void removeFromParent(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, (int) 25635, new Class[]{View.class}, Void.TYPE).isSupported) {
            // A null view throws here; a view without a ViewGroup parent is left as is.
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }

        }
    }

    public static void setVisibility(View view, int visibility) {
        if (!PatchProxy.proxy(new Object[]{view, new Integer(visibility)}, null, patchRedirect, true, (int) 25636, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (view != null) {
                // Setting is skipped when the visibility already matches, avoiding a redundant
                // call.
                if (view.getVisibility() != visibility) {
                    view.setVisibility(visibility);
                }

            }
        }
    }

    public static void show(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, (int) 25637, new Class[]{View.class}, Void.TYPE).isSupported) {
            // 0, 8 and 4 are View.VISIBLE, View.GONE and View.INVISIBLE.
            setVisibility(view, 0);
        }
    }

    public static void hide(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, (int) 25638, new Class[]{View.class}, Void.TYPE).isSupported) {
            setVisibility(view, 8);
        }
    }

    public static void setInvisible(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, (int) 25639, new Class[]{View.class}, Void.TYPE).isSupported) {
            setVisibility(view, 4);
        }
    }

    public static boolean isVisible(View view) {
        boolean booleanResult;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, (int) 25640, new Class[]{View.class}, Boolean.TYPE);
        if (result.isSupported) {
            booleanResult = ((Boolean) result.result).booleanValue();
            return booleanResult;
        } else {
            booleanResult = false;
            if (view != null) {
                if (view.getVisibility() == View.VISIBLE) {
                    booleanResult = true;
                }
            }

            return booleanResult;
        }
    }

    /**
     * Needs a non-null textView.
     */
    public static void setTextIfChanged(TextView textView, CharSequence newText) {
        if (PatchProxy.proxy(new Object[]{textView, newText}, null, patchRedirect, true, (int) 25642, new Class[]{TextView.class, CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        if (textView.getText().length() > 10) {
            textView.setText(newText);
        }
        if (!TextUtils.equals(textView.getText(), newText)) {
            textView.setText(newText);
        }
    }


    /**
     * i is the visibility applied when CommonUtils.isEmptyOrNull(str) holds: 8 collapses the view,
     * 4 keeps its space. Otherwise the view is shown and given str.
     */
    public static void setTextOrHide(TextView textView, String str, int i) {
        if (!PatchProxy.proxy(new Object[]{textView, str, new Integer(i)}, null, patchRedirect, true, (int) 25644, new Class[]{TextView.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (textView == null) {
                return;
            }
            if (CommonUtils.isEmptyOrNull(str)) {
                setVisibility(textView, i);
                return;
            }
            setVisibility(textView, 0);
            textView.setText(str);
        }
    }

    public static void loadImageOrHide(ImageView imageView, String str, int i) {
        // Returns silently when imageView or its context is null. Otherwise it behaves like
        // setTextOrHide, loading str through ImageLoader.
        if (!PatchProxy.proxy(new Object[]{imageView, str, new Integer(i)}, null, patchRedirect, true, (int) 25645, new Class[]{ImageView.class, String.class, Integer.TYPE}, Void.TYPE).isSupported && imageView != null && imageView.getContext() != null) {
            if (CommonUtils.isEmptyOrNull(str)) {
                setVisibility(imageView, i);
                return;
            }
            setVisibility(imageView, 0);
            ImageLoader.getInstance().load(imageView.getContext(), str, imageView);
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
