/*
 * Shows the voice-input panel: it starts speech recognition as soon as data is initialised,
 * reflects the recogniser's state in a wave view, progress view, error text and start/stop button,
 * and writes recognised text into the chat input at the cursor. The shared presenter singleton is
 * initialised with this fragment as its view and reports back through the IFlyView methods. Every
 * state change goes through setVoiceStatus, which stores mStatus and then refreshes visibility and
 * content. recycle destroys the presenter, and onIFlyDestroy asks the base fragment to hide the
 * panel.
 */
package cn.xiaoneng.uiview.chatcontroller;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import cn.xiaoneng.ifly.IFlyPresenterImpl;
import cn.xiaoneng.ifly.IFlyView;
import cn.xiaoneng.uiutils.ToastUtils;
import cn.xiaoneng.uiview.wave.IFlyWaveView;

import com.bytedance.applog.tracker.Tracker;
import com.host.res.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class TransFragment extends BaseChatExtensionFragment implements IFlyView {

    // control
    private TextView mTvStatus;
    private View mBtnShut;
    private IFlyWaveView mWaveView;
    private View mProgress;
    private TextView mTvError;
    private TextView mBtnControl;

    /**
     * Null until the first callback; a null status hides the wave, progress and error views, and a
     * tap on the control button then starts listening.
     */
    VoiceStatus mStatus;
    private int mErrorCode;
    private ToastUtils mToast;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        View rootView = inflater.inflate(R.layout.xn_fragment_chat_trans, container, false);
        mTvStatus = (TextView) rootView.findViewById(R.id.tv_status);
        mBtnShut = rootView.findViewById(R.id.btn_shut);
        mWaveView = (IFlyWaveView) rootView.findViewById(R.id.wave_view);
        mProgress = rootView.findViewById(R.id.progress);
        mTvError = (TextView) rootView.findViewById(R.id.tv_error);
        mBtnControl = (TextView) rootView.findViewById(R.id.btn_control);
        return rootView;
    }

    @Override
    protected void initListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if(view.getId() == R.id.btn_shut){
                    requestHide2();
                }else if (view.getId() == R.id.btn_control) {
                    // While recording, a tap stops listening and sets IDLE at once; in any other
                    // state it only starts listening, and the status changes later through
                    // onBeginOfSpeech.
                    if (VoiceStatus.RECORDING.equals(mStatus)) {
                        IFlyPresenterImpl.getInstance().stopListening();
                        setVoiceStatus(VoiceStatus.IDLE);
                    } else {
                        IFlyPresenterImpl.getInstance().startListening();
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        mBtnShut.setOnClickListener(listener);
        mBtnControl.setOnClickListener(listener);
    }

    @Override
    protected void initData() {
        // init must come before startListening so the presenter has this view to report to.
        IFlyPresenterImpl.getInstance().init(mContext, this);
        IFlyPresenterImpl.getInstance().startListening();
    }

    @Override
    protected void recycle() {
        IFlyPresenterImpl.getInstance().destroy();
    }

    @Override
    public void onIFlyDestroy() {
        requestHide();
    }

    @Override
    public void onInit(int code) {
        setVoiceStatus(VoiceStatus.IDLE);
    }

    @Override
    public void onVolumeChanged(int volume) {
        mWaveView.input(volume);
    }

    @Override
    public void onBeginOfSpeech() {
        setVoiceStatus(VoiceStatus.RECORDING);
    }

    @Override
    public void onEndOfSpeech() {
        setVoiceStatus(VoiceStatus.IDLE);
    }

    @Override
    public void onResult(String result, boolean hasNext) {
        Log.e("IFly", "HasNext : " + hasNext + ", Result : " + result);
        // The last chunk of an utterance resets the wave to silence, even when its text is null.
        if (!hasNext) {
            mWaveView.input(0);
        }
        if (result == null) return;

        if (needEraseLastPunctuation()) {
            eraseLastPunctuation(result, hasNext);
        } else {
            handleStringResult(result);
        }
    }

    @Override
    public void onError(int errorCode) {
        // Stored before the status change because updateViewContent reads it to decide on the
        // error toast.
        this.mErrorCode = errorCode;
        setVoiceStatus(VoiceStatus.ERROR);
    }

    @Override
    public void onLost() {
        setVoiceStatus(VoiceStatus.LOST);
    }

    final void setVoiceStatus(VoiceStatus status) {
        mStatus = status;
        updateViewVisibility();
        updateViewContent();
    }

    private void updateViewVisibility() {
        // Each view shows only in its own states: the wave for IDLE and RECORDING, the progress
        // for RECOGNIZING, the error text for LOST and ERROR.
        mWaveView.setVisibility((VoiceStatus.IDLE.equals(mStatus) || VoiceStatus.RECORDING.equals(mStatus)) ? View.VISIBLE : View.GONE);
        mProgress.setVisibility((VoiceStatus.RECOGNIZING.equals(mStatus)) ? View.VISIBLE : View.GONE);
        mTvError.setVisibility((VoiceStatus.LOST.equals(mStatus) || VoiceStatus.ERROR.equals(mStatus)) ? View.VISIBLE : View.GONE);
    }

    private void updateViewContent() {
        mTvStatus.setText(VoiceStatus.RECOGNIZING.equals(mStatus) ? R.string.voice_recognizing : R.string.voice_status);
        mWaveView.input(0);
        // getErrorDescByCode runs on every status change, not only on ERROR. Its toast shows only
        // in ERROR and depends on the last stored mErrorCode.
        mTvError.setText(VoiceStatus.LOST.equals(mStatus) ? R.string.voice_lost : getErrorDescByCode());
        mBtnControl.setText((VoiceStatus.RECORDING.equals(mStatus) || VoiceStatus.RECOGNIZING.equals(mStatus)) ? R.string.voice_stop : R.string.voice_start);
        // The button is disabled while LOST or RECOGNIZING and drawn in the disabled colour.
        boolean clickable = !VoiceStatus.LOST.equals(mStatus) && !VoiceStatus.RECOGNIZING.equals(mStatus);
        mBtnControl.setClickable(clickable);
        mBtnControl.setTextColor(mContext.getResources().getColor(clickable ? R.color.control_enabled : R.color.control_disabled));
    }

    private void eraseLastPunctuation(String result, boolean hasNext) {
        // Drops a final chunk that is exactly one character long; every other chunk is inserted.
        if (!hasNext && result.length() == 1) return;
        handleStringResult(result);
    }

    private void handleStringResult(String result) {
        insertResultStringAtSelection(result);
    }

    private void appendResultStringAtLast(String result) {
        try {
            String orig = mEditTextToControl.getText().toString();
            String text = orig + result;
            mEditTextToControl.setText(text);
            mEditTextToControl.setSelection(text.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the selection, or inserts at the cursor when start equals end, then moves the
     * cursor after the new text: "abcd" with selection 1 to 3 and result "XY" gives "aXYd" with
     * the cursor at 3. Any exception, such as from a negative selection index, is caught and
     * leaves the text unchanged.
     */
    private void insertResultStringAtSelection(String result) {
        try {
            String orig = mEditTextToControl.getText().toString();
            int selectionStart = mEditTextToControl.getSelectionStart();
            int selectionEnd = mEditTextToControl.getSelectionEnd();
            String sub = orig.substring(0, selectionStart);
            String text = sub + result + orig.substring(selectionEnd);
            mEditTextToControl.setText(text);
            mEditTextToControl.setSelection(sub.length() + result.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @StringRes
    private int getErrorDescByCode() {
        mToast = new ToastUtils();
        if (mErrorCode == 20006 && VoiceStatus.ERROR.equals(mStatus)) {
            showToast(R.string.voice_error_toast);
        }
        return R.string.voice_error;
    }

    private void showToast(@StringRes int resId) {
        mToast.showToast(mContext, mContext.getResources().getString(resId));
    }

    private boolean needEraseLastPunctuation() {
        return true;
    }

    @Override
    protected int getContainerHeight() {
        return 230;
    }

    @Override
    protected void initCustomData(Bundle savedInstanceState) {
    }

    /**
     * Panel states; RECOGNIZING has its own progress view and status label.
     */
    enum VoiceStatus {
        IDLE, RECORDING, RECOGNIZING, ERROR, LOST
    }
}
