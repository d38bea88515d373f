/*
 * Records audio through a custom RecordView, lets the user play the recording back, and hands the
 * result to the hosting activity, which must implement RecordFinishCallback. The done button stops
 * any recording and playback, then reports filePath and duration as finished; the back button
 * stops recording and reports them as discarded. Hiding the fragment mid-recording stops it and
 * sets wasPaused, which onResume then uses to announce a completed recording. A CancelRecord event
 * clears the file and duration. The screen stays on and the EventBus registration lasts from
 * onCreate until onDestroy.
 */
package com.dangdang.discovery.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.AppResources;
import com.dangdang.discovery.audio.AudioPlayer;
import com.dangdang.discovery.model.CancelRecord;
import com.dangdang.discovery.view.RecordView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

/**
 * 开始录音Fragment
 */
@NBSInstrumented
public class StartRecordFragment extends BaseFragment implements
        View.OnClickListener {

    private ImageView backButton;
    private TextView titleText;
    private RecordView recordView; // 自定义录音按钮
    TextView hintText; // 录音提示语
    ImageView playButton; // 播放按钮
    ProgressBar progressBar;
    RelativeLayout timerLayout; // 录完音后的播放layout
    /**
     * Set only when the fragment is hidden during recording; cleared through clearPaused.
     */
    boolean wasPaused; // 录音过程中是否中断
    TextView doneButton; // 录音完成
    String filePath; // 音频文件
    /**
     * Reset to 0 by CancelRecord; 0 means no recording exists, which is when the hint is shown
     * again.
     */
    int duration; // 录音完成后音频时长
    private View rootView;

    private RecordFinishCallback callback;

    private AudioPlayer recorder;


    /**
     * Reset to 0 before each playback starts.
     */
    int playPosition = 0;

    /**
     * 清除录音中断标记
     */
    static boolean clearPaused(StartRecordFragment fragment) {
        fragment.wasPaused = false;
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Keeps the screen awake while recording; the flag is cleared again in onDestroy.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(AppResources.layout.fragment_start_record, container,
                false);

        backButton = (ImageView) rootView.findViewById(AppResources.id.title_back);
        titleText = (TextView) rootView.findViewById(AppResources.id.title_text);
        titleText.setText("录音");

        doneButton = (TextView) rootView.findViewById(AppResources.id.title_right_button);
        doneButton.setVisibility(View.VISIBLE);
        doneButton.setText("完成");
        // The done button starts disabled and greyed out.
        doneButton.setEnabled(false);
        doneButton.setTextColor(getResources().getColor(
                AppResources.color.title_button_disabled_text));

        recordView = (RecordView) rootView.findViewById(AppResources.id.record_view);
        hintText = (TextView) rootView.findViewById(AppResources.id.hint_text);
        timerLayout = (RelativeLayout) rootView.findViewById(AppResources.id.timer_layout);
        progressBar = (ProgressBar) rootView.findViewById(AppResources.id.progress_bar);
        progressBar.setMax(300);
        playButton = (ImageView) rootView.findViewById(AppResources.id.play_button);


        // Same getInstance call as the list fragment, so the play listener is replaced each time
        // this view is created.
        recorder = AudioPlayer.getInstance(context.getApplicationContext());
        recorder.setPlayListener(new StartRecordPlayListener(this));

        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        playButton.setOnClickListener(this);


        recordView.setRecordListener(new StartRecordListener(this));


        return rootView;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the callback fails fast here, since both the done and
            // the back actions call it.
            callback = (RecordFinishCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + "must implement RecordFinishCallBack");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface RecordFinishCallback {
        public void onRecordFinished(String filePath, int duration);

        public void onRecordDiscarded(String filePath, int duration);
    }

    Handler uiHandler = new StartRecordHandler(this);


    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v == backButton) {
            // saveRecording stops the recording and reports it through onRecordDiscarded.
            saveRecording();
            NBSEventTraceEngine.onClickEventExit();
        } else if (v == doneButton) {

            // Recording is stopped only if still running, then playback is stopped, then the
            // result is reported.
            if (recordView != null && recordView.isRecording()) {
                recordView.stopRecording();
            }
            recorder.stop();

            callback.onRecordFinished(filePath, duration);
            NBSEventTraceEngine.onClickEventExit();
        } else {
            // Playback starts only when a file exists; CancelRecord empties filePath, which
            // disables this.
            if (v == playButton && !TextUtils.isEmpty(filePath)) {
                playPosition = 0;
                recorder.play(filePath);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    public final void saveRecording() {
        recordView.stopRecording();

        callback.onRecordDiscarded(filePath, duration);
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onResume() {
        super.onResume();

        // Announces completion only for a recording that has length and was cut off by hiding the
        // fragment.
        if (duration > 0 && wasPaused) {
            ToastManager.getInstance(context).show("录音已完成");
            playButton.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            KeyboardUtils.onPageShown(context);
            if (duration == 0) { // 没录音才显示提示语
                hintText.setVisibility(View.VISIBLE);
            }
        } else {
            if (recordView != null && recordView.isRecording()) { // 正在录音，就暂停录音
                recordView.stopRecording();
                wasPaused = true;
            }
            if (recorder != null) { // 停止播放
                recorder.stop();
            }
        }
    }


    /**
     * 清掉录音
     */
    public void onEventMainThread(CancelRecord event) {

        // Clearing duration also resets the progress bar, and the play and timer views are hidden
        // until a new recording exists.
        duration = 0;
        filePath = "";
        progressBar.setProgress(duration);
        playButton.setVisibility(View.GONE);

        timerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

}
