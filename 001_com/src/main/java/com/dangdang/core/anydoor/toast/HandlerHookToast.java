/*
 * Toast that, once constructed, routes the messages of Toast's internal TN helper through a
 * SafeHandler. The SafeHandler forwards each message to the original handler and drops any
 * WindowManager.BadTokenException raised while the toast window is handled. The swap uses
 * reflection on the private fields mTN and mHandler, and if any step fails, the toast keeps its
 * original handler.
 */
package com.dangdang.core.anydoor.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;

/**
 * The HandlerHookToast swallows the {@link android.view.WindowManager.BadTokenException} thrown
 * by the handler of the Toast.
 */
public final class HandlerHookToast
        extends CompatToast
{

    public HandlerHookToast(Application context) {
        super(context);

        // reflect accessor
        try {

            // root reference
            Field mTN = Toast.class.getDeclaredField("mTN");
            // getDeclaredField throws when the running platform's Toast lacks such a field, and
            // that exception lands in the catch below.
            mTN.setAccessible(true);
            Object tn = mTN.get(this);

            // target object
            Object target = tn;

            // field
            Field mHandler = mTN.getType().getDeclaredField("mHandler");
            mHandler.setAccessible(true);

            // field value
            Handler handler = (Handler) mHandler.get(target);

            // field reset
            mHandler.set(target, new SafeHandler(handler));

        } catch (Exception e) {
            // leave the original handler in place
        }
    }

    static final class SafeHandler
            extends Handler
    {
        public static ChangeQuickRedirect changeQuickRedirect;

        // bridge the original handler
        private Handler target;


        /**
         * The implicit super call uses Handler's no-argument constructor, so the handler binds to
         * the Looper of the constructing thread. On a thread without a Looper that constructor
         * throws, and the catch in HandlerHookToast absorbs it.
         */
        SafeHandler(Handler target) {
            this.target = target;
        }

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 23270, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                target.handleMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                return;
            }
        }

        @Override
        public final void dispatchMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 23271, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                // This runs the original handler's own dispatch directly on this handler's thread.
                // Only BadTokenException is swallowed; any other exception propagates.
                target.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                return;
            }
        }
    }
}
