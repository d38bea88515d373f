package com.dangdang.buy2.search.voice;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.RecordingView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.PermissionHelper;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

@NBSInstrumented
public class SearchVoiceActivity extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only configureRecognizer reads this, passing it to the recognizer as engine_type.
     */
    private String engineType = "cloud";//引擎类型，在线

    /**
     * Handed to SpeechRecognizer.createRecognizer in initRecognizer; it does nothing but log
     * non-zero init codes.
     */
    private InitListener initListener = new SearchVoiceInitListener(this);
    /**
     * Stays null until initRecognizer succeeds, which needs RECORD_AUDIO, so configureRecognizer
     * must only run after that.
     */
    SpeechRecognizer recognizer;//语音识别对象

    RecognizerListener recognizerListener = new SearchVoiceActivityRecognizerListener(this);
    private View layoutView;
    RecordingView recordingView;
    ImageView micCover;
    ProgressBar loadingBar;
    TextView statusText;
    Button endButton, startButton;

    /**
     * An empty parse (no words, or JSON that failed before the first word) returns here without
     * saving history or navigating.
     */
    static void onRecognizeResult(SearchVoiceActivity activity, RecognizerResult result) {
        if (PatchProxy.proxy(new Object[]{result}, activity, changeQuickRedirect, false, 18776, new Class[]{RecognizerResult.class}, Void.TYPE).isSupported) {
            return;
        }
        String text = activity.parseResult(result.getResultString());
        DebugLog.error(text);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // 保存搜索记录：去掉重复项后追加本次内容，超过50条时只保留本次内容
        if (!PatchProxy.proxy(new Object[]{text}, activity, changeQuickRedirect, false, 18780, new Class[]{String.class}, Void.TYPE).isSupported) {
            SharedPreferences preferences = activity.getSharedPreferences("matches", Context.MODE_PRIVATE);
            String history = preferences.getString("key", "");
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(history)) {
                // split drops trailing empty strings, and items are compared exactly, so a query
                // that differs only in case or spacing is kept as a separate entry.
                String[] items = history.split(",");
                for (int i = 0; i < items.length; i++) {
                    if (!text.equals(items[i])) {
                        builder.append(items[i]);
                        builder.append(",");
                    }
                }
            }
            String previous = builder.toString();
            String saved = TextUtils.isEmpty(previous) || previous.split(",").length > 50 ? text : previous + text;
            SharedPreferences.Editor editor = preferences.edit();
            // commit writes synchronously, so the history is stored before the search page opens.
            editor.putString("key", saved);
            editor.commit();
        }
        Bundle bundle = new Bundle();
        bundle.putString("action", "all_search");
        bundle.putString("cid", "00");
        bundle.putString("query", text);
        bundle.putString("keyword", text);
        UrlDispatcher.getInstance().open(activity.mContext, "search://").putExtras(bundle).navigate();
        // Finishing removes the voice screen from the back stack, so going back from the search
        // page skips it.
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18771, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        setSetScreen(true);
        super.onCreate(savedInstanceState);
        // Without the permission no layout is set here; the screen gets its content only when
        // initRecognizer later runs from onResume or onRequestPermissionsResult.
        if (PermissionHelper.hasAllPermissions(new String[]{"android.permission.RECORD_AUDIO"})) {
            initRecognizer(this);
        } else {
            PermissionHelper.requestPermissionsFor(this, PermissionHelper.requestCodeSeven, new String[]{"android.permission.RECORD_AUDIO"});
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18772, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // The flag is cleared before the re-check, so one raise leads to one re-check instead of
        // one per resume.
        if (PermissionHelper.flagGranted) {
            PermissionHelper.flagGranted = false;
            if (PermissionHelper.hasAllPermissions(new String[]{"android.permission.RECORD_AUDIO"})) {
                initRecognizer(this);
            } else {
                PermissionHelper.requestPermissionsFor(this, PermissionHelper.requestCodeSeven, new String[]{"android.permission.RECORD_AUDIO"});
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Dereferences recognizer, so it must run only after initRecognizer has created it. Setting
     * "params" to null first clears earlier parameters before the rest are applied. Results come
     * back as JSON, the format parseResult expects, and the captured audio is saved as a wav file
     * at msc/iat.wav on external storage.
     */
    public final void configureRecognizer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18773, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recognizer.setParameter("params", null);
        recognizer.setParameter("engine_type", engineType);
        recognizer.setParameter("result_type", "json");//识别结果类型
        recognizer.setParameter("language", "zh_cn");
        recognizer.setParameter("accent", "mandarin");
        recognizer.setParameter("vad_bos", "5000");
        recognizer.setParameter("vad_eos", "5000");
        recognizer.setParameter("asr_ptt", "0");
        recognizer.setParameter("audio_format", "wav");
        recognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory()
                + "/msc/iat.wav");
        recognizer.setParameter("asr_dwa", "0");
    }

    /**
     * All setup sits in one catch of Throwable, so a failure partway leaves the later view fields
     * null and only prints the error. SpeechUtility is set up on the application context before
     * the recognizer is created.
     */
    private void initRecognizer(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 18774, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            SpeechUtility.createUtility(context.getApplicationContext(), "appid=YOUR_APP_ID");
            recognizer = SpeechRecognizer.createRecognizer(context, initListener);
            layoutView = LayoutInflater.from(context).inflate(R.layout.search_voice_pw_layout, null);
            setContentView(layoutView);
            recordingView = layoutView.findViewById(R.id.recordingView);
            layoutView.findViewById(R.id.mark_layout).setOnClickListener(new SearchVoiceActivityCloseListener(this));
            micCover = layoutView.findViewById(R.id.mic_cover);
            loadingBar = layoutView.findViewById(R.id.loading);
            statusText = layoutView.findViewById(R.id.voice_status);
            endButton = layoutView.findViewById(R.id.voice_end);
            startButton = layoutView.findViewById(R.id.voice_start);
            endButton.setOnClickListener(new SearchVoiceActivityAnalyzeListener(this));
            startButton.setOnClickListener(new SearchVoiceActivityRecordListener(this));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects JSON shaped like {"ws":[{"cw":[{"w":...}]}]} and joins the first candidate word of
     * each ws entry with no separator: ws [{cw:[{w:"red"}]},{cw:[{w:"shoes"}]}] gives "redshoes".
     * Any JSON error ends the loop and returns the words joined so far, so malformed input yields
     * an empty string.
     */
    private String parseResult(String origin) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{origin}, this, changeQuickRedirect, false, 18775, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        DebugLog.error(origin);
        StringBuffer result = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(origin);
            JSONObject object = new JSONObject(tokener);
            JSONArray words = object.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONObject items = words.getJSONObject(i);
                JSONArray array = items.getJSONArray("cw");
                JSONObject obj = array.getJSONObject(0);
                String word = obj.getString("w");
                result.append(word);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18781, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The cancel and destroy calls are inside a catch of Throwable because recognizer is still
        // null when permission was never granted or initRecognizer failed.
        super.onDestroy();
        try {
            recognizer.cancel();
            recognizer.destroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 18782, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Makes two passes over grantResults. The first looks for a denial where no rationale may
        // be shown and opens the settings dialog. Only if none is found does the second pass look
        // for any denial and show the permission dialog, passing along the request code and
        // permissions. Example: a single denial with a rationale allowed passes the first loop and
        // stops in the second. When every entry is granted, or grantResults is empty, the
        // recognizer is initialised.
        if (requestCode == PermissionHelper.requestCodeSeven) {
            int i = 0;
            while (true) {
                if (i >= grantResults.length) {
                    break;
                } else if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    PermissionHelper.showSettingsDialog(mContext, getResources().getString(R.string.permission_audio), true);
                    return;
                } else {
                    i++;
                }
            }
            int i2 = 0;
            while (true) {
                if (i2 >= grantResults.length) {
                    break;
                } else if (grantResults[i2] != PackageManager.PERMISSION_GRANTED) {
                    PermissionHelper.showPermissionDialog(mContext, getResources().getString(R.string.permission_audio), this, true, requestCode, permissions);
                    return;
                } else {
                    i2++;
                }
            }
            initRecognizer(this);
        }
    }

    /**
     * This and the lifecycle overrides below only report to the NBS instrumentation and defer to
     * the base class.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
