/*
 * Routes a launch to a Flutter page by name and then removes itself from the back stack. It first
 * ensures the boost platform exists. Then it accepts only a page listed in the static map of page
 * names to event ids, which holds one entry, "feedback" mapped to 4049. If a numeric pageId is
 * present, it logs an event. It then converts the extras into a string map for the Flutter page.
 */
package com.torretra;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.example.ddflutter.R;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry activity that checks the intent, logs the page event and starts TorreTraActivity for the
 * named page. It finishes itself on every path.
 */
public class TorreTraPageRouter extends NormalActivity {
    private static final String TAG = "TorreTraPageRouter";
    private static final String PAGEID = "pageId";
    private static final String PAGE = "page"; //跳转目标页
    private static final String SUBJECTID = "subJectId";
    private static final String OTHER = "other";
    private static final String EXTRA = "extra";
    private static final String ACTIONURL = "actionUrl";
    public static final String FLUTTER_FEEDBACK = "feedback"; //意见反馈

    private String pageName;
    /**
     * Static and shared by every instance. It is filled lazily the first time init runs.
     */
    public static final Map<String, Integer> mPageEventIdMap = new HashMap();
    private Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!TorreTraMediator.checkEngine() || !TorreTraMediator.checkPlatform()) {
            //检查flutterEngine 和flutterBoost Platform是否存在
            TorreTraMediator.init(this.getApplication());
        }
        setContentView(R.layout.page_router);
        init();
    }

    private void init() {
        // Filled only while empty, so later launches do not add the entry again.
        if (mPageEventIdMap.size() == 0) {
            mPageEventIdMap.put(FLUTTER_FEEDBACK, 4049);
        }
        Intent extras = getIntent();
        if (extras != null) {

            bundle = extras.getExtras();
            if (bundle == null) {
                finish();
                return;
            }
            // A tap on the router's layout finishes it.
            findViewById(R.id.page_router_layout).setOnClickListener(v -> finish());
            pageName = getIntent().getStringExtra(PAGE);
            // An empty page name, or a name not in the map, closes the router without opening
            // anything.
            if (CommonUtils.isEmptyOrNull(pageName) || !mPageEventIdMap.containsKey(pageName)) {
                finish();
                return;
            }
            // Checked again after onCreate may have run init. If the platform still does not
            // exist, the router just finishes.
            if (TorreTraMediator.checkPlatform()) {
                DebugLog.debug(TAG, "FlutterBoost init succeed before init！！！");
                toFlutterPage();
            } else {
                finish();
            }
        } else {
            finish();
        }


    }

    private void toFlutterPage() {
        if (bundle != null && !CommonUtils.isEmptyOrNull(pageName) && mPageEventIdMap.containsKey(pageName)) {
            savePoint(bundle, pageName);
            openPageByUrl(pageName, bundleToMap(bundle));
        }
    }

    /**
     * Only String values are kept. Bundle.getString returns null for missing or non-String values,
     * so those keys are skipped. A null bundle gives an empty map.
     */
    public static Map<String, String> bundleToMap(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                if (bundle.getString(key) != null) {
                    map.put(key, bundle.getString(key));
                }
            }
        }
        return map;
    }

    /**
     * Runs before bundleToMap on the same bundle, so the four removed keys are not passed to the
     * Flutter page. For example, pageId "12" with page "feedback" logs page 12 with event id 4049.
     * A non-numeric or empty pageId skips both the logging and the removal.
     */
    private void savePoint(Bundle bundle, String page) {
        if (!CommonUtils.isEmptyOrNull(bundle.getString(PAGEID)) && CommonUtils.isDigits(bundle.getString(PAGEID))) {
            DebugLog.logEventDetailed(this, Integer.parseInt(bundle.getString(PAGEID)),
                    mPageEventIdMap.get(page), bundle.getString(ACTIONURL), bundle.getString(SUBJECTID),
                    0, bundle.getString(OTHER),
                    bundle.getString(EXTRA));
            bundle.remove(OTHER);
            bundle.remove(SUBJECTID);
            bundle.remove(EXTRA);
            bundle.remove(ACTIONURL);
        }
    }

    private void openPageByUrl(String url, Map params) {
        // Uses request code 1 by default.
        openPageByUrl(url, params, 1);
    }

    private void openPageByUrl(String url, Map params, int requestCode) {
        Log.d(TAG, url);
        try {
            Intent intent = TorreTraActivity.withNewEngine().url(url).params(params).backgroundMode(BoostFlutterActivity.BackgroundMode.opaque).build(this);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, requestCode);
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            // The router finishes whether the launch succeeded or threw an error.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
