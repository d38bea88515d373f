/*
 * Builds and shows a bottom-anchored popup of comic reading settings: a brightness seek bar, a
 * system-light toggle and two page-direction buttons. The popup and its views are inflated on the
 * first show() and reused on later calls, and each show() refreshes the seek bar from the
 * configured light. Taps on the page-direction buttons reach the listener given to
 * setOnClickListener, and the system-light button forwards to it too. Brightness changes reach the
 * listener given to setLightSeekListener. The view setters below need show() to have built the
 * views first.
 */
package com.dangdang.reader.dread.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.dangdang.reader.common.SafePopupWindow;
import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.view.DDImageView;

public final class ComicsSettingWindow {
    private DDImageView horizontalModeView;

    /**
     * Package-visible so SystemLightClickListener can forward to it; it is bound to the page-mode
     * buttons only when the popup is first built.
     */
    View.OnClickListener pageModeClickListener;
    private DDImageView verticalModeView;
    private Context context;

    private SeekBar brightnessSeekBar;

    private SafePopupWindow popupWindow;

    private ViewGroup contentView;
    private DDImageView systemLightView;

    /**
     * Outside brightness listener that LightSeekListener forwards each seek bar callback to.
     */
    SeekBar.OnSeekBarChangeListener lightListener;

    com.dangdang.reader.dread.core.epub.ReadPopupWindow.DismissCallback dismissCallback;


    /**
     * Both wrappers hold this window so they can reach its views and listeners.
     */
    private SeekBar.OnSeekBarChangeListener lightSeekListener = new LightSeekListener(this);

    private View.OnClickListener systemLightClickListener = new SystemLightClickListener(this);


    /**
     * The context must be an Activity, because show() casts it to one to reach the window.
     */
    public ComicsSettingWindow(Context context) {
        this.context = context;
    }

    /** 显示漫画阅读设置弹窗 */
    public final void show(View parentView) {
        // The popup is built only once, so its views and listeners persist across later shows.
        if (null == contentView) {
            contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.comics_read_setting, null);
            // The popup spans the full width and is as tall as its content.
            popupWindow = new SafePopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

            brightnessSeekBar = (SeekBar) contentView.findViewById(R.id.read_comics_detail_light_progress);
            systemLightView = (DDImageView) contentView.findViewById(R.id.read_comics_detail_light_sys);

            verticalModeView = (DDImageView) contentView.findViewById(R.id.comics_setting_pagemode_ver);

            horizontalModeView = (DDImageView) contentView.findViewById(R.id.comics_setting_pagemode_hor);

            // The listener is read here at build time, so setOnClickListener must be called before
            // the first show() for these buttons to report taps.
            verticalModeView.setOnClickListener(pageModeClickListener);
            horizontalModeView.setOnClickListener(pageModeClickListener);

            systemLightView.setOnClickListener(systemLightClickListener);
            brightnessSeekBar.setOnSeekBarChangeListener(lightSeekListener);
            popupWindow.setOnDismissListener(new PopupDismissListener(this));

        }
        // The reader's window is its parent's when it runs inside another screen, else its own.
        Activity activity = (Activity) context;
        (activity.getParent() != null ? activity.getParent() : activity).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        brightnessSeekBar.setOnSeekBarChangeListener(lightListener);
        brightnessSeekBar.setMax(90);
        // 进度 0~90 对应亮度 0.05~0.95
        int progress = (int) ((ReaderConfig.getConfig().getRealLight() - 0.05f) * 100);
        brightnessSeekBar.setProgress(progress);
        // Anchored to the bottom-left of the parent view's window with no offset.
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    public final void setOnClickListener(View.OnClickListener listenr) {
        this.pageModeClickListener = listenr;
    }

    public final boolean isShowing() {
        // Returns false before the first show(), when no popup exists yet.
        return null != popupWindow && popupWindow.isShowing();
    }

    public final void hide() {
        // Does nothing before the first show().
        if (null != popupWindow) popupWindow.dismiss();
    }

    public final void setOnDismissCallBack(com.dangdang.reader.dread.core.epub.ReadPopupWindow.DismissCallback callback) {
        dismissCallback = callback;
    }



    /**
     * When system light is on, the thumb uses the disabled drawable and the secondary progress is
     * filled up to the current progress. When it is off, the normal thumb returns and the
     * secondary progress is cleared.
     */
    protected final void updateSystemLight(boolean isSystemLight) {
        systemLightView.setSelected(isSystemLight);
        if (!isSystemLight) {
            // The thumb is swapped only on Honeycomb and later; older versions keep the current
            // thumb and only the secondary progress changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                brightnessSeekBar.setThumb(context.getResources().getDrawable(R.drawable.reader_bottom_progress_thumb));
            brightnessSeekBar.setSecondaryProgress(0);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                brightnessSeekBar.setThumb(context.getResources().getDrawable(R.drawable.reader_bottom_progress_thumb_disabled));
            brightnessSeekBar.setSecondaryProgress(brightnessSeekBar.getProgress());
        }

    }

    /**
     * The chosen direction's button gets its "_on" background and the other gets its plain one.
     */
    public final void setHorizontalPage(boolean horizontalPage) {
        if(horizontalPage) {
            horizontalModeView.setBackgroundResource(R.drawable.comics_hor_scroll_on);
            verticalModeView.setBackgroundResource(R.drawable.comics_ver_scroll);
        } else {
            horizontalModeView.setBackgroundResource(R.drawable.comics_hor_scroll);
            verticalModeView.setBackgroundResource(R.drawable.comics_ver_scroll_on);

        }
    }

    public final void setLightSeekListener(SeekBar.OnSeekBarChangeListener listener) {
        this.lightListener = listener;
    }
}
