/*
 * Shows short messages through AnyDoor, either as plain text or as a ToastInfo carrying text and
 * gravity. A lazily created singleton keeps one Context, which it uses to resolve string
 * resources. The ToastInfo to show lives in a static field shared by all callers: makeText()
 * writes it and show() displays whichever one was stored last. Most other static and instance
 * methods are aliases that end in getInstance(), makeText(), showText() or showQuick(). Several
 * methods return early when PatchProxy reports the call as supported.
 */
package com.dangdang.core.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.anydoor.AnyDoor;
import com.dangdang.core.anydoor.toast.model.ToastInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ToastManager {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * volatile so that the double-checked locking in getInstance() sees a fully built instance
     * from other threads.
     */
    private static volatile ToastManager instance = null;
    private Context context;
    /**
     * Shared by all callers: written by the constructor and by makeText(), and read by show().
     */
    private static ToastInfo toast;

    private ToastManager(Context context) {
        this.context = context;
        toast = new ToastInfo();
    }

    public static ToastManager getInstance(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25183, new Class[]{Context.class}, ToastManager.class);
        if (result.isSupported) {
            return (ToastManager) result.result;
        }
        // The first call wins. The Context given then is kept for the singleton's lifetime, and
        // later calls ignore their argument. An Activity is replaced by its application context so
        // the singleton does not hold that Activity; any other Context is stored as given.
        if (instance == null) {
            synchronized (ToastManager.class) {
                if (instance == null) {
                    if (context instanceof Activity) {
                        instance = new ToastManager(context.getApplicationContext());
                    } else {
                        instance = new ToastManager(context);
                    }
                }
            }
        }
        return instance;
    }

    public static ToastManager makeText(Context context, CharSequence text, int duration, int gravity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, text, Integer.valueOf(duration), Integer.valueOf(gravity)}, null, patchRedirect, true, 25184, new Class[]{Context.class, CharSequence.class, Integer.TYPE, Integer.TYPE}, ToastManager.class);
        if (result.isSupported) {
            return (ToastManager) result.result;
        }
        // Replaces the shared ToastInfo with the new text and gravity before returning the
        // singleton, so the usual use is makeText(...).show().
        toast = ToastInfo.newInstance().setText(text).setGravity(gravity);
        if (instance == null) {
            instance = getInstance(context);
        }
        return instance;
    }

    public final void show() {
        // Does nothing while toast is null. Otherwise it shows the ToastInfo that the latest
        // makeText() or the constructor left.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25185, new Class[0], Void.TYPE).isSupported && toast != null) {
            AnyDoor.showToast(toast);
        }
    }

    /**
     * Bypasses the shared ToastInfo and hands the text straight to AnyDoor, so a gravity set
     * through makeText() does not apply here.
     */
    public final void showText(CharSequence text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 25187, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            AnyDoor.showText(text);
        }
    }

    public final void showResource(int resId) {
        // Needs the stored Context to resolve resId; when that context is null, nothing is shown.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(resId)}, this, patchRedirect, false, 25188, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && this.context != null) {
            AnyDoor.showText(this.context.getResources().getString(resId));
        }
    }

    public final void showWithDuration(CharSequence text, int duration) {
        if (!PatchProxy.proxy(new Object[]{text, Integer.valueOf(duration)}, this, patchRedirect, false, 25189, new Class[]{CharSequence.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // 17 is Gravity.CENTER, so text shown with a duration is always centred.
            showWithGravity(text, duration, 17);
        }
    }

    public final void showWithGravity(CharSequence text, int duration, int gravity) {
        if (!PatchProxy.proxy(new Object[]{text, Integer.valueOf(duration), Integer.valueOf(gravity)}, this, patchRedirect, false, 25190, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Uses the singleton's stored Context, not any Context from the caller.
            showToast(this.context, text, duration, gravity);
        }
    }

    private void showToast(Context context, CharSequence text, int duration, int gravity) {
        // Empty or null text returns here, so it never replaces the shared ToastInfo.
        if (!PatchProxy.proxy(new Object[]{context, text, Integer.valueOf(duration), Integer.valueOf(gravity)}, this, patchRedirect, false, 25191, new Class[]{Context.class, CharSequence.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && !TextUtils.isEmpty(text)) {
            makeText(context, text, duration, gravity).show();
        }
    }

    /**
     * Static path that needs no Context and no singleton; the text goes straight to
     * AnyDoor.showText.
     */
    public static void showQuick(CharSequence text) {
        if (!PatchProxy.proxy(new Object[]{text}, null, patchRedirect, true, 25192, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            AnyDoor.showText(text);
        }
    }

    /**
     * The aliases below all return the singleton. As with getInstance(), their Context argument
     * matters only on the very first call.
     */
    public static ToastManager with(Context context) {
        return getInstance(context);
    }

    public static ToastManager make(Context context) {
        return getInstance(context);
    }

    public static ToastManager get(Context context) {
        return getInstance(context);
    }

    public static ToastManager from(Context context) {
        return getInstance(context);
    }

    public static ToastManager getToast(Context context) {
        return getInstance(context);
    }

    public static ToastManager of(Context context) {
        return getInstance(context);
    }

    /**
     * Takes the Context from the view, then behaves like getInstance().
     */
    public static ToastManager of(View view) {
        return getInstance(view.getContext());
    }

    public static ToastManager create(Context context) {
        return getInstance(context);
    }

    /**
     * Despite the name, this builds no ToastInfo and only returns the singleton, so a show()
     * afterwards displays whatever toast was stored before.
     */
    public static ToastManager makeText(Context context) {
        return getInstance(context);
    }

    /** A centred toast of 2 seconds; show() displays it. */
    public static ToastManager makeText(Context context, CharSequence text) {
        return makeText(context, text, 2000, 17);
    }

    public static ToastManager makeText(Context context, int resId) {
        // Resolves resId with the caller's Context, then behaves like makeText(context, text).
        return makeText(context, context.getString(resId));
    }

    public static ToastManager makeToast(Context context, CharSequence text) {
        return makeText(context, text);
    }

    public static ToastManager makeToast(Context context, int resId) {
        return makeText(context, resId);
    }

    public static ToastManager makeCustomToast(Context context, CharSequence text) {
        return makeText(context, text);
    }

    /**
     * Returns the prepared singleton without showing anything; the caller still has to call
     * show().
     */
    public static ToastManager showToast(Context context, CharSequence text) {
        return makeText(context, text);
    }

    /** Shows text for the given duration, centred like showWithDuration. */
    public static void showToast(Context context, CharSequence text, int duration) {
        getInstance(context).showWithDuration(text, duration);
    }

    public static ToastManager makeToast(Context context, CharSequence text, int duration, int gravity) {
        return makeText(context, text, duration, gravity);
    }

    /**
     * These instance overloads differ in path. Text and resource forms show at once, while the
     * duration forms first pass through the private showToast's empty-text check and the shared
     * ToastInfo.
     */
    public final void show(CharSequence text) {
        showText(text);
    }

    public final void show(int resId) {
        showResource(resId);
    }

    public final void show(CharSequence text, int duration) {
        showWithDuration(text, duration);
    }

    public final void show(CharSequence text, int duration, int gravity) {
        showWithGravity(text, duration, gravity);
    }

    public final void showToast(int resId) {
        showResource(resId);
    }

    // Static shortcuts like showQuick; called through an instance they behave the same.
    public static void show(String text) {
        showQuick(text);
    }

    public static void showToast(String text) {
        showQuick(text);
    }

    public static void showMessage(String text) {
        showQuick(text);
    }

    /** A toast of a title line and a message line; an empty part is left out. */
    public static void showMessage(Context context, String title, String message) {
        // Example: title "Saved" and message "2 items" give "Saved" and "2 items" on two lines.
        // With both empty, an empty text is still passed to showText, which has no empty check.
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            text.append(title);
        }
        if (!TextUtils.isEmpty(message)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(message);
        }
        getInstance(context).showText(text);
    }

    public static void showText(String text) {
        showQuick(text);
    }

    public static void showShort(String text) {
        showQuick(text);
    }

    public static void showShortToast(String text) {
        showQuick(text);
    }

    public static void showError(String text) {
        showQuick(text);
    }
}
