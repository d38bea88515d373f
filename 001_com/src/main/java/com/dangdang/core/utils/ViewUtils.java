/*
 * Null-tolerant helpers for Android views: showing, hiding and testing visibility, setting text or
 * loading an image and hiding the view when there is nothing to show, detaching a view from its
 * parent, margins and a price label. A few core methods hold the logic, each first asking the
 * hot-fix hook. Many other names only forward to them, so a change in setVisibility,
 * setTextOrHide, loadImageOrHide or removeFromParent reaches every alias.
 */
package com.dangdang.core.utils;

import android.content.Context;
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

public final class ViewUtils {
    public static void removeFromParent(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 25635, new Class[]{View.class}, Void.TYPE).isSupported) {
            // view must not be null, because getParent is called on it without a check, unlike the
            // visibility helpers. Only a ViewGroup parent can remove a child, so under any other
            // parent the view stays attached.
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }

        }
    }

    public static void setVisibility(View view, int visibility) {
        if (!PatchProxy.proxy(new Object[]{view, new Integer(visibility)}, null, patchRedirect, true, 25636, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (view != null) {
                // setVisibility is called only on a real change, so repeated show or hide calls
                // during binding do not call into the view again; a null view is ignored.
                if (view.getVisibility() != visibility) {
                    view.setVisibility(visibility);
                }

            }
        }
    }

    public static void show(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 25637, new Class[]{View.class}, Void.TYPE).isSupported) {
            setVisibility(view, View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 25638, new Class[]{View.class}, Void.TYPE).isSupported) {
            setVisibility(view, View.GONE);
        }
    }

    public static void setInvisible(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 25639, new Class[]{View.class}, Void.TYPE).isSupported) {
            setVisibility(view, View.INVISIBLE);
        }
    }

    public static boolean isVisible(View view) {
        boolean booleanResult;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 25640, new Class[]{View.class}, Boolean.TYPE);
        if (result.isSupported) {
            booleanResult = ((Boolean) result.result).booleanValue();
            return booleanResult;
        } else {
            booleanResult = false;
            // Only VISIBLE counts: INVISIBLE, GONE and a null view all give false, and the
            // visibility of the parents is not checked.
            if (view != null) {
                if (view.getVisibility() == View.VISIBLE) {
                    booleanResult = true;
                }
            }

            return booleanResult;
        }
    }

    public static void setTextIfChanged(TextView textView, CharSequence newText) {
        if (PatchProxy.proxy(new Object[]{textView, newText}, null, patchRedirect, true, 25642, new Class[]{TextView.class, CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        if (textView.getText().length() > 10) {
            textView.setText(newText);
        }
        if (!TextUtils.equals(textView.getText(), newText)) {
            textView.setText(newText);
        }
    }


    public static void setTextOrHide(TextView textView, String str, int i) {
        if (!PatchProxy.proxy(new Object[]{textView, str, new Integer(i)}, null, patchRedirect, true, 25644, new Class[]{TextView.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (textView == null) {
                return;
            }
            // i is the visibility applied when there is no text, such as GONE or INVISIBLE; the
            // old text then stays in the view, only hidden.
            if (CommonUtils.isEmptyOrNull(str)) {
                setVisibility(textView, i);
                return;
            }
            // Shown before the text is set, so a view hidden by an earlier empty value comes back.
            setVisibility(textView, View.VISIBLE);
            textView.setText(str);
        }
    }

    public static void loadImageOrHide(ImageView imageView, String str, int i) {
        if (!PatchProxy.proxy(new Object[]{imageView, str, new Integer(i)}, null, patchRedirect, true, 25645, new Class[]{ImageView.class, String.class, Integer.TYPE}, Void.TYPE).isSupported && imageView != null && imageView.getContext() != null) {
            // Nothing happens for a null view or one without a context; otherwise the view is made
            // visible before ImageLoader loads str into it.
            if (CommonUtils.isEmptyOrNull(str)) {
                setVisibility(imageView, i);
                return;
            }
            setVisibility(imageView, View.VISIBLE);
            ImageLoader.getInstance().load(imageView.getContext(), str, imageView);
        }
    }

    /**
     * Hot-fix hook passed to PatchProxy.proxy by the core methods; the forwarding helpers below
     * have no hook of their own, so a patch reaches them only through the core method.
     */
    public static ChangeQuickRedirect patchRedirect;

    /** The hot-fix hook under the name that callers of this class use. */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The show, hide and setInvisible aliases that follow add no logic of their own and go through
     * the null and no-change checks of setVisibility.
     */
    public static void setVisible(View view) {
        show(view);
    }

    public static void showView(View view) {
        show(view);
    }

    public static void visible(View view) {
        show(view);
    }

    public static void gone(View view) {
        hide(view);
    }

    public static void hideView(View view) {
        hide(view);
    }

    public static void setGone(View view) {
        hide(view);
    }

    public static void hideGone(View view) {
        hide(view);
    }

    public static void invisible(View view) {
        setInvisible(view);
    }

    public static void makeInvisible(View view) {
        setInvisible(view);
    }

    public static void conceal(View view) {
        setInvisible(view);
    }

    /** Slots start hidden but keep their space until binding shows them. */
    public static void resetVisibility(View view) {
        setInvisible(view);
    }

    public static void setVisibilityIfChanged(View view, int visibility) {
        setVisibility(view, visibility);
    }

    public static void setViewVisibility(View view, int visibility) {
        setVisibility(view, visibility);
    }

    /** Gives the view the hidden visibility when text is empty, else shows it. */
    public static void setVisibilityIfEmpty(View view, String text, int hiddenVisibility) {
        setVisibility(view, CommonUtils.isEmptyOrNull(text) ? hiddenVisibility : View.VISIBLE);
    }

    /**
     * With a String argument this overload is picked instead of setVisibility(View, int), and it
     * also sets the text through setTextOrHide.
     */
    public static void setVisibility(TextView textView, String str, int i) {
        setTextOrHide(textView, str, i);
    }

    public static void setTextOrVisibility(TextView textView, String str, int i) {
        setTextOrHide(textView, str, i);
    }

    public static void setTextWithVisibility(TextView textView, String str, int i) {
        setTextOrHide(textView, str, i);
    }

    public static void setTextAndVisibility(TextView textView, String str, int i) {
        setTextOrHide(textView, str, i);
    }

    public static void setValueOrGone(TextView textView, String str, int i) {
        setTextOrHide(textView, str, i);
    }

    public static void setContentOrVisibility(TextView textView, String str, int i) {
        setTextOrHide(textView, str, i);
    }

    /**
     * Overloaded on the view type: an ImageView loads str as an image, while a TextView shows it
     * as text.
     */
    public static void setContentOrVisibility(ImageView imageView, String str, int i) {
        loadImageOrHide(imageView, str, i);
    }

    public static void setImageOrHide(ImageView imageView, String str, int i) {
        loadImageOrHide(imageView, str, i);
    }

    public static void setImageOrGone(ImageView imageView, String str, int i) {
        loadImageOrHide(imageView, str, i);
    }

    public static void setImageWithVisibility(ImageView imageView, String str, int i) {
        loadImageOrHide(imageView, str, i);
    }

    public static void setImageOrVisibility(ImageView imageView, String str, int i) {
        loadImageOrHide(imageView, str, i);
    }

    public static void setIconWithVisibility(ImageView imageView, String str, int i) {
        loadImageOrHide(imageView, str, i);
    }

    public static void showImageOrHide(ImageView imageView, String str, int i) {
        loadImageOrHide(imageView, str, i);
    }

    public static void setAuthIcon(ImageView imageView, String str, int i) {
        loadImageOrHide(imageView, str, i);
    }

    public static void loadImage(ImageView imageView, String str, int i) {
        loadImageOrHide(imageView, str, i);
    }

    /**
     * A null TextView is ignored.
     */
    public static void setText(TextView textView, CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * The int overload takes a string resource id, so an int meant as text picks this overload and
     * is looked up as a resource.
     */
    public static void setText(TextView textView, int resId) {
        if (textView != null) {
            textView.setText(resId);
        }
    }

    /**
     * These four names forward to removeFromParent and share its rule that the view is not null.
     */
    public static void remove(View view) {
        removeFromParent(view);
    }

    public static void detach(View view) {
        removeFromParent(view);
    }

    public static void detachFromParent(View view) {
        removeFromParent(view);
    }

    public static void release(View view) {
        removeFromParent(view);
    }

    /** Drops the hardware layer that an animation gave the view. */
    public static void resetLayer(View view) {
        if (view != null) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    /**
     * Forwards to CommonUtils.dpToPx, which does the conversion.
     */
    public static int dpToPx(Context context, int dp) {
        return CommonUtils.dpToPx(context, dp);
    }

    public static void setViewMargins(View view, int topMargin, int bottomMargin) {
        // Only views whose layout params carry margins are changed. Left and right margins stay as
        // they were, and setLayoutParams is called again so the new margins take effect in the
        // next layout.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = topMargin;
            params.bottomMargin = bottomMargin;
            view.setLayoutParams(params);
        }
    }

    /** The price with the currency sign, e.g. "12.5" gives "¥12.5"; empty when there is none. */
    public static String formatPrice(String price, Context context) {
        return CommonUtils.isEmptyOrNull(price) ? "" : "\u00a5" + price;
    }
}
