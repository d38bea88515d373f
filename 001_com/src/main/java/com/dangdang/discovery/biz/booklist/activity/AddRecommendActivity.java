/*
 * Hosts a full-screen editor for a recommendation text. start launches it with the current text in
 * the "recommend" extra. onCreate puts that text into the EditText with the cursor at its end,
 * then attaches a length watcher to the field and a separate click listener to each of the two
 * buttons, each built from this activity. Before any work, each patchable method asks PatchProxy
 * whether a patch handles the call, and returns early if it does. The lifecycle overrides only
 * wrap the super calls in NBS monitoring hooks.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.business.activity.BaseActivity;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 荐语
 */
@NBSInstrumented
public class AddRecommendActivity extends BaseActivity {
    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private views, looked up in onCreate and null before it runs.
     */
    EditText recommendEditText;
    TextView leftButton;
    TextView rightButton;

    /**
     * Static helper that takes the activity explicitly and closes it with the same animation pair
     * used on entry. Android requires overridePendingTransition to follow finish directly, so the
     * two calls stay together and in this order.
     */
    static void finishWithAnimation(AddRecommendActivity activity) {
        // The body runs only when no patch reports the call as supported.
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 30327, new Class[0], void.class).isSupported) {
            activity.finish();
            activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_fade_out);
        }
    }

    /** The cancel button: hides the keyboard and closes the editor without posting the text. */
    void checkSoftInputAction() {
        // The keyboard is hidden first, while this activity's focused view still exists, so it
        // does not stay up after the screen closes.
        KeyboardUtils.hideKeyboardFromFocus(this);
        finishWithAnimation(this);
    }

    /**
     * Uses startActivity, not startActivityForResult, so no result code comes back to the caller
     * through this launch. A null or empty recommend opens a blank editor.
     */
    public static void start(Activity activity, String recommend){
        if (PatchProxy.proxy(new Object[]{activity, recommend}, null, changeQuickRedirect, true, 30325, new Class[]{Activity.class, String.class},
                void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, AddRecommendActivity.class);
        intent.putExtra("recommend",recommend);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // A patched onCreate still calls activityCreateEndIns, so the trace begun above is always
        // closed.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30326, new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        setSetScreen(true);
        super.onCreate(savedInstanceState);
        // Entry uses bottom_in and bottom_fade_out, the same pair finishWithAnimation applies on
        // exit.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_fade_out);
        setContentView(R.layout.window_recommend_edit);
        recommendEditText = (EditText) findViewById(R.id.window_recommend_edit_edittext);
        leftButton = (TextView) findViewById(R.id.left_bt);
        rightButton = (TextView) findViewById(R.id.right_bt);
        String recommend = getIntent().getStringExtra("recommend");
        // TextUtils.isEmpty covers both null and "". Otherwise the text is set and the cursor is
        // moved to its length; for "Good read" that is index 9, the end of the text.
        if (TextUtils.isEmpty(recommend)){
            recommendEditText.setText("");
        }else {
            recommendEditText.setText(recommend);
            recommendEditText.setSelection(recommend.length());
        }

        // All three listeners get this activity, so their callbacks reach this instance's views
        // and methods.
        recommendEditText.addTextChangedListener(new LengthLimitWatcher(this));
        rightButton.setOnClickListener(new AddRecommendClickListener(this));
        leftButton.setOnClickListener(new AddRecommendClickListener2(this));
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
