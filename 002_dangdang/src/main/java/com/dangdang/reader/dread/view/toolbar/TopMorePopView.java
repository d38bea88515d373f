/*
 * Top pop-up panel holding the text-to-speech icon. Inflation finds the icon and wires its clicks.
 * Each attach to a window then shows or hides the icon from the reader config's TTS switch, and
 * initIsPdf can hide it for PDF books. Callers read its top margin and padding for placement, and
 * can run or cancel the closing guide animation on it.
 */
package com.dangdang.reader.dread.view.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.dangdang.reader.dread.ReaderComponents;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.log.LogM;
import com.dangdang.zframework.view.DDImageView;

public class TopMorePopView extends RelativeLayout
{
    private DDImageView mTTS;
    
    private View.OnClickListener mListener = new TopMorePopClickListener(this);
    
    /**
     * Outside listener given by setButtonClickListener; null until that call.
     */
    View.OnClickListener mReaderListener;
    
    public TopMorePopView(Context context)
    {
        super(context);
    }
    
    public TopMorePopView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public void setButtonClickListener(View.OnClickListener listener)
    {
        this.mReaderListener = listener;
    }
    
    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        mTTS = (DDImageView)findViewById(R.id.read_top_tts_iv);
        mTTS.setOnClickListener(mListener);
        updateNightMode();
    }
    
    public void updateNightMode()
    {
    }
    
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Because the config is re-read on every attach, a hide made by initIsPdf before attaching
        // is replaced by the config's choice.
        this.updateToolbarStatus();
    }
    
    public int getTTSReleY()
    {
        // Stays 0 when the icon is not yet inflated or its params are not RelativeLayout params,
        // since the exception is caught and only printed.
        int top = 0;
        try
        {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mTTS.getLayoutParams();
            top = params.topMargin;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return top;
    }
    
    public int getTTSPaddingRight()
    {
        // This is the panel's own right padding, not the icon's.
        return this.getPaddingRight();
    }
    
    public void startTTSAnim(Animation.AnimationListener listener)
    {
        int id = R.anim.tts_guide_anim_close;
        Animation anim = AnimationUtils.loadAnimation(getContext(), id);
        // The listener passed in receives the animation's start, end and repeat events.
        anim.setAnimationListener(listener);
        mTTS.startAnimation(anim);
    }
    
    public void stopTTSAnim()
    {
        Animation anim = mTTS.getAnimation();
        if (anim != null)
        {
            anim.cancel();
        }
    }
    
    public void initIsPdf(boolean isPdf)
    {
        if (isPdf)
        {
            mTTS.setVisibility(View.GONE);
        }
        else
        {
            mTTS.setVisibility(View.VISIBLE);
        }
    }
    
    private void updateToolbarStatus()
    {
        if (ReaderComponents.getReadConfig().disableTTS())
        {
            mTTS.setVisibility(View.GONE);
        }
        else
        {
            mTTS.setVisibility(View.VISIBLE);
        }
    }
    
    protected void pringLog(String msg)
    {
        LogM.i(getClass().getSimpleName(), msg);
    }
    
}
