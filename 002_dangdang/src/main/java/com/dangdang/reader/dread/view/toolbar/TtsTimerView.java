/*
 * One sleep-timer button for TTS reading. On first attach it turns its integer tag into a duration
 * and two labels. It then shows either a plain title or, while a timer runs, a countdown area.
 * startTimer cancels the shared TtsTimer and, in timer mode, registers this view and schedules its
 * duration. Callbacks go to the listener from setOnTimerListener and are also posted to a handler,
 * so countdown text and the reset after end or cancel run on the thread that built the view.
 */
package com.dangdang.reader.dread.view.toolbar;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dangdang.reader.dread.util.TtsNotification;
import com.dangdang.reader.dread.util.TtsTimer;
import com.dangdang.reader.dread.util.TtsTimer.TtsTimerListener;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.view.DDTextView;

import java.lang.ref.WeakReference;

public class TtsTimerView extends RelativeLayout implements TtsTimerListener
{
    /**
     * The only message type the handler acts on; obj holds the formatted time for a tick, or is
     * null after end or cancel.
     */
    private static final int      UPDATE_UI         = 0;
    
    /**
     * Tag values come from the parent row's child index, 0 to 3.
     */
    private static final int      TAG_15M           = 0;
    private static final int      TAG_30M           = 1;
    private static final int      TAG_60M           = 2;
    private static final int      TAG_90M           = 3;
    
    /**
     * Durations in milliseconds: 15 min is 3,600,000 / 4 = 900,000, 30 min is 1,800,000, 60 min is
     * 3,600,000 and 90 min is 60 × 90 × 1000 = 5,400,000.
     */
    private static final long    TIME_SIXTY_MINITE   = 60L * 60L * 1000L;
    private static final long    TIME_THIRTY_MINITE  = 60L * 60L * 1000L / 2L;
    private static final long    TIME_FIFTEEN_MINITE = 60L * 60L * 1000L / 4L;
    private static final long    TIME_NINETY_MINITE = 60L * 90L * 1000L ;
    
    private Context              mContext;
    
    private LinearLayout         mCountLL;
    
    private DDTextView           mCountLLTv;
    
    private DDTextView           mCountLLSecondTv;
    
    private DDTextView           mCountTv;
    
    /**
     * Duration passed to TtsTimer.schedule; stays 0 if the tag is missing or outside 0 to 3.
     */
    private long                 mMillisecond;
    
    private String               mFifteenDownStr;
    private String               mFifteenStr;
    private String               mThirtyStr;
    private String               mThrtyDownStr;
    private String               mSixtyStr;
    private String               mSixtyDownStr;
    private String               mCountDownString;
    private String               mTimeStr;
    private String               mNinetyStr;
    private String               mNinetyDownStr;
    
    /**
     * True while a countdown is shown; set through setCountTvVisible and cleared on end or cancel.
     */
    boolean                      mIsTimer;
    
    private boolean              mIsAttachedToWindow;
    
    /**
     * Created with the view, so it is bound to the looper of the thread that constructs the view.
     */
    private TimerHandler         mHandler          = new TimerHandler(this);
    
    /**
     * Must be set before any timer callback arrives, since every callback calls it without a null
     * check.
     */
    private TtsTimerListener mOnTimerListener  = null;
    
    private boolean              mIsInitParam;
    
    private View.OnClickListener mOnClickListener  = new TtsTimerClickListener(this);
    
    public TtsTimerView(Context context)
    {
        super(context);
        this.init(context);
    }
    
    public TtsTimerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.init(context);
    }
    
    private void init(Context context)
    {
        mContext = context;
        mFifteenStr = mContext.getResources().getString(R.string.tts_timer_fifteen);
        mFifteenDownStr = mContext.getResources().getString(R.string.tts_timer_fifteen_down);
        mThirtyStr = mContext.getResources().getString(R.string.tts_timer_thirty);
        mThrtyDownStr = mContext.getResources().getString(R.string.tts_timer_thirty_down);
        mSixtyStr = mContext.getResources().getString(R.string.tts_timer_sixty);
        mSixtyDownStr = mContext.getResources().getString(R.string.tts_timer_sixty_down);
        mNinetyStr = mContext.getResources().getString(R.string.tts_timer_ninety);
        mNinetyDownStr = mContext.getResources().getString(R.string.tts_timer_ninety_down);
    }
    
    @Override
    protected void onFinishInflate()
    {
        mCountTv = (DDTextView)this.findViewById(R.id.tts_timer_count_tv);
        mCountLLTv = (DDTextView)this.findViewById(R.id.tts_timer_count_ll_tv);
        mCountLLSecondTv = (DDTextView)this.findViewById(R.id.tts_timer_count_ll_second_tv);
        mCountLL = (LinearLayout)this.findViewById(R.id.tts_timer_count_ll);
        this.setOnClickListener(mOnClickListener);
    }
    
    private void initParam()
    {
        // Only the first call does anything; later attaches keep the chosen duration and labels.
        // Example: tag 1 gives 1,800,000 ms with the thirty-minute labels.
        if (!mIsInitParam)
        {
            mIsInitParam = true;
            Object object = this.getTag();
            if (null != object && object instanceof Integer)
            {
                int key = (Integer)object;
                switch (key)
                {
                    case TAG_15M:
                        this.initParam(TIME_FIFTEEN_MINITE, mFifteenStr, mFifteenDownStr);
                        break;
                    
                    case TAG_30M:
                        this.initParam(TIME_THIRTY_MINITE, mThirtyStr, mThrtyDownStr);
                        break;
                    
                    case TAG_60M:
                        this.initParam(TIME_SIXTY_MINITE, mSixtyStr, mSixtyDownStr);
                        break;
                    case TAG_90M:
                        this.initParam(TIME_NINETY_MINITE, mNinetyStr, mNinetyDownStr);
                        break;
                    
                    default:
                        break;
                }
            }
        }
    }
    
    /**
     * A caller can set duration and labels directly, but if this runs before the first attach, the
     * tag lookup there overwrites them when the tag is 0 to 3.
     */
    public void initParam(long millisecond, String title, String downTitle)
    {
        mMillisecond = millisecond;
        mTimeStr = title;
        mCountDownString = downTitle;
    }
    
    public void setOnTimerListener(TtsTimerListener listener)
    {
        this.mOnTimerListener = listener;
    }
    
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        mIsAttachedToWindow = true;
        this.initParam();
        // Restores the title or countdown layout from mIsTimer, so a view re-attached
        // mid-countdown keeps showing the countdown.
        this.setCountTvVisible(mIsTimer);
        this.setTextView();
    }
    
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        this.mIsAttachedToWindow = false;
    }
    
    /**
     * The second line is only reset when no timer runs, so an active countdown's latest tick text
     * is not replaced by the label.
     */
    final void setTextView()
    {
        mCountTv.setText(mTimeStr);
        mCountLLTv.setText(mCountDownString);
        if (!mIsTimer)
        {
            mCountLLSecondTv.setText(mCountDownString);
        }
    }
    
    private void setCountLLSecondTv(String text)
    {
        mCountLLSecondTv.setText(text);
    }
    
    final void setCountTvVisible(boolean isTimer)
    {
        mIsTimer = isTimer;
        if (mIsTimer)
        {
            mCountTv.setVisibility(View.GONE);
            mCountLL.setVisibility(View.VISIBLE);
            
        }
        else
        {
            mCountTv.setVisibility(View.VISIBLE);
            mCountLL.setVisibility(View.GONE);
        }
    }
    
    final void startTimer()
    {
        // The shared timer is always cancelled first; when mIsTimer is false the call does nothing
        // else.
        TtsTimer.getTTSTimer().cancel(true);
        if (mIsTimer)
        {
            TtsTimer.getTTSTimer().addTimerListener(this);
            this.onKeepTimeStart();
            TtsTimer.getTTSTimer().schedule(mMillisecond);
        }
    }
    
    @Override
    public void onKeepTime(long total, long curSecond, String time)
    {
        // Tick text is only posted while attached, but the outside listener is told on every tick.
        if (mIsAttachedToWindow)
        {
            Message msg = mHandler.obtainMessage(UPDATE_UI);
            msg.obj = time;
            mHandler.sendMessage(msg);
        }
        this.mOnTimerListener.onKeepTime(total, curSecond, time);
    }
    
    @Override
    public void onKeepTimeEnd()
    {
        // Clearing mIsTimer before posting makes the handler take its reset branch, since this
        // message carries no time text.
        mIsTimer = false;
        Message msg = mHandler.obtainMessage(UPDATE_UI);
        mHandler.sendMessage(msg);
        this.mOnTimerListener.onKeepTimeEnd();
    }
    
    @Override
    public void onKeepTimeCancel()
    {
        mIsTimer = false;
        Message msg = mHandler.obtainMessage(UPDATE_UI);
        mHandler.sendMessage(msg);
        this.mOnTimerListener.onKeepTimeCancel();
    }
    
    // Refreshes the countdown text, or resets the view once the timer has stopped.
    private static final class TimerHandler extends Handler
    {
        /**
         * Weak so a pending message does not keep a detached view alive; once the view is
         * collected, messages are dropped.
         */
        private final WeakReference<TtsTimerView> viewRef;
        
        public TimerHandler(TtsTimerView view)
        {
            super();
            this.viewRef = new WeakReference<TtsTimerView>(view);
        }
        
        @Override
        public final void handleMessage(Message msg)
        {
            TtsTimerView v = viewRef.get();
            try
            {
                if (null != v)
                {
                    switch (msg.what)
                    {
                        case UPDATE_UI:
                            
                            String str = (String)msg.obj;
                            
                            // mIsTimer is read when the message is handled, not when it was sent,
                            // so a tick queued just before end or cancel is handled as a reset.
                            if (v.mIsTimer)
                            {
                                v.setCountLLSecondTv(str);
                            }
                            else
                            {
                                v.setCountTvVisible(v.mIsTimer);
                                v.setTextView();
                                TtsNotification.updateNotification(null);
                            }
                            break;
                            
                        default:
                            break;
                    }
                }
            }
            catch (Exception e)
            {
            }
        }
    }
    
    public void umStatis(View view)
    {
    }
    
    protected void umStatis(String tag)
    {
    }
    
    @Override
    public void onKeepTimeStart()
    {
        // Called directly by startTimer rather than by TtsTimer, and only forwards to the outside
        // listener.
        this.mOnTimerListener.onKeepTimeStart();
    }
}
