/*
 * Row of four sleep-timer buttons for TTS playback. On inflation it builds each TtsTimerView from
 * a layout and tags it with its index 0 to 3, which that view maps to 15, 30, 60 or 90 minutes.
 * All four buttons share one timer listener built from this row.
 */
package com.dangdang.reader.dread.view.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dangdang.reader.dread.util.TtsTimer.TtsTimerListener;
import com.dangdang.reader.lib.R;

public class TtsTimerLinearLayout extends LinearLayout
{
    /**
     * Must match the four tag cases TtsTimerView switches on; a fifth child would get no duration.
     */
    public static final int      CHILD_COUNT           = 4;
    
    private Context mContext;
    
    /**
     * Set by setOnTimerClickListener; null until then.
     */
    TtsTimerListener mActivityOnTimerListener;
    
    private            TtsTimerListener mOnTimerListener     = new TtsTimerKeepTimeAdapter(this);
    
    public TtsTimerLinearLayout(Context context)
    {
        super(context);
        this.init(context);
    }
    
    public TtsTimerLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.init(context);
    }
    
    private void init(Context context)
    {
        this.mContext = context;
    }
    
    public void setOnTimerClickListener(TtsTimerListener listener)
    {
        this.mActivityOnTimerListener = listener;
    }
    
    @Override
    protected void onFinishInflate()
    {
        LayoutInflater inflater = LayoutInflater.from(this.mContext);
        for (int i = 0; i < CHILD_COUNT; i++)
        {
            TtsTimerView v = (TtsTimerView)inflater.inflate(R.layout.tts_timer_count,
                                                                              null);
            v.setTag(Integer.valueOf(i));
            v.setOnTimerListener(mOnTimerListener);
            // Width 0 with weight 1 splits the row evenly, a quarter per child; since the inflate
            // has no parent, these params stand in for any from the layout file's root.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                                                                         LinearLayout.LayoutParams.MATCH_PARENT,
                                                                         1.0F);
            this.addView(v, lp);
        }
    }
    
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }
}
