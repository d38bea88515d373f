/*
 * Fragment that records speech with the iFlytek recognizer and reports recognized text, listening
 * state and microphone permission through a VoiceCallback. Activities drive it through the static
 * show and stop methods, which look it up under the tag VOICE, so one instance is reused for each
 * activity. The first show adds the fragment. Its onCreate checks RECORD_AUDIO, then either builds
 * the recognizer and starts listening or requests the permission. Later shows start listening
 * directly once initialized, or repeat the permission check otherwise. deliverResult turns a
 * recognizer result into text for the callback.
 */
package com.dangdang.buy2.mastersearch;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.PermissionHelper;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class VoiceFinder extends NormalFragment {
    /**
     * Set when initRecognizer runs. show uses it to choose between listening straight away and
     * re-checking permission.
     */
    private boolean initialized;
    private SpeechRecognizer recognizer;
    /**
     * Passed as engine_type on every start through setRecognizerParams.
     */
    private String engineType = "cloud";
    /**
     * Both listeners are created with the fragment: the init listener goes to createRecognizer and
     * the recognizer listener to each startListening.
     */
    private RecognizerListener recognizerListener = new VoiceRecognizerListener(this);
    private InitListener initListener = new VoiceInitListener(this);
    /**
     * Package-visible so show can swap it on a reused instance; every use checks it for null.
     */
    VoiceCallback callback;

    // Hands the text of a recognition result to the callback.
    static void deliverResult(VoiceFinder finder, RecognizerResult result) {
        // Parse errors yield an empty or partial string rather than an exception, so the callback
        // may receive an empty string.
        String text = finder.parseResult(result.getResultString());
        DebugLog.error(text);
        if (finder.callback != null) {
            finder.callback.onResult(text);
        }
    }

    public static void show(FragmentActivity activity, VoiceCallback callback) {
        if (activity == null || activity.isFinishing())
            return;
        VoiceFinder voiceFinder = (VoiceFinder) activity.getSupportFragmentManager()
                .findFragmentByTag("VOICE");
        if (voiceFinder != null) {
            voiceFinder.callback = callback;
            if (voiceFinder.initialized) {
                voiceFinder.startListening();
            } else {
                voiceFinder.checkPermissionAndStart();
            }
        } else {
            voiceFinder = newInstance();
            voiceFinder.callback = callback;
            // A new instance gets its callback before it is added, so the listening started from
            // its onCreate can already report.
            CommonUtils.replaceFragment(activity.getSupportFragmentManager(), 0, voiceFinder,
                    "VOICE");
        }
    }

    private static VoiceFinder newInstance() {
        Bundle args = new Bundle();
        VoiceFinder voiceFinder = new VoiceFinder();
        voiceFinder.setArguments(args);
        return voiceFinder;
    }

    public static void stop(FragmentActivity activity) {
        if (activity == null || activity.isFinishing())
            return;
        VoiceFinder voiceFinder = (VoiceFinder) activity.getSupportFragmentManager()
                .findFragmentByTag("VOICE");
        if (voiceFinder != null) {
            // Nothing happens if no fragment was added for this activity.
            voiceFinder.stopListeningInternal();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Permission is checked on creation, so adding the fragment is itself the first start
        // request.
        checkPermissionAndStart();
        super.onCreate(savedInstanceState);
    }

    private void checkPermissionAndStart() {
        if (PermissionHelper.hasAllPermissions(new String[]{Manifest.permission.RECORD_AUDIO})) {
            // If RECORD_AUDIO is already granted, listening begins at once. Otherwise the answer
            // arrives in onRequestPermissionsResult.
            initRecognizer(true);
        } else {
            PermissionHelper.requestPermissionsFor(this,
                    PermissionHelper.requestCodeSeven, Manifest.permission.RECORD_AUDIO);
        }
    }

    private void initRecognizer(boolean start) {
        // Marked first so that later show calls skip the permission path and start listening on
        // this fragment's recognizer.
        initialized = true;
        SpeechUtility.createUtility(mContext.getApplicationContext(), "appid=YOUR_APP_ID");
        recognizer = SpeechRecognizer.createRecognizer(mContext, initListener);
        // start is false after a permission grant, so listening waits for the next show call.
        if (start) {
            startListening();
        }
    }

    private void startListening() {
        try {
            setRecognizerParams();
            // A nonzero return code is only logged; the callback still hears that listening
            // started.
            int code = recognizer.startListening(recognizerListener);
            if (code != 0) {
                DebugLog.error("听写失败,错误码：" + code);
            }
            if (callback != null) {
                callback.onListeningChanged(true);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void stopListeningInternal() {
        if (recognizer != null) {
            // Listeners hear false before the recognizer is told to stop, and only when a
            // recognizer exists.
            if (callback != null) {
                callback.onListeningChanged(false);
            }
            recognizer.stopListening();
        }
    }

    private void setRecognizerParams() {
        recognizer.setParameter("params", null);
        recognizer.setParameter("engine_type", engineType);
        recognizer.setParameter("result_type", "json");
        recognizer.setParameter("language", "zh_cn");
        recognizer.setParameter("accent", "mandarin");
        // vad_bos and vad_eos are the leading and trailing silence limits, here 5000 ms each.
        recognizer.setParameter("vad_bos", "5000");
        recognizer.setParameter("vad_eos", "5000");
        recognizer.setParameter("asr_ptt", "0");
        recognizer.setParameter("audio_format", "wav");
        // Each session's audio is saved as WAV to msc/iat.wav under external storage.
        recognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
        recognizer.setParameter("asr_dwa", "0");
    }

    /**
     * Concatenates the first candidate word of each entry; for example,
     * {"ws":[{"cw":[{"w":"a"}]},{"cw":[{"w":"b"}]}]} gives ab.
     */
    private String parseResult(String result) {
        DebugLog.error(result);
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(result);
            JSONObject joResult = new JSONObject(tokener);
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONObject wsItem = words.getJSONObject(i);
                JSONArray items = wsItem.getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel then destroy releases the recognizer. Failures, such as when none was ever
        // created, are caught so destruction still finishes.
        try {
            recognizer.cancel();
            recognizer.destroy();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code sent by checkPermissionAndStart is handled.
        if (requestCode == PermissionHelper.requestCodeSeven) {
            // First pass: a denial whose rationale can no longer be shown reports false and opens
            // the settings dialog.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                        && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, permissions[i])) {
                    if (callback != null) {
                        callback.onPermissionResult(false);
                    }
                    PermissionHelper.showSettingsDialog(mContext, "为保证您正常使用语音搜索等服务，需要获取您的麦克风使用权限，请允许", false);
                    return;
                }
            }
            // Second pass: any other denial reports false and shows the permission dialog with
            // this fragment, the request code and the permissions.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (callback != null) {
                        callback.onPermissionResult(false);
                    }
                    PermissionHelper.showPermissionDialog(mContext, "为保证您正常使用语音搜索等服务，需要获取您的麦克风使用权限，请允许", this, false, requestCode, permissions);
                    return;
                }
            }
            if (callback != null) {
                callback.onPermissionResult(true);
            }
            // On a full grant the recognizer is built but not started.
            initRecognizer(false);
        }
    }

    /**
     * onListeningChanged receives true after a start attempt and false before a stop.
     * onPermissionResult receives the outcome of the runtime request.
     */
    public interface VoiceCallback {
        void onResult(String result);

        void onListeningChanged(boolean listening);

        void onPermissionResult(boolean avalid);
    }
}
