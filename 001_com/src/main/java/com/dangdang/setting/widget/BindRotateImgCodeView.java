/*
 * Shows a rotate-image captcha as four tappable tiles cut from one sprite image. The sprite is
 * read as a 4x4 grid: the column picks the tile and the row picks its rotation state. Tapping a
 * tile advances its state modulo 4 and re-crops it. Loading runs setCaptchaInfo, then loadCaptcha;
 * on success the image listener stores the bitmap and runs the fade animation, and when the
 * animation ends every state is reset to 0 and the tiles are redrawn through the handler.
 * getRotateCode reports the four states as a comma-joined string next to getCaptchaKey, and a tap
 * on the switch area asks the RefreshListener for a new captcha.
 */
package com.dangdang.setting.widget;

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
 * 旋转图片验证码组件
 */
@NBSInstrumented
public class BindRotateImgCodeView extends RelativeLayout implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private String captchaUrl;
    private String captchaKey;
    Context context;
    /**
     * Tile views in order one to four; index i is both the sprite column and the key in
     * rotateStates.
     */
    List<ImageView> pieceViews = new ArrayList<ImageView>();
    /**
     * Maps each piece index 0 to 3 to its rotation state 0 to 3; the state is the sprite row used
     * for that tile.
     */
    HashMap<Integer, Integer> rotateStates = new HashMap<>();
    private DisplayImageOptions imageOptions;
    Bitmap captchaBitmap;
    /**
     * A quarter of the sprite's width and height, set in setCaptchaBitmap.
     */
    int pieceWidth;
    int pieceHeight;
    TextView switchIcon;
    private RelativeLayout switchLayout;
    RefreshListener refreshListener;

    public interface RefreshListener {
        void refresh();
    }

    /**
     * Messages carry a piece index in what; BindRotateCallback redraws that tile.
     */
    Handler handler = new Handler(new BindRotateCallback(this));

    public BindRotateImgCodeView(Context context) {
        this(context, null);
    }

    public BindRotateImgCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BindRotateImgCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Memory and disk caching are off, so each load fetches the image again. RGB_565 uses two
        // bytes per pixel instead of four. Scale type NONE keeps the image at its own pixel size,
        // so the 4x4 division matches the grid in the image.
        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_icon)
                .showImageForEmptyUri(R.drawable.default_icon).showImageOnFail(R.drawable.default_icon).cacheInMemory(false)
                .cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE).build();

        if (!PatchProxy.proxy(new Object[0], this,
                patchRedirect, false, 38378, new Class[0], Void.TYPE).isSupported) {
            // Inflating with this as the root attaches the layout to this view. The order of the
            // adds fixes which view is piece 0 to 3.
            View root = LayoutInflater.from(context).inflate(R.layout.cat_rotate_code_layout, this);
            pieceViews.clear();
            pieceViews.add((ImageView) root.findViewById(R.id.one_iv));
            pieceViews.add((ImageView) root.findViewById(R.id.two_iv));
            pieceViews.add((ImageView) root.findViewById(R.id.three_iv));
            pieceViews.add((ImageView) root.findViewById(R.id.four_iv));

            switchIcon = (TextView) root.findViewById(R.id.icon_switch);
            switchLayout = (RelativeLayout) root.findViewById(R.id.rl_switch);
        }

        // bindClickListeners must run after the views are found, because it walks pieceViews and
        // uses switchLayout. resetStates seeds all four keys with 0, so onClick and getRotateCode
        // find an entry for every piece.
        bindClickListeners();
        resetStates();
    }

    public final void setRefreshListener(RefreshListener r) {
        refreshListener = r;
    }

    /**
     * Only stores the values; nothing is fetched until loadCaptcha is called.
     */
    public final void setCaptchaInfo(String key, String url) {
        captchaKey = key;
        captchaUrl = url;
    }

    public final void loadCaptcha() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38374, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        loadCaptchaImage(captchaUrl);
    }

    private void loadCaptchaImage(String s) {

        if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 38375, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // On a test network with the test-server flag set to "1", the production host prefix is
        // rewritten to a test host. Otherwise the URL is used unchanged.
        if (NetworkUtils.isTestNetwork(context)) {
            if (DataHelper.getTestServerFlag(context).equals("1")) {
                s = s.replace("https://rotate.shop.example", "http://203.0.113.10:8888");
            }
        }

        // The load is asynchronous. CaptchaImageLoadListener then calls setCaptchaBitmap and
        // startRefreshAnimation on success, or resetCaptchaImage on failure.
        ImageLoader.getInstance().loadImage(s, imageOptions, new CaptchaImageLoadListener(this));
    }

    void setCaptchaBitmap(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, patchRedirect, false, 38373, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null bitmap leaves the previous bitmap and tile sizes in place.
        if (bitmap != null) {
            captchaBitmap = bitmap;
            // Integer division drops the remainder: a 400x400 sprite gives 100x100 tiles, and a
            // 403-pixel width also gives 100 with three columns left unused.
            pieceWidth = bitmap.getWidth() / 4;
            pieceHeight = bitmap.getHeight() / 4;
        }
    }

    void startRefreshAnimation() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38380, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Five fade-out animators: one alpha dip per tile, plus a full turn of the switch icon.
        // The fade-in set has only the four tiles. Fade-out runs 200 ms and fade-in 700 ms, and
        // fade-in starts at 0.5 while fade-out stops at 0.6.
        ObjectAnimator[] fadeOutAnimators = new ObjectAnimator[5];
        ObjectAnimator[] fadeInAnimators = new ObjectAnimator[4];
        AnimatorSet fadeOutSet = new AnimatorSet();
        AnimatorSet fadeInSet = new AnimatorSet();
        fadeOutSet.setDuration(200L);
        fadeInSet.setDuration(700L);
        // The loop indexes pieceViews 0 to 3 directly, so the list must hold four views.
        for (int i = 0; i < 4; i++) {
            fadeOutAnimators[i] = ObjectAnimator.ofFloat(pieceViews.get(i), "alpha", 1.0F, 0.6F);
            fadeInAnimators[i] = ObjectAnimator.ofFloat(pieceViews.get(i), "alpha", 0.5F, 1.0F);
        }
        fadeOutAnimators[4] = ObjectAnimator.ofFloat(switchIcon, "rotation", 0.0F, 360.0F);
        // 淡出结束后刷新图块并淡入
        fadeOutSet.addListener(new RotateAnimatorListener(this, fadeInSet));
        fadeOutSet.playTogether(fadeOutAnimators);
        fadeInSet.playTogether(fadeInAnimators);
        fadeOutSet.start();
    }


    /**
     * Ensures keys 0 to 3 exist with state 0; the bounds check in onClick relies on the map
     * holding four entries.
     */
    private void resetStates() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38376, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < 4; i++) {
            rotateStates.put(i, 0);
        }
    }

    private void bindClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38377, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Every tile and the switch area share this view as their click listener; onClick tells
        // them apart by view id.
        for (ImageView iv : pieceViews) {
            iv.setOnClickListener(this);
        }
        switchLayout.setOnClickListener(this);
    }


    /**
     * Runs when the fade-out ends. Every state returns to 0, and for each tile that can be cropped
     * (a bitmap is present) a message is posted so the handler draws that tile.
     */
    public final void refreshPieces() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38379, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        for (int i = 0; i < 4; i++) {
            rotateStates.put(i, 0);
            Bitmap b = cropPiece(i, rotateStates.get(Integer.valueOf(i)).intValue());
            if (b != null) {
                handler.sendEmptyMessage(i);
            }
        }
    }

    // 图片按4x4切分：横向为图块序号，纵向为旋转状态
    public final Bitmap cropPiece(int pieceIndex, int rotateState) {
        // Returns null before a bitmap is loaded or after a reset. Example: with 100x100 tiles,
        // piece 2 at state 3 crops a 100x100 region starting at x 200, y 300.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(pieceIndex), Integer.valueOf(rotateState)}, this, patchRedirect, false, 38381, new Class[]{Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        if (captchaBitmap == null) return null;
        return Bitmap.createBitmap(captchaBitmap, pieceWidth * pieceIndex, pieceHeight * rotateState, pieceWidth, pieceHeight);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 38382, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Any tap hides the soft keyboard first.
        KeyboardUtils.hideKeyboard(context);
        int id = v.getId();

        // Switch taps are throttled by ClickThrottle. A throttled switch tap falls through,
        // matches no piece and changes nothing.
        if (id == R.id.rl_switch && ClickThrottle.isClickAllowed()) {
            // Without a listener, an allowed switch tap only hides the keyboard.
            if (refreshListener != null) {
                refreshListener.refresh();
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Tile taps before a bitmap arrives, or after a failed load has reset it, are ignored, so
        // every state stays at its last value.
        if (captchaBitmap == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Maps the tapped view's id to its piece index. Any other id leaves -1, and the update
        // below is skipped.
        int row = -1;
        if (id == R.id.one_iv) {
            row = 0;
        } else if (id == R.id.two_iv) {
            row = 1;
        } else if (id == R.id.three_iv) {
            row = 2;
        } else if (id == R.id.four_iv) {
            row = 3;
        }

        if (row >= 0 && row < rotateStates.size() && rotateStates.get(row) != null) {
            // Cycles 0, 1, 2, 3 and wraps, so a tile at state 3 goes back to 0.
            rotateStates.put(row, (rotateStates.get(row) + 1) % 4);

            ImageView iv = pieceViews.get(row);
            // Crops directly rather than through the handler, because click callbacks already run
            // on the main thread.
            Bitmap b = cropPiece(row, rotateStates.get(Integer.valueOf(row)).intValue());
            iv.setImageBitmap(b);

            if (refreshListener != null) {
                rotateStates.get(row).intValue();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final String getRotateCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38383, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Builds the states in piece order; for example, states 1, 0, 3, 2 give "1,0,3,2" after
        // the substring drops the trailing comma.
        String result = "";
        for (int i = 0; i < 4; i++) {
            result = result + String.valueOf(rotateStates.get(Integer.valueOf(i))) + ",";
        }
        return result.substring(0, result.length() - 1);
    }

    public final String getCaptchaKey() {
        return captchaKey;
    }

    /**
     * Recycles the sprite and puts the placeholder on every tile. Tile taps are then ignored until
     * a new bitmap arrives.
     */
    public final void resetCaptchaImage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38384, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recycleCaptchaBmp();
        for (ImageView iv : pieceViews) {
            iv.setImageDrawable(context.getResources().getDrawable(R.drawable.default_icon));
        }
    }

    private void recycleCaptchaBmp() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38385, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nulling the field after recycle makes cropPiece return null instead of reading a
        // recycled bitmap.
        if (captchaBitmap != null) {
            captchaBitmap.recycle();
            captchaBitmap = null;
        }
    }
}
