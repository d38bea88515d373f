/*
 * Shows a share screen for a locally stored image. onCreate reads the intent extras, chooses which
 * share buttons to show from channel codes, sets up the large image view and posts message 1 to
 * its handler. onClick is gated by downloadState: -1 shows a please-wait toast, 0 a failure toast,
 * and 1 fills a ShareInfo with the image path and a channel tag, logs an event and passes both to
 * ShareHelper.
 */
package com.dangdang.liveqa.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.share.ShareHelper;
import com.dangdang.buy2.widget.RoundLargeImgView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.liveqa.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class GetImageShareActivity extends NormalActivity implements View.OnClickListener
{
    String imagePath;
    private String localImgPath;
    /**
     * Default channel codes used when no channel extra arrives; in the switch below, 3, 4 and 6
     * map to the WeChat, Moments and QQ buttons.
     */
    private String[] channels = new String[] { "3", "4", "6" };
    RoundLargeImgView roundImageView;
    private ImageView wechatButton;
    private ImageView wechatMomentsButton;
    private ImageView qqButton;
    private ImageView saveButton;
    private TextView actionText;
    private TextView hintText;
    private ImageView previewImage;
    private String data;
    private String type;
    private String channel;
    /**
     * Starts at -1, which onClick treats as still downloading; share clicks only show a toast
     * until it becomes 1.
     */
    int downloadState = -1;
    /**
     * Created during field initialisation with this activity; onCreate posts message 1 to it only
     * after every view and listener is set up.
     */
    Handler handler = new ShareImageHandler(this);

    boolean started = true;
    boolean imageReady;

    private ShareInfo shareData;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_get_image_share);

        // Zero animation ids turn off the enter transition; onBackPressed does the same for the
        // exit.
        overridePendingTransition(0, 0);

        data = getIntent().getStringExtra("data");
        type = getIntent().getStringExtra("type");
        channel = getIntent().getStringExtra("channel");
        // pageID is a field of the base activity and gets -1 when the extra is absent.
        pageID = getIntent().getIntExtra("page_id", -1);
        localImgPath = getIntent().getStringExtra("local_img");

        started = true;

        // When the intent carries a channel extra, replaces the default channel list with its
        // comma-separated codes, for example "3,6" shows the WeChat and QQ buttons.
        if (channel != null) channels = channel.split(",");

        wechatButton = (ImageView) findViewById(R.id.iv_share_wechat);
        wechatMomentsButton = (ImageView) findViewById(R.id.iv_share_moments);
        qqButton = (ImageView) findViewById(R.id.iv_share_qq);
        saveButton = (ImageView) findViewById(R.id.iv_save);
        actionText = (TextView) findViewById(R.id.tv_action);
        hintText = (TextView) findViewById(R.id.tv_hint);
        previewImage = (ImageView) findViewById(R.id.iv_preview);
        roundImageView = (RoundLargeImgView) findViewById(R.id.iv_share_image);

        roundImageView.expandRadius();
        roundImageView.resetScaleAndCenter();
        roundImageView.setOnImageEventListener(new ImageCallback(this));

        for (String chan : channels)
        {
            switch (chan)
            {
                // Code 0 shows WeChat and Moments, then falls through into case 6 to show QQ as
                // well, so it enables all three buttons. Unknown codes are ignored, and buttons
                // that no code names keep the visibility the layout gives them.
                case "0":// 全部渠道
                    wechatButton.setVisibility(View.VISIBLE);
                    wechatMomentsButton.setVisibility(View.VISIBLE);
                case "6":// qq
                    qqButton.setVisibility(View.VISIBLE);
                    break;
                case "3":// 微信
                    wechatButton.setVisibility(View.VISIBLE);
                    break;
                case "4":// 朋友圈
                    wechatMomentsButton.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        // Listeners are attached to all four buttons whatever their visibility; the action text
        // gets its own listener object.
        wechatButton.setOnClickListener(this);
        wechatMomentsButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        actionText.setOnClickListener(new DownloadClickListener(this));

        // imagePath starts as the local_img extra, and shareData is only filled in at click time.
        shareData = new ShareInfo();
        imagePath = localImgPath;
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Logs the back event for this page, then finishes with no exit animation.
        DebugLog.logEvent(mContext, getPageID(), 0x1b0f, "", "", 0, "");
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v)
    {
        // The enter and exit calls wrap the click body for the instrumentation engine; the switch
        // has no early return, so the exit call always runs.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (downloadState)
        {
            case -1:
                ToastManager.getInstance(mContext).show("正在下载请耐心等待");
                break;
            case 0:
                ToastManager.getInstance(mContext).show("图片下载失败");
                break;
            case 1:
                int logId = 0;
                String pageType = null;

                // Any other clicked view, such as the save button, leaves logId 0 and a null
                // channel before the same logging and share call.
                shareData.imagePath = imagePath;
                if (v.getId() == R.id.iv_share_wechat)
                {
                    logId = 0x1140;
                    pageType = "wx";
                }
                else if (v.getId() == R.id.iv_share_moments)
                {
                    logId = 0x1141;
                    pageType = "WeiXin";
                }
                else if (v.getId() == R.id.iv_share_qq)
                {
                    logId = 0x1abf;
                    pageType = "qq";
                }
                DebugLog.logEvent(mContext, getPageID(), logId, "", "", 0, "");
                shareData.channel = pageType;
                // A new ShareHelper is built on each click and given this activity and the filled
                // ShareInfo.
                ShareHelper shareUtil = new ShareHelper();
                shareUtil.with(this, shareData).share();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
