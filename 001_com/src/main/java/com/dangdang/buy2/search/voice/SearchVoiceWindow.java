/*
 * Offers the same voice search as SearchVoiceActivity, but inside a full-screen PopupWindow. The
 * constructor sets up the speech utility and recognizer and inflates the recording layout at once,
 * with no permission check. It then wires mark_layout, the two buttons and the dismiss callback to
 * listener classes. Recognized results reach the static onRecognizeResult, which parses them with
 * parseResult, updates the same "matches" history, opens NewProductListActivity with the query and
 * dismisses the window.
 */
package com.dangdang.buy2.search.voice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.NewProductListActivity;
import com.dangdang.buy2.widget.RecordingView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.PageNavigator;
import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SearchVoiceWindow extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String engineType = "cloud";//引擎类型，在线
    private InitListener initListener = new SearchVoiceInitListener2(this);//语音识别器初始化监听。

    SpeechRecognizer recognizer;//语音识别对象
    RecognizerListener recognizerListener = new SearchVoiceWindowRecognizerListener(this);

    Context context;
    private View layoutView;
    RecordingView recordingView;
    ImageView micCover;
    ProgressBar loadingBar;
    TextView statusText;
    Button endButton, startButton;
    private Gson gson;

    /**
     * An empty parse returns here without saving or dismissing, so the window stays open.
     */
    static void onRecognizeResult(SearchVoiceWindow window, RecognizerResult result) {
        if (PatchProxy.proxy(new Object[]{result}, window, changeQuickRedirect, false, 18809, new Class[]{RecognizerResult.class}, Void.TYPE).isSupported) {
            return;
        }
        String text = window.parseResult(result.getResultString());
        DebugLog.error(text);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // 保存搜索记录：去掉重复项后追加本次内容，超过50条时只保留本次内容
        if (!PatchProxy.proxy(new Object[]{text}, window, changeQuickRedirect, false, 18813, new Class[]{String.class}, Void.TYPE).isSupported) {
            SharedPreferences preferences = window.getContentView().getContext()
                    .getSharedPreferences("matches", 0);
            String history = preferences.getString("key", "");
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(history)) {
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
            editor.putString("key", saved);
            editor.commit();
        }
        Bundle bundle = new Bundle();
        bundle.putString("action", "all_search");
        bundle.putString("cid", "00");
        bundle.putString("query", text);
        bundle.putString("keyword", text);
        Intent intent = new Intent(window.getContentView().getContext(), NewProductListActivity.class);
        intent.putExtras(bundle);
        PageNavigator.startActivity(window.getContentView().getContext(), intent);
        // Dismissing also fires the dismiss listener set in the constructor.
        window.dismiss();
    }

    public SearchVoiceWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is stored before the PatchProxy check, so it is set even when the proxy takes
     * over the rest of construction. Otherwise the popup is made focusable and outside-touchable
     * and sized to the full screen. It gets a BitmapDrawable background, which older platform
     * versions need before an outside touch dismisses it.
     */
    public SearchVoiceWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 18807, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        SpeechUtility
                .createUtility(context.getApplicationContext(), "appid=YOUR_APP_ID");
        setAnimationStyle(android.R.style.Animation_Toast);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        gson = new Gson();
        setWidth(CommonUtils.getScreenWidth(context));
        setHeight(CommonUtils.getScreenHeight(context));
        // The recognizer is created only after SpeechUtility has been set up on the application
        // context.
        recognizer = SpeechRecognizer.createRecognizer(context, initListener);
        layoutView = LayoutInflater.from(context).inflate(R.layout.search_voice_pw_layout, null);
        setContentView(layoutView);
        recordingView = layoutView.findViewById(R.id.recordingView);
        layoutView.findViewById(R.id.mark_layout).setOnClickListener(new SearchVoiceWindowDismissClickListener(this));
        micCover = layoutView.findViewById(R.id.mic_cover);
        loadingBar = layoutView.findViewById(R.id.loading);
        statusText = layoutView.findViewById(R.id.voice_status);
        endButton = layoutView.findViewById(R.id.voice_end);
        startButton = layoutView.findViewById(R.id.voice_start);
        setOnDismissListener(new SearchVoiceWindowDismissListener(this));
        endButton.setOnClickListener(new SearchVoiceWindowAnalyzeListener(this));
        startButton.setOnClickListener(new SearchVoiceWindowRecordListener(this));
    }

    /**
     * Relies on the recognizer created in the constructor and applies the same settings as the
     * activity, including the wav recording to msc/iat.wav on external storage. It must run before
     * recognition starts for the settings to take effect.
     */
    public final void configureRecognizer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18806, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recognizer.setParameter("params", null);                // 清空参数
        recognizer.setParameter("engine_type", engineType);    // 设置识别引擎
        recognizer.setParameter("result_type", "json");        // 设置返回结果格式
        recognizer.setParameter("language", "zh_cn");            // 设置语言
        recognizer.setParameter("accent", "mandarin");            // 设置方言
        recognizer.setParameter("vad_bos", "5000");            // 设置前端点检测
        recognizer.setParameter("vad_eos", "5000");            // 设置后端点检测
        recognizer.setParameter("asr_ptt", "0");                // 设置是否返回标点符号

        recognizer.setParameter("audio_format", "wav");        // 设置音频保存格式
        recognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory()
                + "/msc/iat.wav");

        recognizer.setParameter("asr_dwa", "0");
    }

    /**
     * Parses the same way as the activity: it joins the first "cw" candidate of every "ws" entry
     * with no separator, and on a JSON error it returns whatever was joined before it, which is an
     * empty string if the error came first.
     */
    final String parseResult(String origin) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{origin}, this, changeQuickRedirect, false, 18808, new Class[]{String.class}, String.class);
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
}
