/*
 * Shows a share sheet for one picture and sends it to the channel whose icon the user taps.
 * initData reads the intent extras, initView shows only the icons for the requested channel codes,
 * and onCreate asks for storage permission. prepareShareImage either uses a local file (posting
 * message 1 to handler) or loads the picture from imagePath, requesting its address through
 * ShareImageRequest when none was passed. onClick acts on clickState, which the callbacks update:
 * it shares through ChannelShareFactory, saves after another permission request, or shows a toast.
 * After a share, needShareCode makes the next onResume send an AfterShareRequest for the
 * "DangDangKingShareCode" type.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ChannelShareFactory;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.widget.RoundLargeImgView;
import com.dangdang.business.task.communitytask.TaskCompleteShower;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.permission.PermissionRequester;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ImageFileUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.communitytask.request.AfterShareRequest;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.request.ShareImageRequest;
import com.dangdang.utils.PermissionHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ShareActivity extends NormalActivity implements View.OnClickListener {

    /**
     * Robust redirect checked at the top of most methods: when PatchProxy.proxy reports the call
     * as supported, the redirected code has handled it and the method body is skipped.
     */
    public static ChangeQuickRedirect redirect;
    private String channel;
    private ImageView wxIcon;
    private ImageView wxFriendIcon;
    private ImageView qqIcon;
    private ImageView saveIcon;
    private TextView cancelButton;
    /**
     * Used only when the intent has no "channel" extra; initView maps each code to an icon: "3"
     * pro_wx, "4" pro_wxf, "6" pro_qq, "9" save, and "0" the three share icons.
     */
    private String[] channels = {"3", "4", "6"};

    // 分享后返回页面时是否需要请求
    boolean needShareCode = false;
    TextView warnText;
    ImageView warnArrow;
    RoundLargeImgView picZone;
    String localImagePath;
    String imagePath;
    String type;
    String data;
    ShareImageRequest shareCodeRequest;
    // 0 失败 1 成功 -1 正在下载图片
    int clickState = -1;
    // 分享文案
    ShareContent shareParams;
    // 是否使用本地图片
    boolean isLocalImage;
    int imageWidth = 630;
    // 是否正在加载图片
    boolean imageLoading;
    //是否加载成功
    boolean imageLoaded;

    /**
     * Not kept in memory but cached on disk; RGB_565 uses 2 bytes per pixel instead of 4, so a
     * 630x630 picture decodes to about 794 KB rather than about 1.6 MB.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.icon_img_share) //设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.drawable.icon_img_share_error)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.icon_img_share_error) //设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(false)//设置下载的图片是否缓存在内存中
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheOnDisk(true)
            .build();

    /**
     * prepareShareImage posts message 1 here for a local picture instead of starting a load.
     */
    Handler handler = new ShareHandler(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirect, false, 5391, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();

            return;
        }
        setSetScreen(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Zero enter and exit animations make the sheet appear at once; onBackPressed does the
        // same when it closes.
        overridePendingTransition(0, 0);
        // initData must run before initView, because initView reads the channels array that
        // initData may replace, and initListener needs the views that initView looks up.
        initData();

        initView();

        initListener();
        TaskCompleteShower.getInstance().show(this);
        // Storage permission is requested as soon as the sheet opens; the outcome goes to
        // SharePermissionCallback, which holds this activity.
        PermissionRequester.create().setCallback(new SharePermissionCallback(ShareActivity.this)).requestPermissions(this, PermissionHelper.getStoragePermissions());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    // 准备分享图片
    void prepareShareImage() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5392, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // onClick writes channel and localImagePath into shareParams, so this object must exist
        // before clickState can reach 1.
        shareParams = new ShareContent();
        // With a local picture, no download is needed: imagePath takes the local path and the
        // handler message is posted right away.
        if (isLocalImage) {
            imagePath = localImagePath;
            handler.sendEmptyMessage(1);
            return;
        }
        loadShareImage();
    }

    // 有图片地址时直接加载，否则先请求图片
    private void loadShareImage() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5398, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A known address is loaded directly, with imageLoading marking the load in progress; with
        // an empty address, ShareImageRequest is first asked for the picture using the intent's
        // type and data.
        if (!CommonUtils.isEmpty(imagePath)) {
            imageLoading = true;
            ImageUrlManager.getInstance().loadImageWithListener(mContext, imagePath, new ShareImageLoadListener2(this), imageOptions);
            return;
        }
        shareCodeRequest = new ShareImageRequest(mContext, type, data);
        shareCodeRequest.asyncRequest(new ShareResultCallback(this));
    }

    // 后台保存图片
    void saveImage() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5402, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // MediaScanTask runs on the background executor so the save does not block the UI thread;
        // the 6928 event is logged as soon as the task is queued.
        BackgroundExecutor.getInstance().execute(new MediaScanTask(this));
        DebugLog.logEventDetailed(mContext, getPageID(), 6928, "", "", 0, "");
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5393, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5394, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();

            return;
        }

        super.onResume();

        // needShareCode is set only after a share starts, so this request goes out when the user
        // comes back from the share target, and only for the "DangDangKingShareCode" type. It runs
        // without a loading view or toast; clearNeedShareCode resets the flag.
        if (needShareCode && type != null && type.equals("DangDangKingShareCode")) {
            AfterShareRequest shareRequest = new AfterShareRequest(mContext, "2");
            shareRequest.setShowLoading(false);
            shareRequest.setShowToast(false);
            shareRequest.asyncRequest(new ShareLoadCallback(this));
        }
        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5399, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5400, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
        // Logs event 6927 after the back press has been handled.
        DebugLog.logEventDetailed(mContext, getPageID(), 6927, "", "", 0, "");
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 5401, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();

            return;
        }
        // Clicks before the picture is ready only show a toast: 0 and -1 each have their own
        // message, and any other value is ignored.
        switch (clickState) {
            case 1:
                // A local picture is shared from its own path; a downloaded one is mapped from its
                // address to a file path by ImageFileUtils.
                if (isLocalImage) {
                    shareParams.localImagePath = imagePath;

                } else {
                    shareParams.localImagePath = ImageFileUtils.getImagePath(imagePath);
                }
                if (v.getId() == R.id.btn_save) {
                    // Saving needs storage permission first. The method returns here, so it must
                    // close the click instrumentation itself, because the call at the end is
                    // skipped.
                    PermissionRequester.create().setCallback(new SaveImagePermissionListener(this)).requestPermissions(this, PermissionHelper.getStoragePermissions());
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else {
                    // Icon to channel and event code: pro_wxf gives "WeiXin" with 4417, pro_wx
                    // gives "wx" with 4416, and pro_qq gives "qq" with 6847. In the shown code,
                    // only these icons and the save icon use this listener, so the default branch
                    // is not reached through them.
                    String shareChannelName = null;
                    int municationDimensionCode = 0;
                    switch (v.getId()) {
                        case R.id.pro_wxf:
                            municationDimensionCode = 4417;
                            shareChannelName = "WeiXin";
                            break;
                        case R.id.pro_wx:
                            municationDimensionCode = 4416;
                            shareChannelName = "wx";
                            break;
                        case R.id.pro_qq:
                            shareChannelName = "qq";
                            municationDimensionCode = 6847;
                            break;
                        default:
                            break;
                    }
                    DebugLog.logEventDetailed(mContext, getPageID(), municationDimensionCode, "", "", 0, "type=答题图片分享");
                    shareParams.channel = shareChannelName;
                    new ChannelShareFactory().createShare(this, shareParams).share();
                    // Set after the share starts so that the next onResume sends the after-share
                    // report.
                    needShareCode = true;

                }

                break;

            case 0:
                ToastManager.getInstance(mContext).showText("图片下载失败");
                break;
            case -1:
                ToastManager.getInstance(mContext).showText("正在下载请耐心等待");
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();

    }

    @Override
    public void shareCallBack(boolean isSuccess, int errcode, String platform) {

    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5397, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        data = getIntent().getStringExtra("data");
        type = getIntent().getStringExtra("type");
        channel = getIntent().getStringExtra("channel");
        // Defaults to -1 when the caller passes no page id.
        pageID = getIntent().getIntExtra("page_id", -1);
        localImagePath = getIntent().getStringExtra("local_img");
        imagePath = getIntent().getStringExtra("image");
        // True only when the extra is exactly "0"; a missing value or any other string, such as
        // "1", means the picture is downloaded.
        isLocalImage = "0".equals(getIntent().getStringExtra("is_local_img"));

        if (channel != null) {
            // Split on commas with no trimming: "3,9" shows pro_wx and the save icon, while "3, 9"
            // yields " 9", which matches no case, so the save icon stays as the layout left it.
            channels = channel.split(",");
        }

    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5396, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        wxIcon = (ImageView) findViewById(R.id.pro_wx);

        wxFriendIcon = (ImageView) findViewById(R.id.pro_wxf);

        qqIcon = (ImageView) findViewById(R.id.pro_qq);

        saveIcon = (ImageView) findViewById(R.id.btn_save);

        // 取消按钮
        cancelButton = (TextView) findViewById(R.id.cancel_btn);

        warnText = (TextView) findViewById(R.id.warn_text);
        warnArrow = (ImageView) findViewById(R.id.warn_arrow);

        picZone = (RoundLargeImgView) findViewById(R.id.pic_zone);
        picZone.expandRadius();
        picZone.resetScaleAndCenter();

        // Image events from the picture area go to ShareImageReadyListener, which holds this
        // activity.
        picZone.setOnImageEventListener(new ShareImageReadyListener(ShareActivity.this));

        // Each listed code only makes icons visible and never hides one. Repeated codes are
        // harmless, and unknown codes are ignored.
        for (String channel1 : channels) {
            switch (channel1) {
                case "4":
                    wxFriendIcon.setVisibility(View.VISIBLE);
                    break;

                case "3":
                    wxIcon.setVisibility(View.VISIBLE);
                    break;

                case "6":
                    qqIcon.setVisibility(View.VISIBLE);
                    break;

                case "9":
                    saveIcon.setVisibility(View.VISIBLE);
                    break;
                // "0" turns on the three share icons but not the save icon.
                case "0":
                    wxFriendIcon.setVisibility(View.VISIBLE);
                    wxIcon.setVisibility(View.VISIBLE);
                    qqIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5395, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        wxIcon.setOnClickListener(this);
        wxFriendIcon.setOnClickListener(this);
        qqIcon.setOnClickListener(this);
        saveIcon.setOnClickListener(this);
        // The cancel button has its own listener, so onClick never sees its clicks.
        cancelButton.setOnClickListener(new ShareCloseClickListener(ShareActivity.this));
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
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    /**
     * The after-share report has been answered: it is sent once per share, so the next resume
     * sends none until another share starts.
     */
    static void clearNeedShareCode(ShareActivity activity) {
        activity.needShareCode = false;
    }

    /**
     * The picture area changed its height for the tip: fit the image to it again.
     */
    static void refitPicture(ShareActivity activity) {
        activity.picZone.resetScaleAndCenter();
    }
}
