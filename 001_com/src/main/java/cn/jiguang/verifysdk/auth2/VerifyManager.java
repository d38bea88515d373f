/*
 * Runs a token request through to a single result. getToken builds an AuthRequest tied to a
 * background handler, rejects a second request while one is running, queues a delayed 2005 message
 * and runs requestVerify on an executor. requestVerify loads the server config and passes the
 * request to the helper for the carrier derived from the SIM operator. VerifyHandler reads each
 * message's code, sets the token text, may retry once or encrypt a successful token, and then
 * posts a message with what 11 to the main handler. The singleton holds the UI config holder, the
 * handler and the tokenRequesting flag that both paths read.
 */
package cn.jiguang.verifysdk.auth2;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.verifysdk.CtLoginActivity;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.ListenerWrapper;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.api.VerifySDK;
import cn.jiguang.verifysdk.config.AuthRequest;
import cn.jiguang.verifysdk.config.AuthStateManager;
import cn.jiguang.verifysdk.config.ConfigManager;
import cn.jiguang.verifysdk.config.ServerConfig;
import cn.jiguang.verifysdk.config.VerifyResult;
import cn.jiguang.verifysdk.auth.AuthHelperFactory;
import cn.jiguang.verifysdk.auth.AuthPageEventSender;
import cn.jiguang.verifysdk.auth.AuthUtils;
import cn.jiguang.verifysdk.auth.CmAuthHelper;
import cn.jiguang.verifysdk.auth.CmComponentCallback;
import cn.jiguang.verifysdk.auth.CtAuthHelper;
import cn.jiguang.verifysdk.auth.CuAuthHelper;
import cn.jiguang.verifysdk.auth.LoginAuthProvider;
import cn.jiguang.verifysdk.auth.UIConfigHolder;
import cn.jiguang.verifysdk.net.AndroidUtils;
import cn.jiguang.verifysdk.net.AppKeyUtils;
import cn.jiguang.verifysdk.net.Logger2;
import cn.jiguang.verifysdk.net.TokenEncryptor;

import com.cmic.sso.sdk.activity.LoginAuthActivity;
import com.cmic.sso.sdk.activity.OAuthActivity;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public class VerifyManager extends VerifySDK {
  /**
   * True means the lifecycle callbacks have not been registered yet. It is cleared after a
   * successful registration and set back to true on failure, so a later call can try again.
   */
  private static boolean lifecycleRegistered = true;
  private static volatile VerifyManager instance;
  private Handler authHandler;
  private UIConfigHolder uiConfigHolder = new UIConfigHolder();
  /**
   * Set in getToken before any work starts. It is cleared by the request's listener or by
   * getToken's outer catch. While it is true, a new getToken call gets 2008 and starts nothing.
   */
  boolean tokenRequesting = false;

  private VerifyManager() {
  }

  /**
   * Double-checked locking: the volatile field makes other threads see a fully constructed
   * instance, and the lock keeps two first calls from creating two instances.
   */
  public static VerifyManager getInstance() {
    if (instance == null) {
      synchronized (VerifyManager.class) {
        if (instance == null) {
          instance = new VerifyManager();
        }
      }
    }
    return instance;
  }

  /**
   * Picks the helper from the carrier code and passes it the matching appId/appKey pair from the
   * server config. Only CT also gets the request's own context. If the helper is null, the request
   * fails with a per-carrier code: CT 3, CM 1, CU 2.
   */
  private void dispatchToCarrier(ServerConfig conf, String carrier, AuthRequest info) {
    if ("CT".equals(carrier)) {
      CtAuthHelper helper = CtAuthHelper.getInstance(context);
      if (helper != null) {
        helper.getToken(info.context, conf.appConfig.ctAppId, conf.appConfig.ctAppKey, info);
      } else {
        Logger2.info("UIVerifySDK", "CtAuthHelper is null");
        info.fail(3);
      }
    } else if ("CM".equals(carrier)) {
      CmAuthHelper helper = CmAuthHelper.getInstance(context);
      if (helper != null) {
        helper.getToken(conf.appConfig.cmAppId, conf.appConfig.cmAppKey, info);
      } else {
        Logger2.info("UIVerifySDK", "CmAuthHelper is null");
        info.fail(1);
      }
    } else if ("CU".equals(carrier)) {
      CuAuthHelper helper = CuAuthHelper.getInstance(context);
      if (helper != null) {
        helper.getToken(conf.appConfig.cuAppId, conf.appConfig.cuAppKey, info);
      } else {
        Logger2.info("UIVerifySDK", "CuAuthHelper is null");
        info.fail(2);
      }
    } else {
      // Any other carrier string, null included, since equals is called on the literals.
      info.fail(2001);
    }
  }

  /**
   * AuthCallable passes forceReload true; the single retry in VerifyHandler passes false.
   */
  private void requestVerify(boolean forceReload, final AuthRequest info) {
    // If loading returns false, this attempt stops here and this method makes no further call on
    // the request.
    if (!ConfigManager.getInstance()
        .loadServerConfig(forceReload, "verify_info", info)) {
      return;
    }

    // The config loaded, but this app key is not enabled for the feature, so the request fails
    // with 4031 and the text is put in token.
    if (!info.serverConfig.supports("verify_info")) {
      info.token = "appkey is not support verify";
      info.fail(4031);
      return;
    }

    String sim = AndroidUtils.getOperator(info.context);
    Logger2.debug("UIVerifySDK", "android get net operator=" + sim);
    // The raw operator string is turned into a CT/CM/CU code by the request itself, which
    // dispatchToCarrier then matches.
    String carrier = info.toCarrier(sim);
    dispatchToCarrier(info.serverConfig, carrier, info);
  }

  private Handler getAuthHandler() {
    // The handler is rebuilt whenever the thread is missing or dead, so it never stays bound to
    // the looper of a stopped thread.
    if (authHandler == null || handlerThread == null || !handlerThread.isAlive()) {
      if (handlerThread == null || !handlerThread.isAlive()) {
        handlerThread = new VerifyHandlerThread("VERIFY_HANDLE");
        handlerThread.start();
      }
      Looper looper = handlerThread.getLooper();
      // With no looper from the thread, the handler falls back to the main looper so messages are
      // still delivered.
      if (looper == null) {
        looper = Looper.getMainLooper();
      }
      authHandler = new VerifyHandler(looper);
    }

    return authHandler;
  }

  public JVerifyUIConfig getUIConfig(int orientation) {
    return uiConfigHolder.getUIConfig(orientation);
  }

  public void setUIConfig(JVerifyUIConfig config) {
    uiConfigHolder.setUIConfigs(config, null);
  }

  public void setUIConfigPair(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
    uiConfigHolder.setUIConfigs(portraitConfig, landscapeConfig);
  }

  /**
   * Wraps a forced-reload requestVerify so it can run as a FutureTask with a time limit. The
   * Boolean it returns is always true, and getToken never reads it.
   */
  class AuthCallable implements Callable {
    private AuthRequest info;

    AuthCallable(AuthRequest info) {
      this.info = info;
    }

    public Boolean runVerify() {
      requestVerify(true, info);
      return true;
    }

    @Override
    public Object call() throws Exception {
      return runVerify();
    }
  }


  /**
   * Checks three activities in a fixed order and stops at the first one that does not resolve. Any
   * miss gives code 2002. The result is ended and reported only when both context and result are
   * non-null, but the listener is always called back.
   */
  @Override
  public boolean checkManifest(ListenerWrapper listener, VerifyResult result) {
    String errorMessage = null;
    boolean check = false;
    if (!AndroidUtils.hasResolvingActivity(context, CtLoginActivity.class)) {
      Logger2.fatal("UIVerifySDK", "AndroidManifest.xml missing required activity: "
          + CtLoginActivity.class.getCanonicalName());
      errorMessage = "sdk init failed";
    } else if (!AndroidUtils.hasResolvingActivity(context, OAuthActivity.class)) {
      Logger2.fatal("UIVerifySDK", "AndroidManifest.xml missing required activity: "
          + OAuthActivity.class.getCanonicalName());
      errorMessage = "sdk init failed";
    } else if (!AndroidUtils.hasResolvingActivity(context, LoginAuthActivity.class)) {
      Logger2.fatal("UIVerifySDK", "AndroidManifest.xml missing required activity: "
          + LoginAuthActivity.class.getCanonicalName());
      errorMessage = "sdk init failed";
    } else {
      check = true;
    }

    if (!check) {
      int errorCode = 2002;
      if (context != null && result != null) {
        result.code = errorCode;
        result.message = errorMessage;
        result.end();
        result.report(context);
      }
      listener.safetyCallback(errorCode, errorMessage);
    }
    return check;
  }

  @Override
  protected void clearAuthPageEventListener(boolean viewActivity) {
    // 取消监听授权页事件
    AuthPageEventSender.clearListener(viewActivity);
  }

  @Override
  public void dismissLoginAuthActivity(boolean viewActivity, RequestCallback<String> cb) {
    // Before local init, the call returns without touching the callback.
    if (!localInit.get()) {
      // 未初始化
      return;
    }
    String sim = AndroidUtils.getOperator(context);
    // The helper is looked up again from the current SIM operator, so a null provider quietly
    // skips the dismiss.
    LoginAuthProvider provider = AuthHelperFactory.getHelper(context, sim);
    if (provider != null) {
      provider.dismissLoginAuthActivity(viewActivity, cb);
    }
  }

  /**
   * Order matters: the environment check, the network check and the busy check all return before
   * tokenRequesting is set, so none of them leaves the flag stuck on true.
   */
  @Override
  public void getToken(final Context context, int timeout, final ListenerWrapper listener) {
    try {
      // The same value is used twice: in milliseconds for the delayed 2005 message and for the
      // FutureTask wait.
      final int timeOutUse = getTimeOutUse(timeout);
      long timeout2 = timeOutUse;
      final AuthRequest info = new AuthRequest(context, getAuthHandler(),
          AuthRequest.RequestType.GetToken, System.currentTimeMillis() / 1000, timeout2);
      info.verifyResult = new VerifyResult(info.appKey, info.appId, info.requestId, info.startTime);
      info.verifyResult.begin();

      // verify environment
      VerifyResult result = info.verifyResult;
      // On failure, checkVerifyEnvironment is responsible for notifying the listener; here the
      // method only returns.
      if (!checkVerifyEnvironment(context, listener, result)) {
        return;
      }

      // check verify enable
      if (!checkVerifyEnable(context, false)) {
        int errorCode = 2016;
        String errorMessage = "network type not supported";
        if (context != null && result != null) {
          result.code = errorCode;
          result.message = errorMessage;
          result.end();
          result.report(context);
        }
        if (listener != null) {
          listener.safetyCallback(errorCode, errorMessage);
        }
        return;
      }

      // This rejection reports the result but does not call end() on it, unlike the 2016 branch
      // above.
      if (tokenRequesting) {
        info.verifyResult.code = 2008;
        info.verifyResult.message = "Token requesting, please try again later";
        listener.safetyCallback(info.verifyResult.code, info.verifyResult.message);
        info.verifyResult.report(context);
        return;
      }
      verifyType = "verify_info";
      tokenRequesting = true;

      // The wrapper clears tokenRequesting before forwarding, so the caller may start a new
      // request from inside its own callback.
      info.setListener(new VerifyListener() {
        @Override
        public void onResult(int code, String result, String operator) {
          tokenRequesting = false;
          listener.safetyCallback(code, result, operator);
        }
      });

      // The timer runs apart from the FutureTask wait. If the work overruns, the handler gets 2005
      // and reports "request timeout".
      info.sendMessageDelayed(2005, timeout2);
      // The work runs on one executor and is waited on from another, so the caller's thread never
      // blocks.
      VERIFYCATION_EXECUTOR.execute(new Runnable() {
        @Override
        public void run() {
          FutureTask task = new FutureTask(new AuthCallable(info));
          try {
            TIMEOUT_EXECUTOR.execute(task);
            task.get(timeOutUse, TimeUnit.MILLISECONDS);
          } catch (TimeoutException te) {
            // On a timeout the task is only cancelled; the result comes from the 2005 message
            // already queued.
            task.cancel(true);
          } catch (Throwable e) {
            // Any other failure, such as an exception thrown by requestVerify, fails the request
            // with 2001, which can lead to the single retry in VerifyHandler.
            info.fail(2001);
          }
        }
      });

    } catch (Throwable all) {
      // Clears the busy flag so a failure during setup does not block later requests, then reports
      // 2012 with the exception text.
      tokenRequesting = false;
      Logger2.error("UIVerifySDK", "getToken e：" + all);
      listener.safetyCallback(2012, all.toString());
    }
  }

  @Override
  protected boolean isLoginActivityStarted() {
    return AuthUtils.loginActivityStarted.get();
  }

  @Override
  protected boolean isNeedCallLogin(AuthRequest info) {
    if (!ConfigManager.getInstance()
        .loadServerConfig(true, "logintoken_info", info)) {
      return false;
    }

    if (!info.serverConfig.supports("logintoken_info")) {
      info.token = "appkey is not support login";
      info.fail(4033);
      return false;
    }
    return true;
  }

  @Override
  public void registerLifeCircleCallback(Context context) {
    try {
      if (!lifecycleRegistered) {
        return;
      }
      // Registration happens only with an Application context on API 14 or later. Otherwise the
      // flag stays true and a later call can register.
      if (Build.VERSION.SDK_INT >= 14 && context instanceof Application) {
        String currentProcessName = AndroidUtils.getCurrentProcessName(context);
        String mPackageName = context.getPackageName();
        int orientation = context.getResources().getConfiguration().orientation;
        AuthUtils activityLifecycleCallback = new AuthUtils(orientation);
        CmComponentCallback componentCallback = new CmComponentCallback(orientation);
        // The component callback forwards to the lifecycle callback, so both start from the same
        // initial orientation.
        componentCallback.addListener(activityLifecycleCallback);
        ((Application) context).registerActivityLifecycleCallbacks(activityLifecycleCallback);
        context.registerComponentCallbacks(componentCallback);
        lifecycleRegistered = false;
        Logger2.debug("UIVerifySDK",
            "registerActivityLifecycleCallbacks in main process,packageName:" + mPackageName
                + ",currentProcessName:" + currentProcessName);
      }
    } catch (Throwable t) {
      Logger2.warn("UIVerifySDK", "registerActivityLifecycleCallbacks failed:" + t);
      lifecycleRegistered = true;
    }
  }

  @Override
  public void releaseUIConfig(long requestId) {
    uiConfigHolder.release(requestId);
  }

  @Override
  protected void setAuthPageEventListener(AuthPageEventListener listener) {
    // 注册授权页事件监听器
    AuthPageEventSender.setListener(listener);
  }

  /**
   * Handles every message for one AuthRequest on the auth looper. Once the request is done, later
   * messages for it, such as a late 2005 timeout, are dropped.
   */
  @NBSInstrumented
  class VerifyHandler extends Handler {
    VerifyHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      Logger2.debug("UIVerifySDK", "auth handler got msg:" + msg.what);
      final AuthRequest info = (AuthRequest) msg.obj;
      if (info.done) {
        // request already finished, ignore further messages
        Logger2.debug("UIVerifySDK", "alreadyDone auth not send:" + msg.what);
        return;
      }
      switch (msg.what) {
        // Codes 1 to 3 re-dispatch to a carrier. The code comes from the request's stored carrier,
        // not from a fresh operator read.
        case 1:
        case 2:
        case 3:
          String carrier = info.toCarrier(info.carrier);
          dispatchToCarrier(info.serverConfig, carrier, info);
          break;
        default:
          boolean needFit = false;
          boolean success = true;
          // Any code that is not 1, 2 or 3 is taken as a final result; the code is stored first
          // and may be overwritten below.
          info.verifyResult.code = msg.what;
          switch (msg.what) {
            case 2005:
              info.token = "request timeout";
              break;
            case 2006:
              info.token = "fetch config failed";
              break;
            case 6006:
              info.token = "prelogin scrip expired.";
              break;
            case 2017:
              info.token = "carrier config invalid.";
              // Along with the error, a config refetch starts in the background, so a later
              // request can use fresh carrier config.
              runInExecutor(new Runnable() {
                public void run() {
                  ConfigManager.getInstance().fetchConfig(context, null);
                }
              });
              break;
            case 2000:
              // On success the token is wrapped as JSON with the uid, carrier and fixed fields,
              // then encrypted.
              AuthStateManager.getInstance().update(context, true);
              String appKey = JCoreInterface.getAppKey();
              long uid = JCoreInterface.getUid();
              String data;
              if (!TextUtils.isEmpty(appKey)) {
                try {
                  JSONObject params = new JSONObject();
                  params.put("uid", uid);
                  params.put("token", info.token);
                  params.put("carrier", info.carrier);
                  params.put("platform", "a");
                  params.put("type", "verify");
                  params.put("sdk_ver", "2.5.5");
                  String mAppKey = AppKeyUtils.digest(appKey);
                  // The key is characters 8 to 23 of the app key digest, 16 characters in all. A
                  // digest shorter than 24 characters throws here, which is caught and leaves data
                  // empty.
                  String key = mAppKey.substring(8, 24);
                  data = NBSJSONObjectInstrumentation.toString(params);
                  data = TokenEncryptor.encrypt(data, key);
                } catch (Throwable e) {
                  Logger2.debug("UIVerifySDK", "token encrypt error:" + e.getMessage());
                  data = "";
                }
              } else {
                Logger2.debug("UIVerifySDK",
                    "token not encrypted , appKey is:  " + appKey + " , uid is :  " + uid);
                data = "";
              }
              // An empty result, whether from a missing app key or a failed encryption, turns
              // success into 2014.
              if (TextUtils.isEmpty(data)) {
                info.verifyResult.code = 2014;
                info.verifyResult.message = "internal error while requesting token";
                needFit = true;
              } else {
                info.token = data;
              }
              break;
            case 2001:
              // In test mode, 2001 is reported as 2010 with a permission message.
              if (AndroidUtils.isTestMode(info.context)) {
                info.verifyResult.code = 2010;
                success = false;
                info.token = "don't have READ_PHONE_STATE permission";
              } else {
                info.token = "fetch token failed";
                // The retry runs only while the request's retried flag is false and the result
                // allows it. It resets the request, gives it a new VerifyResult, reloads config
                // without forcing, and returns before the timeout is removed or the request is
                // completed.
                if (!info.retried && info.verifyResult.shouldRetry()) {
                  // first retry
                  info.verifyResult.code = 2006;
                  info.token = "fetch config failed";
                  info.reset();
                  info.verifyResult = new VerifyResult(info.appKey, info.appId, info.requestId,
                      info.startTime);
                  requestVerify(false, info);
                  return;
                }
              }
              break;
            default:
              break;
          }
          // Removes only this request's pending timeout, so other requests' timers stay queued.
          removeMessages(2005, info);
          info.complete();
          // 回调统一在主线程进行
          Message msg1 = VerifyManager.getInstance()
              .mainHandler.obtainMessage();
          msg1.what = 11;
          msg1.obj = info;
          // arg1 carries the final code: 2014 when encryption failed, 2010 for test mode,
          // otherwise the message code. For example, a 2001 in test mode is sent as 11 with arg1
          // 2010.
          if (needFit) {
            msg1.arg1 = 2014;
          } else {
            if (success) {
              msg1.arg1 = msg.what;
            } else {
              msg1.arg1 = 2010;
            }
          }
          VerifyManager.getInstance()
              .mainHandler.sendMessage(msg1);
          break;
      }
    }
  }
}
