/*
 * Shows a CMS topic page inside a web-view header, fetches its content and the user's member
 * tasks, and sets up sharing either from the page layout or from a share parameter string.
 * onCreate reads the PID, PARAMS and PUSH_LOG extras and builds IndexViewHeader with a JavaScript
 * bridge. When PID is non-empty it starts a CmsDataRequest whose results go to CMSTopicUiCallback,
 * and initMission then asks for member tasks for a logged-in user only. setShareInfo or
 * parseShareParams fill shared fields (shareUrl, shareIcon, shareChannels, sharePopup), which
 * pauseVideo2 reads when the share icon is tapped. Most methods first offer the call to PatchProxy
 * and return early when a patch handles it.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.buy2.redenvelope.RedEnvelopeManager;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.widget.IndexViewHeader;
import com.dangdang.business.praise.BaseJsonRequest;
import com.dangdang.business.product.request.UserInfoRequest;
import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.constants.Constants;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.CmsEvent;
import com.dangdang.request.CmsDataRequest;
import com.dangdang.request.MemberTaskRequest;
import com.dangdang.request.TaskCompleteRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

@NBSInstrumented
public class ActivityCMSTopic extends BaseWebActivity {
    // Topic ids whose ad flag image stays hidden
    private static ArrayList<String> hideAdPageIds = new ArrayList<>();
    /**
     * Stays "0" unless onCreate gets a non-empty PID. initMission, requestTaskComplete and the
     * onResume ad check all read it, so without a PID they run against "0".
     */
    String subjectId = "0";
    Context activityContext;
    TextView titleBackText;
    String params;
    ShareContent shareContent;
    private String shareIcon;
    private String shareDescription;
    private String shareUrl;
    /**
     * Filled only by setShareInfo. parseShareParams passes an empty title and puts its "title="
     * value into shareDescription instead.
     */
    @Deprecated
    private String shareTitle;
    /**
     * Holds channel codes "1", "3" or "4". pauseVideo2 shares straight to the channel when there
     * is exactly one entry and opens the popup when there are more.
     */
    private String[] shareChannels;
    private String miniProgramPath;
    private String miniProgramUserName;
    private String miniProgramImageUrl;


    static {
        // Filled once at class load. onResume matches subjectId by String equality, so a PID must
        // equal one of these exactly.
        hideAdPageIds.add("36782");
        hideAdPageIds.add("100434");
        hideAdPageIds.add("102058");
        hideAdPageIds.add("49922");
        hideAdPageIds.add("36496");
    }

    View missionContainer, secondTownView;

    /**
     * Created before headerView because IndexViewHeader takes it in its constructor.
     */
    InJavaScriptLocalObj jsBridge;
    IndexViewHeader headerView;
    private FrameLayout contentLayout;
    /**
     * Stays null when there is no PID, so onKeyDown checks for null before calling onFinish.
     */
    CmsDataRequest subjectRequest = null;
    /**
     * Stays null until setShareInfo (when the icon is empty) or parseShareParams creates it. The
     * old share flow in pauseVideo2 does nothing while it is null.
     */
    SharePopupWindow sharePopup;
    /**
     * Defaults to "" and is replaced only by a non-empty PUSH_LOG extra.
     */
    String pushLog = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When a patch handles onCreate, the create trace is still closed before returning, so the
        // tracing start and end stay paired.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1911,
                new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cms_topic);
        this.activityContext = this;
        // Runs before the views are set up because it reads only the intent.
        checkRedisLocation();
        titleBackText = (TextView) findViewById(R.id.normal_title_back_text);
        missionContainer = findViewById(R.id.vip_mission_container);
        secondTownView=findViewById(R.id.vip_second_town);
        jsBridge = new InJavaScriptLocalObj();
        headerView = new IndexViewHeader(activityContext, jsBridge);
        headerView.showLoading(true);
        contentLayout = (FrameLayout) findViewById(R.id.normal_content_layout);
        contentLayout.addView(headerView);
        setTitleInfo("");
        String pid = getIntent().getStringExtra("PID");
        params = getIntent().getStringExtra("PARAMS");
        // 设置活动的pageid
        setPageId(1036);
        // Takes PID even when it is null or empty, while subjectId and the data request are
        // updated only for a non-empty PID.
        setSubjectId(pid);
        if (!TextUtils.isEmpty(pid)) {
            // A missing INDEX extra gives -1, which is passed on unchanged to
            // CmsDataRequest.setIndex.
            int index = getIntent().getIntExtra("INDEX", -1);
            headerView.setEntryId(pid);
            subjectId = pid;
            initData(activityContext, pid, index);
        }

        // This local shadows the field, so the field is assigned explicitly below and keeps ""
        // when the extra is empty.
        String pushLog = getIntent().getStringExtra("PUSH_LOG");
        if (!TextUtils.isEmpty(pushLog)) {
            this.pushLog = pushLog;
        }

        // When the header reports backButtonAction as loaded, the callback is cleared instead of
        // finishing the activity.
        listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headerView.containsUrl(backButtonAction) && backButtonAction != null) {
                    // 如果又前一页,则直接返回
                    backButtonAction = "";
                } else {
                    ActivityCMSTopic.this.finish();
                }
            }
        };
        // Unlike listener, this close text always finishes the activity, whatever page the header
        // has loaded.
        titleBackText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCMSTopic.this.finish();
            }
        });
        // Called after subjectId has taken the PID, so MemberTaskRequest is built with the topic
        // id rather than the default "0".
        initMission();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData(Context context, String id, int index) {
        if (PatchProxy.proxy(new Object[]{context, id, index}, this, changeQuickRedirect, false, 1916,
                new Class[]{Context.class, String.class, int.class}, void.class).isSupported)
            return;
        // Each call replaces subjectRequest, and onKeyDown later finishes the newest one. The "h"
        // type and data version "1" are passed through as given.
        subjectRequest = new CmsDataRequest(context, id, "h");
        subjectRequest.setDataVersion("1");
        subjectRequest.setIndex(index);
        subjectRequest.setShowLoading(true);
        subjectRequest.asyncRequest(new CMSTopicUiCallback(this, id), false);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1914,
                new Class[0], void.class).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();

            return;
        }
        super.onResume();
        // Only hides the image, and only when it exists. Nothing in this class makes it visible
        // again.
        if (getAdFlagImage() != null) {
            if (hideAdPageIds.contains(subjectId)) {
                getAdFlagImage().setVisibility(View.GONE);
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();

    }


    private void initMission(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1912,
                new Class[0], void.class).isSupported)
            return;
        // Logged-out users send no task request. For logged-in users the request runs silently,
        // with no loading view and no toast, and the callback gets both the activity and the
        // request.
        if (!AppPreferences.isUserLoggedIn(activityContext))
            return;
        final MemberTaskRequest mMemberTaskRequest = new MemberTaskRequest(activityContext, subjectId);
        mMemberTaskRequest.setShowLoading(false);
        mMemberTaskRequest.setShowToast(false);
        mMemberTaskRequest.asyncJsonRequest(new CMSTopicRotateCallback(this, mMemberTaskRequest));
    }

    /**
     * 请求完成会员任务
     */
    void requestTaskComplete(boolean flag, String taskId) {
        // The boolean is passed to the patch as byte 1 or 0 but reaches CMSTopicResponseCallback
        // unchanged. Like initMission, nothing is sent for a logged-out user.
        if (PatchProxy.proxy(new Object[]{flag ? (byte) 1 : (byte) 0, taskId}, this, changeQuickRedirect, false, 1921,
                new Class[]{boolean.class, String.class}, void.class).isSupported)
            return;
        if (!AppPreferences.isUserLoggedIn(activityContext))
            return;
        TaskCompleteRequest taskCompleteRequest = new TaskCompleteRequest(activityContext, subjectId, taskId);
        taskCompleteRequest.setShowLoading(false);
        taskCompleteRequest.setShowToast(false);
        taskCompleteRequest.asyncJsonRequest(new CMSTopicResponseCallback(this, taskCompleteRequest, flag));
    }

    /**
     * Hands page ids starting with "mix" to the red envelope manager.
     */
    private void checkRedisLocation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1926,
                new Class[0], void.class).isSupported)
            return;
        // Reads PID itself because onCreate calls this method before it reads the extra.
        String pid = getIntent().getStringExtra("PID");
        if (!TextUtils.isEmpty(pid) && pid.startsWith("mix")) {
            RedEnvelopeManager.getInstance().register(this, pid);
        }
    }

    public void onEventMainThread(CmsEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 1913,
                new Class[]{CmsEvent.class}, void.class).isSupported)
            return;
        // The event's contents are not read. Any CmsEvent simply clears the right-hand title
        // icons.
        clearRightIcons();
    }

    /**
     * 显示分享按钮
     */
    public final void setShareInfo(LayoutInfo layoutInfo, boolean flag) {
        if (PatchProxy.proxy(new Object[]{layoutInfo, flag ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 1917,
                new Class[]{LayoutInfo.class, boolean.class}, void.class).isSupported)
            return;
        // The first entry met in keySet order whose componentId is one of the three listed values
        // is treated as the share entry and cast to ShareEntryView. The method returns after it,
        // so later matches are ignored. Example: with entries "10" then "394", the "394" entry
        // supplies the share data.
        for (String key : layoutInfo.layoutMap.keySet()) {
            String componentId = layoutInfo.layoutMap.get(key).componentId;
            if ("213".equals(componentId) || "394".equals(componentId) || "395".equals(componentId)) {
                // The channel list is fixed to these three codes whatever the entry holds.
                shareChannels = new String[]{"1", "3", "4"};
                EntryView.ShareEntryView shareEntryInfo = (EntryView.ShareEntryView) layoutInfo.layoutMap.get(key);

                this.shareUrl = shareEntryInfo.share_url;
                this.shareIcon = shareEntryInfo.share_icon;
                this.shareDescription = shareEntryInfo.share_desciption;
                this.shareTitle = shareEntryInfo.share_title;
                this.miniProgramImageUrl = shareEntryInfo.wxMiniBitmapUrl;
                this.miniProgramUserName = shareEntryInfo.wxMiniUserName;
                this.miniProgramPath = shareEntryInfo.wxMiniPath;
                shareContent = ShareContent.fromFieldsWithoutImages(shareTitle, shareIcon, shareDescription, shareUrl, getPageID());
                shareContent.wxMiniUserName = miniProgramUserName;
                shareContent.wxMiniPath = miniProgramPath;
                shareContent.loadImage(activityContext, shareIcon);
                this.startVideo();
                // With no icon the popup is built at once. Otherwise building is left to
                // TopicLoadListener once ImageUrlManager finishes loading the icon.
                if (TextUtils.isEmpty(shareIcon)) {
                    sharePopup = new SharePopupWindow(this, shareContent);
                }else {
                    ImageUrlManager.getInstance().loadImageWithCallback(activityContext, shareIcon, new TopicLoadListener(this));
                }
                return;
            }
        }
    }

    // Shows the share icon on the left of the title bar
    final void startVideo() {
        if (PatchProxy.proxy(new Object[]{(byte) 1}, this, changeQuickRedirect, false, 1918,
                new Class[]{boolean.class}, void.class).isSupported)
            return;
        // Uses no text resource, only the share drawable. When the title bar returns no view, no
        // share icon appears.
        TextView textView = setTitleOperateLeft(-1, R.drawable.dd_danpin_share);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("");
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pauseVideo2();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());

        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 1919,
                new Class[]{int.class, KeyEvent.class}, boolean.class);
        if (result.isSupported)
            return (Boolean) result.result;
        // On back, any pending topic request is finished and the right icons are cleared before
        // the history check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (subjectRequest != null)
                subjectRequest.onFinish();
            clearRightIcons();
            // While the header has backButtonAction loaded, the key is consumed and the activity
            // stays open. The action is cleared, and unless the activity was started from a tab
            // the back text shows "关闭" (close).
            if (headerView.containsUrl(backButtonAction)) {
                // 如果又前一页,则直接返回
                backButtonAction = "";
                if (TextUtils.isEmpty(getIntent().getStringExtra(getString(R.string.flag_start_from_tab)))) {
                    titleBackText.setVisibility(View.VISIBLE);
                    titleBackText.setText("关闭");
                }
                return true;
            }
        }
        // Keys other than back, and back presses with no loaded action, go to the superclass.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1915,
                new Class[0], void.class).isSupported)
            return;
        super.onDestroy();
        // The views are removed before the header is destroyed. Both steps are guarded by null
        // checks.
        if (contentLayout != null)
            contentLayout.removeAllViews();
        if (headerView != null)
            headerView.destroy();
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleOperateSide) {
        if (PatchProxy.proxy(new Object[]{titleOperateSide}, this, changeQuickRedirect, false, 1920,
                new Class[]{NormalActivity.TitleOperateSide.class}, void.class).isSupported)
            return;
        // Only the right side opens sharing; every other side is ignored.
        if (titleOperateSide == NormalActivity.TitleOperateSide.RIGHT) {
            pauseVideo2();
        }
    }

    // Opens the share dialog, or the share popup for the old share flow
    @Deprecated
    final void pauseVideo2() {
        // The share click is logged before either share flow runs.
        DebugLog.logEventDetailed(activityContext, getPageID(), 6304, null, null, 0, ShareRequest.getSharePageParam(activityContext));
        // The new share flow sends the topic PID as data_id to a dialog and returns, so sharePopup
        // and shareChannels are not used on this path.
        if (AppSwitches.isNewShare()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("data_id", getIntent().getStringExtra("PID"));
            ShareDialogHelper2 helper = ShareDialogHelper2.create(this, Constants.TypeCodes.CODE_20);
            helper.extras = map;
            helper.resultCallback = new TopicResultCallback(this);
            helper.show();
            return;
        }

        // A missing popup, or one that is already showing, ends the call.
        if (sharePopup == null || sharePopup.isShowing()) {
            return;
        }
        sharePopup.setOnShareClickListener(new TopicShareResultListener(this));
        Log.d("info", "config.length:" + shareChannels.length);
        if (shareChannels.length == 1) {
            sharePopup.clickShareButton(shareChannels[0]);
        } else {
            View view = getWindow().getDecorView();
            sharePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Each call builds a new ShareRequest from the given URL, and CMSTopicShareListener receives
     * its outcome.
     */
    public final void shareByUrl(String urlString) {
        if (PatchProxy.proxy(new Object[]{urlString}, this, changeQuickRedirect, false, 1922,
                new Class[]{String.class}, void.class).isSupported)
            return;
        (new ShareRequest(urlString, activityContext, new CMSTopicShareListener(this))).share();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, intent}, this, changeQuickRedirect, false, 1923,
                new Class[]{int.class, int.class, Intent.class}, void.class).isSupported)
            return;
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    @Deprecated
    public final void onExtraResult(int requestCode) {
        // Only request code 4132 is handled. When logged in, the session id is written into the
        // page's MDD_token cookie through a javascript: URL that also scrolls one pixel and back.
        // The header is told the current login state whether or not the user is logged in.
        if (requestCode == 4132) {
            if (headerView != null) {
                if (AppPreferences.isUserLoggedIn(activityContext))
                    headerView.loadWebUrl("javascript:document.cookie = 'MDD_token=" + CommonUtils.getSessionId(activityContext) + "; path=/; domain=.bookstore.example';window.scrollTo(0,1);window.scrollTo(0,0);");
                headerView.onLoginChanged(AppPreferences.isUserLoggedIn(activityContext));
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1924,
                new Class[0], void.class).isSupported)
            return;
        // Finishes directly instead of calling super. The history handling happens earlier, in
        // onKeyDown.
        finish();
    }

    @Override
    public final boolean callJs(String js) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{js}, this, changeQuickRedirect, false, 1925,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported)
            return (Boolean) result.result;
        // The script is loaded on the UI thread through runOnUiThread. The method returns true at
        // once, so when called from another thread the script may not have run yet.
        ActivityCMSTopic.this.runOnUiThread(new Runnable() {
            public final void run() {
                headerView.loadWebUrl(js);
            }
        });
        return true;
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public final <T extends View> T findTitleRightView() {
        // The generic return type lets callers assign the view to whatever View subtype they
        // expect.
        return findViewById(R.id.normal_title_right_h5_icon);
    }

    @Override
    public final BaseJsonRequest getRefreshRequest() {
        // A new UserInfoRequest is built on every call.
        return new UserInfoRequest(this);
    }

    /**
     *
     *   请使用    shareContent
     * */
    @Deprecated
    public final void parseShareParams(String shareParams) {
        String[] params = shareParams.split("&");
        int length;
        parseLoop:
        for(int i = 0; i < params.length; ++i) {
            shareParams = params[i].trim();
            if (shareParams.startsWith("share://icon=")) {
                shareIcon = URLDecoder.decode(shareParams.substring(13)).trim();
                Log.d("info", this.shareIcon);
                ImageUrlManager.getInstance().preloadImage(activityContext, this.shareIcon);
            } else if (shareParams.startsWith("link=")) {
                shareUrl = URLDecoder.decode(shareParams.substring(5)).trim();
                Log.d("info", this.shareUrl);
            } else if (shareParams.startsWith("title=")) {
                shareDescription = URLDecoder.decode(shareParams.substring(6));
                Log.d("info", this.shareDescription);
            } else if (shareParams.startsWith("mina_share_url=")) {
                miniProgramPath = URLDecoder.decode(shareParams.substring(15));
                Log.d("info", miniProgramPath);
            } else if (shareParams.startsWith("share_img_url=")) {
                miniProgramImageUrl = URLDecoder.decode(shareParams.substring(14)).trim();
                Log.d("info", miniProgramImageUrl);
            } else if (shareParams.startsWith("mina_app_id=")) {
                miniProgramUserName = URLDecoder.decode(shareParams.substring(12));
                Log.d("info", miniProgramUserName);
            } else if (shareParams.startsWith("channel=")) {
                String configStr = URLDecoder.decode(shareParams.substring(8));
                Log.d("info", configStr);
                // A comma list is split. A value that is a single character after trimming becomes
                // a one-item list. Any other value, such as "13", leaves shareChannels as it was,
                // which may be null.
                if (!TextUtils.isEmpty(configStr) && configStr.contains(",")) {

                    shareChannels = URLDecoder.decode(shareParams.substring(8)).split(",");
                } else {
                    if (configStr.trim().length() == 1) {
                        shareChannels = new String[]{configStr};
                    }
                }
                length = shareChannels == null ? 0 : shareChannels.length;
                boolean wxInstalled = CommonUtils.isAppInstalled(this, "com.tencent.mm");
                ArrayList<String> arrayList = new ArrayList<>();
                // Keeps "1" always, and keeps "3" and "4" only when the com.tencent.mm package is
                // installed; other codes are dropped. Example: "1, 3,9" with that app missing
                // gives just "1".
                for (int j = 0; j < length; j++) {
                    shareChannels[j] = shareChannels[j].trim();
                    if (shareChannels[j].equals("0")) {

                        // "0" selects the default channels and ends parsing
                        if (wxInstalled) {
                            shareChannels = new String[]{"1", "3", "4"};
                            // The labelled break leaves both loops, so the default list stays, the
                            // filtered copy below is skipped, and no later parameters are parsed.
                            break parseLoop;
                        } else {
                            shareChannels = new String[]{"1"};
                            break parseLoop;
                        }

                    } else if (shareChannels[j].equals("1")) {
                        arrayList.add("1");
                    } else if (shareChannels[j].equals("3")) {
                        if (wxInstalled) {
                            arrayList.add("3");
                        }

                    } else if (shareChannels[j].equals("4")) {
                        if (wxInstalled) {
                            arrayList.add("4");
                        }

                    }

                }
                // The filtered list replaces shareChannels even when it is empty.
                shareChannels = arrayList.toArray(new String[arrayList.size()]);

            }
        }
        // Content and popup are built only when channels remain. Unlike setShareInfo, the image
        // loaded here is miniProgramImageUrl rather than shareIcon, and the popup gets the
        // personalized result of ShareRequest.
        if (shareChannels != null && shareChannels.length != 0) {
            ShareContent content = ShareContent.fromFieldsWithoutImages("", shareIcon, shareDescription, shareUrl, getPageID());
            content.wxMiniPath = miniProgramPath;
            content.wxMiniUserName = miniProgramUserName;
            content = content.loadImage(activityContext, miniProgramImageUrl);
            ShareDataListener2 listener = new ShareDataListener2(this);
            ShareRequest shareRequest = new ShareRequest(content, activityContext, listener);
            ShareContent result = shareRequest.setPersonalized(true).getShareResult();
            this.sharePopup = new SharePopupWindow(this, result);
            this.setTitleOperateRight(R.string.product_share, 0);
        }
    }

}
