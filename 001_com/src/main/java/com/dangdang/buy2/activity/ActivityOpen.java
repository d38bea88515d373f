/*
 * Handles an incoming deep-link intent, passes it on, then finishes without showing anything.
 * onCreate decodes the link and calls parseDeeplinkParams first, which reads the full link into
 * paramMap and may set the back-button fields. onCreate then strips tracking parts from originUrl
 * (trace id, source, alliance_id) and sets floor, the tag used in event logging.
 * handleDeeplinkTypeFloat turns what is left into an internal action, saves and clears the
 * back-button fields through DeeplinkStore, and then either posts the action on EventBus when the
 * main tab is on top or starts StartupActivity with it. The instance fields carry state between
 * these steps, so parseDeeplinkParams must run before handleDeeplinkTypeFloat.
 */
package com.dangdang.buy2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.android.volley.toolbox.PostStringRequest;
import com.baidu.appsearchlib.NASLib;
import com.dangdang.buy2.paycenter.event.PayCenterManager;
import com.dangdang.model.PushMessage;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.DeeplinkStore;
import com.dangdang.core.utils.DeviceIdentifier;
import com.dangdang.model.YwtPayResult;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;
import java.util.Date;
import java.util.Map;

@NBSInstrumented
public class ActivityOpen extends Activity {
    /**
     * Every method checks this redirect through PatchProxy.proxy first; when the result reports
     * isSupported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts as the decoded link and is trimmed step by step in parseDeeplinkParams and onCreate;
     * its final value becomes the action that is dispatched.
     */
    private String originUrl;
    /**
     * Tag in the form floor=<value> that is logged with the link; later steps overwrite earlier
     * ones, so the last rule that matches wins.
     */
    private String floor;

    /**
     * Query parameters of the untrimmed link; stays null when DeeplinkStore is disabled.
     */
    private Map<String, String> paramMap;
    /**
     * deeplinkType, backUrl and backButtonName are set only for the two named sources in
     * parseDeeplinkParams; otherwise they are still null when saved.
     */
    private String deeplinkType;
    private String backUrl;
    private String backButtonName;
    /**
     * Untouched decoded link, kept for parsing and logging while originUrl is cut down.
     */
    private String deeplinkUri;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // When a patch takes over onCreate, the create-end trace still has to be closed before
        // returning.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5989, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
        super.onCreate(savedInstanceState);
		// All work runs inside this block, and finish() at its end runs whether or not the intent
		// carried a link.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5990, new Class[0], Void.TYPE).isSupported) {
			Intent intent = getIntent();
			Uri uri = intent.getData();
			if (uri != null) {
				try {
					// Single-argument URLDecoder.decode uses the platform default charset and
					// throws IllegalArgumentException on a malformed % escape; in that case the
					// raw link text is used.
					originUrl = URLDecoder.decode(uri.toString());
				} catch (IllegalArgumentException e) {
					originUrl = uri.toString();
				}
				deeplinkUri = originUrl;
				floor = "";
				DebugLog.debug("Deeplink", "===origin url :" + this.originUrl);
				// Must run before the trimming below, because it parses the full link and may
				// already cut originUrl just before its source parameter.
				parseDeeplinkParams(deeplinkUri);
				if (originUrl.contains("baidutraceId")) {
					String baiduTraceId = originUrl.substring(originUrl.lastIndexOf("baidutraceId"), originUrl.length());
					sendBaiduCleaner(baiduTraceId);
					originUrl = originUrl.substring(0, originUrl.lastIndexOf("baidutraceId"));
					floor = "floor=baidu";
				}
				if (originUrl.contains("source=360DPM")) {
					// The -1 also drops the separator in front of the marker, so a link ending in
					// &source=360DPM is cut just before the &.
					originUrl = originUrl.substring(0, originUrl.lastIndexOf("source=360DPM") - 1);
					floor = "floor=360";
				}
				if (originUrl.contains("source")) {
					// The +7 skips the text source=, so x?a=1&source=abc gives floor=abc; the cut
					// then also removes a preceding & when there is one, otherwise it starts at
					// the s, leaving x? for x?source=abc.
					floor = "floor=" + originUrl.substring(originUrl.lastIndexOf("source") + 7);
					int lastAndPosition = originUrl.lastIndexOf("source") - 1;
					if (!(('&') == (originUrl.charAt(lastAndPosition)))) {
						lastAndPosition = originUrl.lastIndexOf("source");
					}
					originUrl = originUrl.substring(0, lastAndPosition);
				}
				if (originUrl.contains("alliance_id")) {
					// Rebuilds the link from its &-separated pieces and drops every piece that
					// starts with alliance_id; a non-empty alliance_id value is stored in
					// CommonPrefs together with the current time in milliseconds.
					String[] urlParams = originUrl.split("&");
					StringBuffer tempBuffer = new StringBuffer();
					tempBuffer.append("");
					for (String tempStr : urlParams) {
						if (tempStr.startsWith("alliance_id")) {
							String[] urlPiece = tempStr.split("=");
							if (urlPiece.length > 1 && !CommonUtils.isEmptyString(urlPiece[1])) {
								CommonPrefs.getInstance(this).put("alliance_id", urlPiece[1]);
								CommonPrefs.getInstance(this).put("alliance_id_init_time", new Date().getTime());
							}
						} else {
							// The & is added only between kept pieces, so the first kept piece has
							// no leading separator.
							tempBuffer.append(tempBuffer.length() > 0 ? "&" + tempStr : tempStr);
						}
					}
					originUrl = tempBuffer.toString();
					if (originUrl.endsWith("&")) {
						originUrl = originUrl.substring(0, originUrl.length() - 1);
					}
				}

				// Only links using the dangdang: scheme are logged, with the untrimmed deeplinkUri
				// and the final floor.
				if (originUrl.startsWith("dangdang:")) {
					DebugLog.logEventDetailed(this, 1710, 6710, deeplinkUri, "", 0, floor);
				}
				// The intent's own source extra, not the link's source parameter, is passed on for
				// dispatch.
				String source = intent.getStringExtra("source");
				handleDeeplinkTypeFloat(this, originUrl, source);
			}
			if (AppConfig.isDebug(getApplicationContext())) {
				NASLib.a();
				NASLib.a(getApplicationContext());
			}
			// Closes the activity right after dispatching, including when the intent had no data.
			finish();
		}
        NBSAppInstrumentation.activityCreateEndIns();
    }

    // Reports the Baidu CPA billing event for the given trace id.
    private void sendBaiduCleaner(String baiduTraceId) {
        if (PatchProxy.proxy(new Object[]{baiduTraceId}, this, changeQuickRedirect, false, 5994, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
        String traceParam = "";
        // Only the text after the last = of the trace piece is used, e.g. baidutraceId=abc gives
        // traceid=abc; without an = the parameter is left out.
        if (!TextUtils.isEmpty(baiduTraceId) && baiduTraceId.contains("=")) {
            traceParam = "traceid=" + baiduTraceId.substring(baiduTraceId.lastIndexOf("=") + 1, baiduTraceId.length());
        }
        String startTimeParam = String.valueOf(CommonUtils.getLaunchTime(getApplicationContext()));
        if (!TextUtils.isEmpty(startTimeParam)) {
            startTimeParam = "st=" + startTimeParam;
        }
        String packageParam = "pk=" + getPackageName();
        String imeiParam = "";
        // The IMEI is read only up to API level P; on newer levels no imei parameter is added.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            imeiParam = DeviceIdentifier.getImei(getApplicationContext());
        }
        if (!TextUtils.isEmpty(imeiParam)) {
            imeiParam = "imei=" + imeiParam;
        }
        // The query order is fixed: type, traceid, st, op, pk, then imei; each optional part is
        // appended only when it is non-empty.
        StringBuilder builder = new StringBuilder();
        builder.append("http://mobads-logs.baidu.com/dz.zb?type=12");
        if (!TextUtils.isEmpty(traceParam)) {
            builder.append("&");
            builder.append(traceParam);
        }
        if (!TextUtils.isEmpty(startTimeParam)) {
            builder.append("&");
            builder.append(startTimeParam);
        }
        builder.append("&");
        builder.append("op=ecom_page");
        builder.append("&");
        builder.append(packageParam);
        if (!TextUtils.isEmpty(imeiParam)) {
            builder.append("&");
            builder.append(imeiParam);
        }
        if (!TextUtils.isEmpty("")) {
            builder.append("&");
            builder.append("");
        }
        String url = builder.toString();
        DebugLog.info("\u767e\u5ea6CPA\u8ba1\u8d39 url=" + url);
        // The request is sent as a POST through RequestQueueHolder with the application context,
        // and BaiduCpaResponseListener receives the reply.
        PostStringRequest request = new PostStringRequest(url, new BaiduCpaResponseListener(this));
        com.android.volley.toolbox.RequestQueueHolder.send(getApplicationContext(), request);
    }

    /**
     * Fills paramMap from the full link. If a source parameter is present, it cuts originUrl
     * before "&source=" or "?source=" and sets floor, and the two recognised sources also get
     * back-button data.
     * Does nothing when DeeplinkStore is disabled.
     */
    private void parseDeeplinkParams(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 5991, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
        try {

            if (!DeeplinkStore.enabled) {
                return;
            }

            // Parses the full, untrimmed link, so parameters that are later stripped from
            // originUrl are still present in the map.
            paramMap = DeeplinkStore.parseQuery(url);

            DebugLog.debug("Deeplink", "===mapParams size:" + paramMap.size());
            for (String key : paramMap.keySet()) {
                DebugLog.debug("Deeplink", "===mapParams key:" + key);

            }
            if (paramMap.containsKey("source")) {
                String source = paramMap.get("source");
                if (source != null) {
                    int sourceIndex = originUrl.indexOf("&source=");
                    if (sourceIndex < 0) {
                        sourceIndex = originUrl.indexOf("?source=");
                    }
                    if (sourceIndex >= 0) {
                        originUrl = originUrl.substring(0, sourceIndex);
                    }

                    switch (source) {
                        case "vivo": {
                            applyBackButtonParams(paramMap, "backurl", "btn_name", "vivo");
                            break;
                        }
                        case "oppo": {
                            applyBackButtonParams(paramMap, "back_url", "btn_name", "oppo");
                            break;
                        }
                        // Any source other than the two named ones is used as floor unchanged; for
                        // the named ones applyBackButtonParams sets floor instead.
                        default: {
                            floor = "floor=" + paramMap.get("source");
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the vendor as deeplinkType and floor, then reads the back URL and button name under
     * that vendor's own keys. Values equal to an unfilled placeholder (__BACK_URL__, __BACKURL__,
     * __BTN_NAME__, any letter case) count as empty, e.g. backurl=__BACKURL__ gives backUrl "". A
     * missing back URL is empty. A missing button name gets a fixed label only when the vendor is
     * vivo and is empty otherwise.
     */
    private void applyBackButtonParams(Map<String, String> maps, String backUrlKey, String buttonNameKey, String vendor) {
        if (PatchProxy.proxy(new Object[]{maps, backUrlKey, buttonNameKey, vendor}, this, changeQuickRedirect, false, 5992, new Class[]{Map.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
        deeplinkType = vendor;
        floor = "floor=" + vendor;
        if (maps.containsKey(backUrlKey)) {
            backUrl = maps.get(backUrlKey);
            if ("__BACK_URL__".equalsIgnoreCase(backUrl) || "__BACKURL__".equalsIgnoreCase(backUrl)) {
                backUrl = "";
            }
        } else {
            backUrl = "";
        }
        if (maps.containsKey(buttonNameKey)) {
            backButtonName = maps.get(buttonNameKey);
            if ("__BTN_NAME__".equalsIgnoreCase(backButtonName)) {
                backButtonName = "";
            }
        } else {
            if ("vivo".equalsIgnoreCase(vendor)) {
                backButtonName = "\u8fd4\u56devivo";
            } else {
                backButtonName = "";
            }
        }

        DebugLog.debug("Deeplink", "===backurl:" + backUrl);
        DebugLog.debug("Deeplink", "===backname:" + backButtonName);
        DebugLog.debug("Deeplink", "===deeplinkType:" + deeplinkType);


    }


    /**
     * Only reports the key press to the NBS agent before the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }


    private void handleDeeplinkTypeFloat(Context context, String action, String source) {
        if (PatchProxy.proxy(new Object[]{context, action, source}, this, changeQuickRedirect, false, 5993, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
        if (action.equals("dangdang://")) {
            action = "index://";
        } else if (action.contains("dangdang://")) {
            String[] actionTemp = action.split("dangdang://", -1);
            String na = actionTemp[1];
            DebugLog.debug("Deeplink", "===na:" + na);
            if (na.endsWith("://")) {
                na = na.substring(0, na.length() - 3);
            }
            na = na.replaceAll("//", "://");
            action = na;
            DebugLog.debug("Deeplink", "===action:" + action);
        }
        // The values are saved before they are cleared, so a later call does not reuse this link's
        // back-button data; they may be null here when no named source was seen.
        DeeplinkStore.getInstance(context).saveDeeplink(deeplinkType, backUrl, backButtonName);
        deeplinkType = "";
        backButtonName = "";
        backUrl = "";

        // When the main tab is already on top, the action goes out on EventBus and no new activity
        // is started.
        if (PageNavigator.isMainTabOnTop(context)) {
            // Links that carry CMBSDKRespCode are posted to EventBus and also passed to
            // PayCenterManager with event code 102.
            if (action.contains("CMBSDKRespCode")) {
                EventBus.getDefault().post(new YwtPayResult(action));
                // 招行 成功或失败回调结果
                PayCenterManager.getInstance().notifyPayEvent(102, new YwtPayResult(action));
            } else {
                PushMessage pushMessage = new PushMessage(6);
                pushMessage.action = action;
                pushMessage.source = source;
                // A sticky post, so a subscriber that registers later still receives the last
                // PushMessage of type 6.
                EventBus.getDefault().postSticky(pushMessage);
            }
        } else {
            Intent intent = new Intent();
            // With CLEAR_TOP set, StartupActivity, looked up by package name, receives the action
            // under PAGE_ID, plus the source only when it is non-null.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClassName(context, context.getPackageName() + ".StartupActivity");
            intent.putExtra("PAGE_ID", action);
            if (source != null) {
                intent.putExtra("source", source);
            }
            PageNavigator.startActivityWithSource(context, intent);
        }
    }

    /**
     * These lifecycle overrides only wrap the super calls with NBS agent timing and state calls.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
