/*
 * Bottom toolbar for text-to-speech, with a speed seek bar, a horizontal strip of installed
 * voices, a timer row and a more button. onFinishInflate looks up the child views and attaches
 * internal listeners. Each time the toolbar is attached to a window, it loads the engine's current
 * speed into the seek bar and rebuilds the voice strip. The public setters store the host's
 * callbacks in package-visible fields. mSelectedIndex is shared between building the strip,
 * scrolling it and clearing its selection.
 */
package com.dangdang.reader.dread.view.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.dangdang.reader.dread.TtsManager.FlytekPkgChecker;
import com.dangdang.reader.dread.config.ReadConfigProvider;
import com.dangdang.reader.dread.data.TtsVoice;
import com.dangdang.reader.dread.util.TtsTimer.TtsTimerListener;
import com.dangdang.reader.dread.view.ReadSeekBar;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.log.LogM;
import com.dangdang.zframework.view.DDTextView;

import java.util.List;

public class BottomListenToolbar extends LinearLayout
{

    private ReadSeekBar mSpeadSeekBar;
    private HorizontalScrollView mHorizontalScrollView;
    private LinearLayout mSpeakLL;
    private TtsTimerLinearLayout mTtsTimerLL;
    private DDTextView mSpeakMoreTv;
    private Context mContext;

    public View.OnClickListener mOnPlusLocalTtsChangeListener;
    public View.OnClickListener mOnButtonClickListener;
    /**
     * Package-visible so the listener classes built with this toolbar can reach it.
     */
    TtsTimerListener mActivityOnTimerListener;
    SeekBar.OnSeekBarChangeListener mTtsSeekBarChangeListener;

    private View.OnClickListener mChangePersonListener = new TtsChangeClickListener(this);
    private View.OnClickListener mOnClickListener = new MoreClickListener(this);

    private SeekBar.OnSeekBarChangeListener mSeekLisenter = new ProgressSeekListener(this);

    private TtsTimerListener mOnTimerListener = new TimerForwarder(this);


    /**
     * Position of the highlighted voice in mSpeakLL, or -1 when none; it is written by
     * setHorizontalScrollView and read by scrollToFirst.
     */
    private int mSelectedIndex;

    public BottomListenToolbar(Context context)
    {
        super(context);
        init(context);
    }

    public BottomListenToolbar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context)
    {
        mContext = context;
    }

    public void setOnPlusLocalTtsChangeListener(View.OnClickListener l)
    {
        this.mOnPlusLocalTtsChangeListener = l;
    }

    public void setOnTtsButtonClickListener(View.OnClickListener l)
    {
        this.mOnButtonClickListener = l;
    }


    public void setOnTimerClickListener(TtsTimerListener l)
    {
        this.mActivityOnTimerListener = l;
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // Child views exist only once inflation is finished, so the lookups and listener wiring
        // happen here rather than in the constructors.
        mSpeadSeekBar = (ReadSeekBar) findViewById(R.id.seek_total_progress);
        mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.tts_speaking_hsv);
        mHorizontalScrollView.setFadingEdgeLength(0);
        mSpeakLL = (LinearLayout) findViewById(R.id.tts_speaking_ll);
        mSpeakLL.setHorizontalFadingEdgeEnabled(false);
        mSpeakMoreTv = (DDTextView) findViewById(R.id.tts_speaking_more);
        mTtsTimerLL = (TtsTimerLinearLayout) findViewById(R.id.tts_timer_ll);

        mTtsTimerLL.setOnTimerClickListener(mOnTimerListener);
        mSpeadSeekBar.setOnSeekBarChangeListener(mSeekLisenter);
        mSpeakMoreTv.setOnClickListener(mOnClickListener);


    }


    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Runs on every attach, so the speed and voice list reflect the engine state at that
        // moment.
        updateSeekBar();
        updatePlusLocalTts();

    }

    public void updatePlusLocalTts()
    {
        List<TtsVoice> listTts = FlytekPkgChecker.getPlusLocalTts();
        // A null or empty voice list leaves the existing strip unchanged.
        if (listTts != null && listTts.size() > 0)
            setHorizontalScrollView(listTts);
    }


    private void setHorizontalScrollView(List<TtsVoice> data)
    {
        // Clearing first makes repeated calls rebuild the strip instead of appending duplicates.
        mSpeakLL.removeAllViews();
        mSelectedIndex = -1;
        // First pass: pick the voice whose name matches the saved config; if none matches, the
        // index stays -1.
        String ttsName = ReadConfigProvider.getTTSConfig().getTtsVoiceName();
        if (ttsName != null)
        {
            for (int i = 0; i < data.size(); i++)
            {
                if (ttsName.equals(data.get(i).getName()))
                {
                    mSelectedIndex = i;
                    break;
                }
            }
        }

        DDTextView item;
        TtsVoice tv;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < data.size(); i++)
        {
            tv = data.get(i);
            item = (DDTextView) inflater
                    .inflate(R.layout.read_tts_speech_person_tv, null);
            item.setText(tv.getNickname());
            item.setTag(tv.getName());
            // With no saved match, the first voice flagged "1" is selected and saved to config.
            // Later flagged voices stay unselected because the index is no longer -1.
            if (mSelectedIndex == -1)
            {
                if ("1".equals(tv.getSelected()))// voice flagged as selected by default
                {
                    item.setSelected(true);
                    mSelectedIndex = i;
                    ReadConfigProvider.getTTSConfig().setTtsVoiceName(tv.getName());
                }
                else
                    item.setSelected(false);
            }
            else
            {
                item.setSelected(mSelectedIndex == i);
                // Writes the matched voice's name back to config, keeping the saved name equal to
                // the highlighted item.
                if(mSelectedIndex == i){
                    ReadConfigProvider.getTTSConfig().setTtsVoiceName(tv.getName());	
                }
            }
            item.setOnClickListener(mChangePersonListener);
            mSpeakLL.addView(item);

        }
        // Item widths are known only after layout, so the scroll waits for a global layout pass.
        // Each call adds its own listener, which scrollToFirst removes after one run.
        mHorizontalScrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ScrollToFirstListener(this));

    }

    /**
     * Sums the widths of the items before index mSelectedIndex - 1, so the item just before the
     * selected one sits at the left edge. With index 3 and items 100px wide, off is 200. For index
     * -1, 0 or 1 the loop does not run and the strip scrolls to 0.
     */
    final void scrollToFirst(
            ViewTreeObserver.OnGlobalLayoutListener l)
    {
        int off = 0;
        int i = 0;
        // scroll so that the item before the selected one is at the left edge
        while (i < mSelectedIndex - 1)
        {
            int w = mSpeakLL.getChildAt(i)
                    .getMeasuredWidth();
            off += w;
            i++;
        }
        mHorizontalScrollView.scrollTo(off, 0);
        mHorizontalScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(l);

    }

    private void updateSeekBar()
    {
        // Progress runs from 0 to 100, and the engine's speed parameter is used directly as the
        // progress value.
        mSpeadSeekBar.setMax(100);
        int mDefSpead;
        try
        {
            // Any exception while reading or parsing the speed falls back to 50.
            mDefSpead = Integer.parseInt(FlytekPkgChecker.getDdtts().getParameter("speed"));
        }
        catch (Exception e)
        {
            LogM.e(BottomListenToolbar.class.getName(), "get tts speed error");
            mDefSpead = Integer.parseInt("50");
        }

        mSpeadSeekBar.setProgress(mDefSpead);
    }

    public void setButtonClickListener(OnClickListener l)
    {
    }


    /**
     * Stored in a package-visible field for the internal seek listener classes to reach.
     */
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l)
    {
        this.mTtsSeekBarChangeListener = l;
    }

    /**
     * Clears the selected state on every voice item; it does nothing when mSpeakLL has not been
     * looked up yet.
     */
    final void resetSpeadLLChilds()
    {
        if (mSpeakLL != null)
        {
            int size = mSpeakLL.getChildCount();
            for (int i = 0; i < size; i++)
                mSpeakLL.getChildAt(i).setSelected(false);

        }
    }

}
