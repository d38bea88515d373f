/*
 * Shows a book picture in one of up to three named styles and lets the user share it. onCreate
 * takes the list of style models from the "objectList" extra, and an empty or missing list shows
 * the error layout. A single model is shown directly, without the style bar. With more than one,
 * bindStyles fills the three fixed slots by style name, and a tap on a slot goes through
 * selectStyle and showStyle to reload the main picture, status bar and background colour, text
 * colours and check mark. Share opens a popup that is built once; picking a channel stores its
 * code in shareChannel and then requests storage permission.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.permission.PermissionRequester;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.model.BookImageModel;
import com.dangdang.utils.PermissionHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@NBSInstrumented
public class ShareBookImageActivity extends NormalActivity implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    ImageView backgroundImage;
    /**
     * Style models from the intent; only the first three are ever bound or selectable.
     */
    List<BookImageModel.BookLetterModel> letterModels;
    private RelativeLayout rootLayout;
    private LinearLayout bottomLayout;
    Bitmap bitmap;
    private TextView style1Text;
    private TextView style2Text;
    private TextView style3Text;
    private ImageView style1Image;
    private ImageView style2Image;
    private ImageView style3Image;
    private TextView cancelShareText;
    private TextView shareText;
    PopupWindow sharePopup;
    private ImageView wxShareIcon;
    private ImageView momentsShareIcon;
    private LinearLayout popCancelLayout;
    private ImageView checkFlag1;
    private ImageView checkFlag2;
    private ImageView checkFlag3;
    String shareChannel;
    /**
     * Address of the most recently requested main picture, recorded even if its load has not
     * finished or fails.
     */
    String currentImageUrl;

    /**
     * Kept in memory as well as on disk, so switching back to a style can reuse its picture.
     * Decoding subsamples by an integer factor and uses 2 bytes per pixel to reduce memory.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)//设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .build();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirect, false, 5418, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();

            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_book_image_layout);
        // Unchecked cast from the serializable extra; a missing extra leaves null, which initView
        // turns into the error layout.
        letterModels = (List<BookImageModel.BookLetterModel>) getIntent().getSerializableExtra("objectList");
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5419, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On an empty list, the method returns before any view is looked up; a retry through
        // errorLayoutOnClick reaches bindStyles, which finds the same list and shows the error
        // again.
        if (letterModels == null || letterModels.size() <= 0) {
            visibleErrorLayout();
            return;
        }
        cancelShareText = (TextView) findViewById(R.id.tv_cancel_share);
        cancelShareText.setOnClickListener(this);
        shareText = (TextView) findViewById(R.id.tv_share);
        shareText.setOnClickListener(this);
        backgroundImage = (ImageView) findViewById(R.id.iv_layout_background);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom_layout);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        initStyles();
    }

    // 只有一个模板时直接展示，否则展示模板选择
    private void initStyles() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5420, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The style bar stays hidden and its views are never looked up on this path, so
        // clearCheckFlag, setStyleTextSelected and bindStyles are reached only from the branch
        // below.
        if (letterModels.size() == 1) {
            BookImageModel.BookLetterModel letterModel = letterModels.get(0);
            loadBookImage(letterModel.bookImageUrl);
            setStatusBarStyle(letterModel.styleName);
        } else {
            style1Text = (TextView) findViewById(R.id.tv_style_1);
            style2Text = (TextView) findViewById(R.id.tv_style_2);
            style3Text = (TextView) findViewById(R.id.tv_style_3);
            style1Text.setOnClickListener(this);
            style2Text.setOnClickListener(this);
            style3Text.setOnClickListener(this);
            style1Image = (ImageView) findViewById(R.id.iv_style_1);
            style2Image = (ImageView) findViewById(R.id.iv_style_2);
            style3Image = (ImageView) findViewById(R.id.iv_style_3);
            style1Image.setOnClickListener(this);
            style2Image.setOnClickListener(this);
            style3Image.setOnClickListener(this);
            checkFlag1 = (ImageView) findViewById(R.id.iv_check_flag_1);
            checkFlag2 = (ImageView) findViewById(R.id.iv_check_flag_2);
            checkFlag3 = (ImageView) findViewById(R.id.iv_check_flag_3);
            bottomLayout.setVisibility(View.VISIBLE);
            bindStyles();
        }

    }

    /**
     * clearCheckFlag runs first so that, once the caller sets the new flag, exactly one flag is
     * visible.
     */
    private void showStyle(BookImageModel.BookLetterModel letterModel) {
        if (PatchProxy.proxy(new Object[]{letterModel}, this, redirect, false, 5421, new Class[]{BookImageModel.BookLetterModel.class}, Void.TYPE).isSupported) {
            return;
        }
        clearCheckFlag();
        setStatusBarStyle(letterModel.styleName);
        setStyleTextSelected(letterModel.styleName);
        loadBookImage(letterModel.bookImageUrl);
    }

    // Picks the model by style name among the first three, matching how bindStyles fills the slots.
    private void selectStyle(String styleName, ImageView checkFlag) {
        // Searches indices 0 to 2 only. If no model there has the tapped style name, nothing
        // changes and no check mark appears.
        for (int i = 0; i < letterModels.size() && i < 3; i++) {
            BookImageModel.BookLetterModel letterModel = letterModels.get(i);
            if (styleName.equals(letterModel.styleName)) {
                showStyle(letterModel);
                // The check mark is set after showStyle, because showStyle first clears all three.
                checkFlag.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    // 清空选择标记
    private void clearCheckFlag() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5422, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        checkFlag1.setVisibility(View.INVISIBLE);
        checkFlag2.setVisibility(View.INVISIBLE);
        checkFlag3.setVisibility(View.INVISIBLE);
    }

    //加载模板样式图片
    private void bindStyles() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5423, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (letterModels == null || letterModels.size() == 0) {
            visibleErrorLayout();
            return;
        }
        // With five models, only indices 0, 1 and 2 are read, and the loop stops at i == 3.
        for (int i = 0; i < letterModels.size(); i++) {
            if (i > 2) {
                break;
            }
            BookImageModel.BookLetterModel letterModel = letterModels.get(i);
            String styleName = letterModel.styleName;
            // Slots are chosen by name, not position: a "伦敦大道" model at index 0 still fills slot
            // 2. Only "土耳其风情" sets the status bar, main picture and check mark, so without it no
            // main picture loads until a style is tapped.
            if (styleName.equals("土耳其风情")) {
                style1Text.setText(styleName);
                style1Text.setTextColor(Color.parseColor("#1E1E1E"));
                // 默认选中第一个模板
                setStatusBarStyle(styleName);
                loadBookImage(letterModel.bookImageUrl);
                loadStyleImage(letterModel.styleUrl, style1Image);
                checkFlag1.setVisibility(View.VISIBLE);
            } else if (styleName.equals("伦敦大道")) {
                style2Text.setText(styleName);
                loadStyleImage(letterModel.styleUrl, style2Image);
            } else if (styleName.equals("垦丁的风")) {
                style3Text.setText(styleName);
                loadStyleImage(letterModel.styleUrl, style3Image);
            }
        }
    }


    // 加载模板样式图片
    private void loadStyleImage(String imgUrl, ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imgUrl, imageView}, this, redirect, false, 5424, new Class[]{String.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageUrlManager.getInstance().loadImageWithListener(mContext, imgUrl, new ImageViewLoadListener(this, imageView), imageOptions);
    }

    //加载选中样式图片
    private void loadBookImage(String imgUrl) {
        if (PatchProxy.proxy(new Object[]{imgUrl}, this, redirect, false, 5425, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The result goes to ShareBookImageLoadListener, which holds this activity; the address is
        // stored only after the load has been started.
        ImageUrlManager.getInstance().loadImageWithListener(mContext, imgUrl, new ShareBookImageLoadListener(this), imageOptions);
        currentImageUrl = imgUrl;

    }

    //选中样式文字变色
    private void setStyleTextSelected(String styleName) {
        if (PatchProxy.proxy(new Object[]{styleName}, this, redirect, false, 5426, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // All three labels are reset to grey before one is darkened, so a name outside the three
        // leaves every label grey.
        style1Text.setTextColor(Color.parseColor("#666666"));
        style2Text.setTextColor(Color.parseColor("#666666"));
        style3Text.setTextColor(Color.parseColor("#666666"));
        if (styleName.equals("土耳其风情")) {
            style1Text.setTextColor(Color.parseColor("#1E1E1E"));
        } else if (styleName.equals("伦敦大道")) {
            style2Text.setTextColor(Color.parseColor("#1E1E1E"));
        } else if (styleName.equals("垦丁的风")) {
            style3Text.setTextColor(Color.parseColor("#1E1E1E"));
        }
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5427, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Retry after the error layout: it hides the error and runs the binding again, which shows
        // the error once more if the list is still empty.
        dismissErrorLayout();
        bindStyles();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 5428, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();

            return;
        }
        switch (v.getId()) {
            case R.id.tv_style_1:
            case R.id.iv_style_1:
                selectStyle("土耳其风情", checkFlag1);
                break;
            case R.id.tv_style_2:
            case R.id.iv_style_2:
                selectStyle("伦敦大道", checkFlag2);
                break;
            case R.id.tv_style_3:
            case R.id.iv_style_3:
                selectStyle("垦丁的风", checkFlag3);
                break;
            case R.id.tv_cancel_share:
                finish();
                break;
            case R.id.tv_share:
                // The popup code has its own redirect id, 5430, separate from onClick's, so it can
                // be replaced on its own.
                if (!PatchProxy.proxy(new Object[0], this, redirect, false, 5430, new Class[0], Void.TYPE).isSupported) {
                    // Built on the first Share tap and reused afterwards. Its three views use this
                    // activity as listener, so their clicks come back to this switch.
                    if (sharePopup == null) {
                        View contentView = LayoutInflater.from(mContext).inflate(R.layout.book_image_popu, null, false);
                        sharePopup = new PopupWindow(contentView,
                                ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(mContext, 152), true);
                        sharePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        sharePopup.setOutsideTouchable(false);
                        sharePopup.setTouchable(true);
                        wxShareIcon = (ImageView) contentView.findViewById(R.id.iv_share_weixin);
                        wxShareIcon.setOnClickListener(this);
                        momentsShareIcon = (ImageView) contentView.findViewById(R.id.iv_share_friend_moments);
                        momentsShareIcon.setOnClickListener(this);
                        popCancelLayout = (LinearLayout) contentView.findViewById(R.id.ll_pop_cancel);
                        popCancelLayout.setOnClickListener(this);
                    }
                    sharePopup.showAtLocation(shareText, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.iv_share_weixin:
                // The same channel codes as ShareActivity: "wx" here and "WeiXin" for the moments
                // icon.
                shareChannel = "wx";
                requestShare();
                break;
            case R.id.iv_share_friend_moments:
                shareChannel = "WeiXin";
                requestShare();
                break;
            case R.id.ll_pop_cancel:
                // sharePopup is not null here, because ll_pop_cancel exists only inside the popup
                // built in the tv_share branch.
                sharePopup.dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();

    }

    /**
     * 先请求存储权限再分享
     */
    private void requestShare() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5429, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both callers set shareChannel just before this call; the outcome goes to
        // ShareBookPermissionListener, which holds this activity.
        PermissionRequester.create().setCallback(new ShareBookPermissionListener(ShareBookImageActivity.this)).requestPermissions(this, PermissionHelper.getStoragePermissions());
    }

    private void setStatusBarStyle(String styleName) {
        if (PatchProxy.proxy(new Object[]{styleName}, this, redirect, false, 5431, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Below API 21, neither the status bar nor the root background changes, so every style
        // keeps the layout's own background there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // All three style colours are near-white, so on API 23 and above the status bar
                // icons are switched to dark.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // A name outside the three known styles leaves both colours as they were.
            if (styleName.equals("伦敦大道")) {
                window.setStatusBarColor(Color.parseColor("#FAEDED"));
                rootLayout.setBackgroundColor(Color.parseColor("#FAEDED"));
            } else if (styleName.equals("土耳其风情")) {
                window.setStatusBarColor(Color.parseColor("#FFFAF8"));
                rootLayout.setBackgroundColor(Color.parseColor("#FFFAF8"));
            } else if (styleName.equals("垦丁的风")) {
                window.setStatusBarColor(Color.parseColor("#F0F1F5"));
                rootLayout.setBackgroundColor(Color.parseColor("#F0F1F5"));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();

    }
}
