/*
 * Routes login events to the one listener held by OneLoginCore, always on the Android main thread.
 * Each dispatch method calls the listener at once when already on the main looper, and otherwise
 * posts a Runnable to a shared main-looper Handler. Results pass through gates in order:
 * handleResult drops results after a timeout, marks the config and finishes the core request, then
 * dispatchResult drops null or canceled configs. deliverResult then updates completion flags, runs
 * the core's token handling and calls onResult unless the core is stopped. Exceptions are logged
 * and not rethrown.
 */
package com.lorravex.onelogin.listener;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lorravex.onelogin.core.OneLoginCore;
import com.lorravex.onelogin.util.DebugLog;
import com.lorravex.onelogin.util.Logger2;
import com.lorravex.onelogin.util.OneLoginHolder;
import com.lorravex.onelogin.sim.LoginConfig;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

@NBSInstrumented
public class ListenerDispatcher {

    /**
     * Bound to the main looper when the class loads, so every Runnable posted here runs on the UI
     * thread whichever thread posts it; all dispatch methods share it.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A background thread with no looper gets null from myLooper, so this returns false and the
     * caller posts instead.
     */
    private static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Always posts, even from the main thread, so the callback runs after the current main-thread
     * work finishes.
     */
    public static void notifyPreGetToken() {
        try {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The holder's callback is read when the Runnable runs, not when it is posted,
                    // so nothing happens if none is registered by then.
                    if (OneLoginHolder.getInstance().getCallback() != null) {
                        OneLoginHolder.getInstance().getCallback().invoke();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or canceled config ends delivery with only an error log. On the main thread onResult
     * runs before this returns; from other threads it runs later.
     */
    public static void dispatchResult(LoginConfig loginConfig, final JSONObject result) {
        if (loginConfig == null) {
            Logger2.error("提交 onResult 接口失败，原因为: OneLoginBean is null");
            return;
        }

        if (loginConfig.isCanceled()) {
            Logger2.error("提交 onResult 接口失败，原因为: isCanceled is true");
            return;
        }

        if (isMainThread()) {
            deliverResult(result);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliverResult(result);
                }
            });
        }
    }

    /**
     * The timeout check comes first, so a result that arrives after a timeout never reaches the
     * listener and never finishes the core request.
     */
    public static void handleResult(LoginConfig loginConfig, final JSONObject result) {

        if (loginConfig == null) {
            Logger2.error("提交 onResult 接口失败，原因为: OneLoginBean is null");
            return;
        }

        if (loginConfig.isTimeout()) {
            Logger2.error("提交 onResult 接口失败，原因为: isTimeout is true");
            return;
        }

        // State is set and the core request finished before dispatch, so even a canceled config,
        // which dispatchResult then drops, leaves the request marked done.
        loginConfig.setState(true);
        OneLoginCore.getInstance().finishRequest();

        dispatchResult(loginConfig, result);
    }


    // Marks the token requests complete and hands the result to the registered listener.
    private static void deliverResult(JSONObject result) {
        // Each flag update has its own try, so a missing login config cannot stop the rest of
        // delivery.
        try {
            OneLoginCore.getInstance().getLoginConfig().setPreGetTokenComplete(true);
        } catch (Exception e) {
        }

        try {
            // The stop state is read before handleTokenResult runs, and this earlier value decides
            // whether onResult is called.
            boolean isStop = OneLoginCore.getInstance().isStopped();

            try {
                DebugLog.trace("onTokenMainThread");
                // Token handling and the completion flag both run even when the core is stopped or
                // no listener is set; failures in either are ignored.
                OneLoginCore.getInstance().handleTokenResult();
            } catch (Exception e) {
            }

            try {
                OneLoginCore.getInstance().getLoginConfig().setRequestTokenComplete(true);
            } catch (Exception e) {
            }

            AbstractOneLoginListener listener = OneLoginCore.getInstance().getOneLoginListener();
            // With no listener the flags are still updated, but nothing is logged or delivered.
            if (listener == null) {
                return;
            }
            DebugLog.debug("onTokenMainThread listener=" + listener
                    + ", mode=" + OneLoginCore.getInstance().getMode()
                    + ", isRequestTokenSuccess=" + OneLoginCore.getInstance().isRequestTokenSuccess()
                    + ", isAuthCreated=" + OneLoginCore.getInstance().isAuthCreated()
                    + ", jsonObject=" + result);

            // When stopped, the flags and the debug trace still happen, but onResult is skipped.
            if (isStop) {
                return;
            }

            // The string is built only for the info log below; the listener receives the original
            // object.
            String data = "";
            if (result instanceof JSONObject) {
                data = NBSJSONObjectInstrumentation.toString((JSONObject) result);
            } else {
                data = result.toString();
            }

            Logger2.info("提交 onResult 接口成功，构造信息为:" + data);
            // This runs on the main thread, because deliverResult is only called from the main
            // thread or from a post to the main-looper Handler.
            OneLoginCore.getInstance().getOneLoginListener().onResult(result);
        } catch (Exception e) {
            // Exceptions thrown by the listener's onResult are caught here and logged, so they do
            // not reach the caller.
            Logger2.error("提交 onResult 接口时发生错误，错误信息为:" + e.toString());
            e.printStackTrace();
        }
    }

    public static void dispatchPrivacyClick(final String name, final String url) {
        try {
            // The info log is written before the listener runs, so it also appears for calls that
            // are only posted.
            Logger2.info("提交 onPrivacyClick 接口成功，隐私条款名为:" + name + " 路径为:" + url);
            // The same pattern as the other dispatchers: run at once on the main thread, or post
            // and run later with the captured arguments.
            if (isMainThread()) {
                OneLoginCore.getInstance().getOneLoginListener().onPrivacyClick(name, url);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        OneLoginCore.getInstance().getOneLoginListener().onPrivacyClick(name, url);
                    }
                });
            }

        } catch (Exception e) {
            Logger2.error("提交 onPrivacyClick 接口时发生错误，错误信息为:" + e.toString());
        }
    }

    /**
     * The checkbox state is passed through unchanged; String.valueOf logs it as true or false.
     */
    public static void dispatchPrivacyCheckBoxClick(final boolean isChecked) {
        try {
            Logger2.info("提交 onPrivacyCheckBoxClick 接口成功，checkbox是否是选择" + String.valueOf(isChecked));
            if (isMainThread()) {
                OneLoginCore.getInstance().getOneLoginListener().onPrivacyCheckBoxClick(isChecked);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        OneLoginCore.getInstance().getOneLoginListener().onPrivacyCheckBoxClick(isChecked);
                    }
                });
            }

        } catch (Exception e) {
            Logger2.error("提交 onPrivacyCheckBoxClick 接口时发生错误，错误信息为:" + e.toString());
        }

    }

    /**
     * Takes no arguments; the listener is looked up again inside the Runnable when it runs.
     */
    public static void dispatchLoginButtonClick() {
        try {
            Logger2.info("提交 onLoginButtonClick 接口成功");
            if (isMainThread()) {
                OneLoginCore.getInstance().getOneLoginListener().onLoginButtonClick();
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        OneLoginCore.getInstance().getOneLoginListener().onLoginButtonClick();
                    }
                });
            }
        } catch (Exception e) {
            Logger2.error("提交 onLoginButtonClick 接口时发生错误，错误信息为:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * The activity reference is captured by the Runnable and held until the post runs.
     */
    public static void dispatchAuthActivityCreate(final Activity activity) {
        try {
            Logger2.info("提交 onAuthActivityCreate 接口成功");
            if (isMainThread()) {
                OneLoginCore.getInstance().getOneLoginListener().onAuthActivityCreate(activity);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        OneLoginCore.getInstance().getOneLoginListener().onAuthActivityCreate(activity);
                    }
                });
            }
        } catch (Exception e) {
            Logger2.error("提交 onAuthActivityCreate 接口时发生错误，错误信息为:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Works like dispatchAuthActivityCreate, but for the web auth activity.
     */
    public static void dispatchAuthWebActivityCreate(final Activity activity) {
        try {
            Logger2.info("提交 onAuthWebActivityCreate 接口成功");
            if (isMainThread()) {
                OneLoginCore.getInstance().getOneLoginListener().onAuthWebActivityCreate(activity);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        OneLoginCore.getInstance().getOneLoginListener().onAuthWebActivityCreate(activity);
                    }
                });
            }
        } catch (Exception e) {
            Logger2.error("提交 onAuthWebActivityCreate 接口时发生错误，错误信息为:" + e.toString());
        }
    }

    /**
     * The phone string is forwarded as given; String.valueOf makes a null value log as "null"
     * instead of failing.
     */
    public static void dispatchRequestTokenSecurityPhone(final String securityphone) {
        try {
            Logger2.info("提交 onRequestTokenSecurityPhone 接口成功，当前的脱敏手机号为:" + String.valueOf(securityphone));
            if (isMainThread()) {
                OneLoginCore.getInstance().getOneLoginListener().onRequestTokenSecurityPhone(securityphone);
            }else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        OneLoginCore.getInstance().getOneLoginListener().onRequestTokenSecurityPhone(securityphone);
                    }
                });
            }
        } catch (Exception e) {
            Logger2.error("提交 onSecurityPhone 接口时发生错误，错误信息为:" + e.toString());
        }
    }
}
