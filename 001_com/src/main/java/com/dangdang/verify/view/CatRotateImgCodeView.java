/*
 * Rotate-image captcha widget with four image cells and a switch control. setCaptchaData stores
 * the key and URL, and reload or a throttled switch tap loads that URL through ImageLoader with
 * CatImageLoadListener. setSourceBitmap stores a bitmap that cropCell treats as a 4x4 grid: the
 * column is the cell and the row is its rotation state. Tapping a cell advances its state modulo 4
 * and shows the matching crop. getCaptchaKey and getRotationResult supply the answer, and release
 * recycles the bitmap.
 */
package com.dangdang.verify.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.utils.NetworkUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dangdang.buy2.checkout.input.ClickThrottle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 旋转图片验证码控件
 */
@NBSInstrumented
public class CatRotateImgCodeView extends RelativeLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * cellHeight and cellWidth are a quarter of the source bitmap's height and width. Both are set
     * in setSourceBitmap and stay 0 until a bitmap arrives.
     */
    int cellHeight;
    int cellWidth;
    RotateCallback callback;
    Context context;
    TextView iconSwitch;
    /**
     * Built around CatImageHandler. refreshAllCells sends it one empty message per cell, using the
     * cell index as the message what.
     */
    Handler handler;
    /**
     * Holds the cells in the order one_iv to four_iv. A cell's list position is its index in
     * rotationStates and its crop column.
     */
    List<ImageView> imageViews;
    /**
     * Null until setSourceBitmap stores a bitmap, and null again after release. cropCell and cell
     * taps both check it.
     */
    Bitmap sourceBitmap;
    private RelativeLayout switchLayout;

    private String captchaUrl;
    private String captchaKey;
    private DisplayImageOptions displayOptions;
    /** 各单元格的旋转次数（0-3） */
    HashMap<Integer, Integer> rotationStates;

    public CatRotateImgCodeView(Context context) {
        this(context, null);
    }

    public CatRotateImgCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CatRotateImgCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Caching is off and the scale type is NONE, so the image is not scaled and the
        // quarter-size cell arithmetic applies to the image as served. RGB_565 drops the alpha
        // channel.
        this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_icon).showImageForEmptyUri(R.drawable.default_icon).showImageOnFail(R.drawable.default_icon).cacheInMemory(false).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE).build();
        this.imageViews = new ArrayList<>();
        this.rotationStates = new HashMap<>();
        this.handler = new Handler(new CatImageHandler(this));
        this.context = context;
        // Unless a patch takes over, this block fills imageViews with the four cells in index
        // order and finds the switch views. bindClickListeners below uses those views, so it must
        // run after this block.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39418, new Class[0], Void.TYPE).isSupported) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.cat_rotate_code_layout, this);
            this.imageViews.clear();
            this.imageViews.add(inflate.findViewById(R.id.one_iv));
            this.imageViews.add(inflate.findViewById(R.id.two_iv));
            this.imageViews.add(inflate.findViewById(R.id.three_iv));
            this.imageViews.add(inflate.findViewById(R.id.four_iv));
            this.iconSwitch = (TextView) inflate.findViewById(R.id.icon_switch);
            this.switchLayout = (RelativeLayout) inflate.findViewById(R.id.rl_switch);
        }
        bindClickListeners();
        // Seeds keys 0 to 3 with 0, so the map already has four entries before any tap or
        // getRotationResult call.
        resetStates();
    }

    /**
     * 保存加载完成的验证码图片并计算单元格尺寸
     */
    static void setSourceBitmap(CatRotateImgCodeView view, Bitmap bitmap) {
        // A null bitmap is ignored and the previous one is kept. Integer division drops
        // remainders: a 401x399 image gives 100x99 cells.
        if (!PatchProxy.proxy(new Object[]{bitmap}, view, changeQuickRedirect, false, 39413, new Class[]{Bitmap.class}, Void.TYPE).isSupported && bitmap != null) {
            view.sourceBitmap = bitmap;
            view.cellWidth = bitmap.getWidth() / 4;
            view.cellHeight = bitmap.getHeight() / 4;
        }
    }

    /**
     * 播放切换动画：单元格渐变，切换图标旋转一周
     */
    static void playSwitchAnimation(CatRotateImgCodeView view) {
        if (!PatchProxy.proxy(new Object[0], view, changeQuickRedirect, false, 39420, new Class[0], Void.TYPE).isSupported) {
            // Five slots: four cell fades at indexes 0 to 3, plus the switch icon's full spin at
            // index 4. All five play together for 200 ms.
            ObjectAnimator[] fadeOutAnimators = new ObjectAnimator[5];
            ObjectAnimator[] fadeInAnimators = new ObjectAnimator[4];
            AnimatorSet fadeOutSet = new AnimatorSet();
            AnimatorSet fadeInSet = new AnimatorSet();
            fadeOutSet.setDuration(200L);
            fadeInSet.setDuration(700L);
            for (int i = 0; i < 4; i++) {
                fadeOutAnimators[i] = ObjectAnimator.ofFloat(view.imageViews.get(i), "alpha", 1.0f, 0.6f);
                fadeInAnimators[i] = ObjectAnimator.ofFloat(view.imageViews.get(i), "alpha", 0.5f, 1.0f);
            }
            fadeOutAnimators[4] = ObjectAnimator.ofFloat(view.iconSwitch, "rotation", 0.0f, 360.0f);
            // fadeInSet (700 ms, alpha 0.5 to 1) is not started here. It is handed to
            // CatAnimationEndListener together with this view.
            fadeOutSet.addListener(new CatAnimationEndListener(view, fadeInSet));
            fadeOutSet.playTogether(fadeOutAnimators);
            fadeInSet.playTogether(fadeInAnimators);
            fadeOutSet.start();
        }
    }

    /**
     * 设置验证码数据
     * @param captchaKey 验证码key
     * @param captchaUrl 验证码URL
     */
    public final void setCaptchaData(String captchaKey, String captchaUrl) {
        // Only stores the values. Nothing loads until reload or a switch tap.
        this.captchaKey = captchaKey;
        this.captchaUrl = captchaUrl;
    }

    /**
     * 重新加载图片验证码
     */
    public final void reload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39414, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Loads from the URL last stored by setCaptchaData.
        loadImage(this.captchaUrl);
    }

    private void loadImage(String url) {
        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 39415, new Class[]{String.class}, Void.TYPE).isSupported) {
            // When the network is available and the domain flag equals "1", the fixed HTTPS prefix
            // is replaced by another host before loading. Otherwise the URL is used as given.
            if (NetworkUtils.isNetworkAvailable(this.context) && DataHelper.getDomainFlag(this.context).equals("1")) {
                url = url.replace("https://rotate.shop.example", "http://203.0.113.66:8888");
            }
            // The load is asynchronous, and CatImageLoadListener is created with this view to
            // receive the result.
            ImageLoader.getInstance().loadImage(url, this.displayOptions, new CatImageLoadListener(this));
        }
    }

    /**
     * 重置所有旋转状态为未旋转
     */
    private void resetStates() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39416, new Class[0], Void.TYPE).isSupported) {
            // Keys 0 to 3 match the imageViews positions. Every put in this class uses one of
            // these keys, so the map holds at most four entries.
            for (int i = 0; i < 4; i++) {
                this.rotationStates.put(i, 0);
            }
        }
    }

    /**
     * 绑定点击监听
     */
    private void bindClickListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39417, new Class[0], Void.TYPE).isSupported) {
            for (ImageView imageView : this.imageViews) {
                imageView.setOnClickListener(this);
            }
            this.switchLayout.setOnClickListener(this);
        }
    }

    /**
     * 重置旋转状态并刷新所有单元格图片
     */
    public final void refreshAllCells() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39419, new Class[0], Void.TYPE).isSupported) {
            // Each cell goes back to state 0. A message with the cell's index is sent only when a
            // crop succeeds, that is, when a source bitmap is present; the cropped bitmap itself
            // is not kept here.
            for (int i = 0; i < 4; i++) {
                this.rotationStates.put(i, 0);
                if (cropCell(i, this.rotationStates.get(Integer.valueOf(i)).intValue()) != null) {
                    this.handler.sendEmptyMessage(i);
                }
            }
        }
    }

    /**
     * 从源图片中裁剪指定单元格
     * @param index 单元格索引
     * @param rotationState 旋转状态
     * @return 裁剪后的Bitmap
     */
    public final Bitmap cropCell(int index, int rotationState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(index), Integer.valueOf(rotationState)}, this, changeQuickRedirect, false, 39421, new Class[]{Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        } else if (this.sourceBitmap == null) {
            return null;
        } else {
            // The source is a 4x4 grid with column = cell index and row = rotation state. With
            // 100x100 cells, cell 2 in state 3 is cut from x=200, y=300. Index and state must each
            // be 0 to 3, or createBitmap reaches past the bitmap's edge and throws.
            return Bitmap.createBitmap(this.sourceBitmap, this.cellWidth * index, this.cellHeight * rotationState, this.cellWidth, this.cellHeight);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39422, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The keyboard is hidden on every tap, before the id is checked.
        KeyboardUtils.hideKeyboard(this.context);
        int id = v.getId();
        // The switch reloads only when ClickThrottle allows the click; otherwise it matches no cell id
        // below and the tap changes nothing.
        if (id == R.id.rl_switch && ClickThrottle.isClickAllowed()) {
            loadImage(this.captchaUrl);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (this.sourceBitmap == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // clickedIndex stays -1 for any id that is not a cell, such as a throttled switch tap,
            // and the guard below then skips the update.
            int clickedIndex = -1;
            if (id == R.id.one_iv) {
                clickedIndex = 0;
            } else if (id == R.id.two_iv) {
                clickedIndex = 1;
            } else if (id == R.id.three_iv) {
                clickedIndex = 2;
            } else if (id == R.id.four_iv) {
                clickedIndex = 3;
            }
            if (clickedIndex >= 0 && clickedIndex < this.rotationStates.size() && this.rotationStates.get(clickedIndex) != null) {
                // The state advances modulo 4, so taps cycle 0, 1, 2, 3 and back to 0. The cell
                // then shows the crop from the new row.
                this.rotationStates.put(clickedIndex, Integer.valueOf((this.rotationStates.get(clickedIndex).intValue() + 1) % 4));
                this.imageViews.get(clickedIndex).setImageBitmap(cropCell(clickedIndex, this.rotationStates.get(Integer.valueOf(clickedIndex)).intValue()));
                if (this.callback != null) {
                    this.rotationStates.get(clickedIndex).intValue();
                }
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * 获取旋转结果
     * @return 以逗号分隔的旋转状态字符串
     */
    public final String getRotationResult() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39423, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Joins the four states in cell order with commas and then drops the trailing comma. For
        // example, states 1, 0, 3, 2 give "1,0,3,2"; a missing entry would appear as "null".
        String str = "";
        for (int i = 0; i < 4; i++) {
            str = str + String.valueOf(this.rotationStates.get(Integer.valueOf(i))) + ",";
        }
        return str.substring(0, str.length() - 1);
    }

    public final String getCaptchaKey() {
        return this.captchaKey;
    }

    public final void release() {
        // Afterwards sourceBitmap is null, so cropCell returns null and cell taps are ignored
        // until a new bitmap is stored. Each cell shows the default icon, and the rotation states
        // are left as they were.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39424, new Class[0], Void.TYPE).isSupported) {
            recycleBitmap();
            for (ImageView imageView : this.imageViews) {
                imageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.default_icon));
            }
        }
    }

    private void recycleBitmap() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39425, new Class[0], Void.TYPE).isSupported && this.sourceBitmap != null) {
            // The bitmap is recycled and then nulled, so no later crop reads the freed pixels.
            this.sourceBitmap.recycle();
            this.sourceBitmap = null;
        }
    }

    /**
     * Declares no methods, and this view only checks callback for null.
     */
    public interface RotateCallback {
    }
}
