/*
 * Runs a rotation captcha made of four tappable tiles cut from one image. refresh creates a
 * TextVerifyRequest and starts an async JSON request that reports to CaptchaLoadCallback.
 * setCaptchaBitmap and loadCaptchaImage have package access and are not called inside this class;
 * between them they fetch the image and cache it with its tile size. Each tile tap moves that
 * tile's count in rotationStates forward, modulo 4, and shows the matching crop. getCaptchaCode
 * and getCaptchaKey read back the counts and the key. recycle frees the cached bitmap and puts
 * placeholders back.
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
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.KeyboardUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dangdang.verify.request.TextVerifyRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 旋转式图形验证码
 */
@NBSInstrumented
public class RotateImgCodeView extends RelativeLayout implements View.OnClickListener {
    /**
     * Hook tested by every PatchProxy.proxy call in this class. When the result reports
     * isSupported, the method returns early, with the proxied result where one is expected, and
     * its own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * A host registers this callback through setCaptchaListener, and it is held in listener.
     */
    public interface OnCaptchaListener {
        void onCaptchaLoaded(Bitmap bitmap);

        void onCaptchaRequired();
    }

    Context context;
    // 存储图形瓦片的view,按顺序存放
    List<ImageView> tileViews = new ArrayList<>();
    // 用于存放每一片对象的旋转次数,按照位置放
    HashMap<Integer, Integer> rotationStates = new HashMap<>();

    private RelativeLayout refreshContainer;
    TextView refreshIcon;
    TextView hintText;
    TextView successText;

    Bitmap captchaBitmap;// 验证码图片的缓存
    TextVerifyRequest captchaRequest;// 验证码发送请求

    /**
     * A quarter of the bitmap's width and height, set in setCaptchaBitmap. Both stay zero until a
     * non-null bitmap arrives.
     */
    int tileWidth;// 切片的宽
    int tileHeight;// 切片的高

    // 图片加载配置
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_image).showImageForEmptyUri(R.drawable.default_image).showImageOnFail(R.drawable.default_image).cacheInMemory(false).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE).build();
    OnCaptchaListener listener;// 回调
    // 主线程消息处理
    Handler handler = new Handler(new CaptchaImageHandler(this));

    public RotateImgCodeView(Context context) {
        this(context, null);
    }

    public RotateImgCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here. initUI must fill tileViews and refreshContainer before
     * bindClickListeners runs, or it would loop over an empty list and dereference a null
     * container. resetRotations then sets keys 0-3 to zero so later unboxing never meets null.
     */
    public RotateImgCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initUI();
        bindClickListeners();
        resetRotations();
    }

    public final void setCaptchaListener(OnCaptchaListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化Captcha
     */
    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33954, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each refresh replaces the request, so getCaptchaKey reads from the newest one.
        captchaRequest = new TextVerifyRequest(context);
        captchaRequest.setShowLoading(false);
        requestCaptcha();
    }

    private void requestCaptcha() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33955, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Needs a non-null captchaRequest, which is why refresh builds one first and onClick
        // checks for it.
        captchaRequest.asyncJsonRequest(new CaptchaLoadCallback(this));
    }

    /**
     * 缓存验证码图片并计算切片尺寸
     */
    void setCaptchaBitmap(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, patchRedirect, false, 33953, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null bitmap keeps the previous image and sizes. A 400x400 image gives 100x100 tiles; a
        // width of 403 also gives 100, because integer division drops the remainder.
        if (bitmap != null) {
            captchaBitmap = bitmap;
            tileWidth = bitmap.getWidth() / 4;
            tileHeight = bitmap.getHeight() / 4;
        }
    }

    /**
     * 加载验证码图片
     */
    void loadCaptchaImage(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 33956, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // 满足条件时改用内网测试服务器地址
        String imageUrl = AppConfig.isDebug(context) && DataHelper.getTestServerFlag(context).equals("1")
                ? url.replace("https://rotate.shop.example", "http://10.255.242.66:8888") : url;
        // displayOptions turns off both memory and disk caching, so each load is fetched again.
        // The listener receives the result asynchronously.
        ImageLoader.getInstance().loadImage(imageUrl, displayOptions, new CaptchaImageLoadListener(this));
    }

    /**
     * 切片与刷新图标的动画, 三组动画依次播放
     */
    void playRefreshAnimation() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33961, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stage one (200 ms) dims the tiles to 0.6, spins and fades out the refresh icon and the
        // hint, and fades in the success text. Stage two (700 ms) brings the tiles from 0.5 back
        // to 1. Stage three (300 ms) shows the icon and hint again and hides the success text.
        ObjectAnimator[] firstAnimators = new ObjectAnimator[8];
        ObjectAnimator[] secondAnimators = new ObjectAnimator[4];
        ObjectAnimator[] thirdAnimators = new ObjectAnimator[3];
        AnimatorSet firstSet = new AnimatorSet();
        AnimatorSet secondSet = new AnimatorSet();
        AnimatorSet thirdSet = new AnimatorSet();
        firstSet.setDuration(200L);
        secondSet.setDuration(700L);
        thirdSet.setDuration(300L);
        // Needs exactly the four tiles initUI adds; the animators for indexes 0-3 fill the tile
        // slots of the first two arrays.
        for (int i = 0; i < 4; i++) {
            firstAnimators[i] = ObjectAnimator.ofFloat(tileViews.get(i), "alpha", new float[]{1.0F, 0.6F});
            secondAnimators[i] = ObjectAnimator.ofFloat(tileViews.get(i), "alpha", new float[]{0.5F, 1.0F});
        }
        firstAnimators[4] = ObjectAnimator.ofFloat(refreshIcon, "rotation", new float[]{0.0F, 360.0F});
        firstAnimators[5] = ObjectAnimator.ofFloat(refreshIcon, "alpha", new float[]{1.0F, 0.0F});
        firstAnimators[6] = ObjectAnimator.ofFloat(hintText, "alpha", new float[]{1.0F, 0.0F});
        firstAnimators[7] = ObjectAnimator.ofFloat(successText, "alpha", new float[]{0.0F, 1.0F});
        thirdAnimators[0] = ObjectAnimator.ofFloat(refreshIcon, "alpha", new float[]{0.0F, 1.0F});
        thirdAnimators[1] = ObjectAnimator.ofFloat(hintText, "alpha", new float[]{0.0F, 1.0F});
        thirdAnimators[2] = ObjectAnimator.ofFloat(successText, "alpha", new float[]{1.0F, 0.0F});
        // Only firstSet is started directly. Each following stage is handed to a listener on the
        // stage before it.
        firstSet.addListener(new AnimatorRestartListener(this, secondSet));
        secondSet.addListener(new DelayedAnimatorRestartListener(this, thirdSet));
        firstSet.playTogether(firstAnimators);
        secondSet.playTogether(secondAnimators);
        thirdSet.playTogether(thirdAnimators);
        firstSet.start();
    }

    private void resetRotations() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33957, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Keys 0-3 match the positions in tileViews.
        for (int i = 0; i < 4; i++) {
            rotationStates.put(i, Integer.valueOf(0));
        }
    }

    private void bindClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33958, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 切片点击旋转
        for (ImageView view : tileViews) {
            // tileViews has already been filled by initUI when this runs.
            view.setOnClickListener(this);
        }
        // 点击刷新
        refreshContainer.setOnClickListener(this);
    }

    /**
     * (重新)初始化UI
     */
    private void initUI() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33959, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 0.0 填充View
        View view = LayoutInflater.from(context).inflate(R.layout.ui_captcha_layout, this);
        // Clearing first keeps exactly four entries if this runs again. The add order (left-top,
        // right-top, left-bottom, right-bottom) sets the tile indexes 0-3 used everywhere else.
        tileViews.clear();
        tileViews.add((ImageView) view.findViewById(R.id.captchaiv_left_top));
        tileViews.add((ImageView) view.findViewById(R.id.captchaiv_right_top));
        tileViews.add((ImageView) view.findViewById(R.id.captchaiv_left_bottom));
        tileViews.add((ImageView) view.findViewById(R.id.captchaiv_right_bottom));

        hintText = (TextView) view.findViewById(R.id.captcha_tv_title);
        refreshIcon = (TextView) view.findViewById(R.id.tv_iconfont);
        refreshContainer = (RelativeLayout) view.findViewById(R.id.layout_refresh);
        successText = (TextView) view.findViewById(R.id.captcha_tv_recover);
    }

    /**
     * 初始化需要绘制的4张图片
     */
    public final void redrawTiles() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33960, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All four counts go back to zero, so cropTile is always asked for row 0 here. The message
        // sent to CaptchaImageHandler carries only the index i.
        for (int i = 0; i < 4; i++) {
            // 重置每一张图片的角度为初始状态
            rotationStates.put(i, 0);
            // 剪切位于i象限的Bitmap
            final Bitmap cropTile = cropTile(i, rotationStates.get(i));
            if (cropTile != null) {
                // 更改View
                handler.sendEmptyMessage(i);
            }
        }
    }

    /**
     * 裁剪一张切片图片
     *
     * @param whichTile 0 1 2 3 象限
     * @return 裁剪好的图片
     */
    public final Bitmap cropTile(int whichTile, int rotations) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(whichTile), Integer.valueOf(rotations)}, this, patchRedirect, false, 33962, new Class[]{Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        if (captchaBitmap == null) {
            return null;
        }
        // The image is read as a 4x4 grid: the column is whichTile and the row is the rotation
        // count. With 100x100 tiles, tile 2 after three taps crops from x=200, y=300. Both
        // arguments must stay within 0-3, or createBitmap throws IllegalArgumentException.
        return Bitmap.createBitmap(captchaBitmap, tileWidth * whichTile, tileHeight * rotations, tileWidth, tileHeight);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 33963, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The soft keyboard is hidden on every tap before anything else runs.
        KeyboardUtils.hideKeyboardFromFocus(context);
        if (view.getId() == R.id.layout_refresh) {
            // Refresh taps do nothing until refresh() has created the request.
            if (captchaRequest != null) {
                requestCaptcha();
            }
        } else {
            // Tile taps before a bitmap is cached are dropped, and the instrumentation exit is
            // still called.
            if (captchaBitmap == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // 更换图片旋转状态,点哪个转哪个
            int whichView = -1;
            if (view.getId() == R.id.captchaiv_left_top) {
                whichView = 0;
            } else if (view.getId() == R.id.captchaiv_right_top) {
                whichView = 1;
            } else if (view.getId() == R.id.captchaiv_left_bottom) {
                whichView = 2;
            } else if (view.getId() == R.id.captchaiv_right_bottom) {
                whichView = 3;
            }

            // The count cycles 0, 1, 2, 3, 0; a tile at 3 goes to (3+1)%4 = 0. The view is then
            // redrawn from the grid row that matches.
            rotationStates.put(whichView, (rotationStates.get(whichView) + 1) % 4);
            tileViews.get(whichView).setImageBitmap(cropTile(whichView, rotationStates.get(whichView)));
            if (listener != null) {
                rotationStates.get(whichView).intValue();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 返回每个切片的旋转次数, 以逗号分隔
     *
     * @return 角度结果
     */
    public final String getCaptchaCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33964, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Counts 1, 0, 3, 2 give "1,0,3,2". Each value gets a trailing comma, and substring then
        // removes the last one. The loop always runs four times, so the string is never empty.
        String code = "";
        for (int i = 0; i < 4; i++) {
            code += rotationStates.get(i) + ",";
        }

        return code.substring(0, code.length() - 1);
    }

    /**
     * Returns "" until refresh has created the request.
     */
    public final String getCaptchaKey() {
        // The key is read from the textVerifyModel of the most recent request.
        if (captchaRequest != null) {
            return captchaRequest.textVerifyModel.captcha_key;
        }
        return "";
    }

    /**
     * 回收
     */
    public final void recycle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33965, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 1.回收缓存bitmap
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33966, new Class[0], Void.TYPE).isSupported) {
            if (captchaBitmap != null) {
                captchaBitmap.recycle();
                captchaBitmap = null;
            }
        }
        // 2.用默认图替换每个切片所占的空间
        for (ImageView view : tileViews) {
            // Every tile gets the same default_image that displayOptions uses while loading and on
            // failure.
            view.setImageDrawable(context.getResources().getDrawable(R.drawable.default_image));
        }
    }
}
