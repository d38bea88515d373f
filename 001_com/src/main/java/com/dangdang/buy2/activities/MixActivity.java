/*
 * Hosts a page whose content fragment is chosen from a server response: the launch intent's action
 * string gives the channel and page id, loadData starts a MixViewRequest, and showMixView reads
 * that request's MixViewInfo to pick an index, list or subject fragment. Links passed in through
 * onText either reload this activity with a new page id or are handed to UrlRouter. Share data
 * arriving through onShareEntity sets up a title bar button, and shareMix uses the shareInProgress
 * flag to ignore repeated taps. Most methods first let a Robust PatchProxy take over the call, and
 * return early when it does.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.base.ShareEntityListener;
import com.dangdang.buy2.callback.TextCallback;
import com.dangdang.buy2.fragment.ChicNowIndexFragment;
import com.dangdang.buy2.fragment.ChicNowListFragment;
import com.dangdang.buy2.fragment.ChicNowSubjectFragment;
import com.dangdang.buy2.model.MixShareEntity;
import com.dangdang.buy2.model.MixViewInfo;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.request.MixViewRequest;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class MixActivity extends NormalActivity implements View.OnClickListener, ShareEntityListener, TextCallback {
    /**
     * Robust patch redirect read by every PatchProxy check; when a patch reports isSupported, the
     * method body is skipped.
     */
    public static ChangeQuickRedirect redirectPatch;
    /**
     * Default page id, kept when the launch action carries no page_id part; initValues may replace
     * it.
     */
    private String pageId = "727";
    /**
     * Load type for the first request; the value 1 also turns on the request's loading indicator.
     */
    private int loadType = 1;
    private String pageChannel;
    private String extraParam = "";
    String subjectId;

    /**
     * Latest request; showMixView reads its MixViewInfo, so loadData must have assigned it first.
     */
    MixViewRequest dataRequest;
    FragmentManager fragmentManager;
    String action;
    View emptyFillView;
    SharePopupWindow sharePopup;
    /**
     * Set by shareMix so that repeated share taps are dropped; resetShareInProgress clears it.
     */
    boolean shareInProgress = false;

    /**
     * Handler bound to this activity; onDestroy clears all of its pending work.
     */
    Handler handler = new MixActivityHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When a patch handles onCreate, the create-end instrumentation still has to be reported
        // before returning.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirectPatch, false, 3760, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chic_now_index_layout);
        // Values and views are set up before loadData, so the request uses the parsed page id and
        // fragmentManager already exists when a result is shown.
        initValues();
        initViews();
        loadData(pageId, pageChannel, extraParam, loadType, "");
        setPageId(1600);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initValues() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 3761, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pageChannel = "channel";
        String actionValue = getIntent().getStringExtra("action");
        action = getIntent().getStringExtra("action");
        if (actionValue != null) {
            String[] actionArray = actionValue.split("://page_id=");
            if (actionArray.length > 1) {
                pageChannel = actionArray[0];
                pageId = actionArray[1];
            }
        }
        // The first page shown is the launch page, so later reloads start from this id.
        subjectId = pageId;
    }

    /**
     * 加载页面数据
     */
    private void loadData(String pageId, String pageChannel, String extraParam, int loadType, String sort_fields) {
        if (PatchProxy.proxy(new Object[]{pageId, pageChannel, extraParam, Integer.valueOf(loadType), sort_fields}, this, redirectPatch, false, 3762, new Class[]{String.class, String.class, String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each call replaces the previous request, so showMixView reads the most recent one.
        dataRequest = new MixViewRequest(this, pageId, pageChannel, extraParam, loadType, sort_fields);
        dataRequest.asyncRequest(new MixActivityCallback(this), false);
        // Only loadType 1 shows the loading indicator; every caller in this class passes 1.
        dataRequest.setShowLoading(loadType == 1);
    }

    /**
     * 按 mix_type 选择要显示的页面
     */
    void showMixView() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 3764, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides any error layout left by an earlier failed load before new content is shown.
        dismissErrorLayout();
        MixViewInfo info = dataRequest.getMixViewInfo();
        String mixType = info.mix_type;
        String mixName = info.mix_name;
        setSubjectId(subjectId);
        // Because String.valueOf is used, a null mix_name yields source=null instead of throwing.
        setOthers("source=".concat(String.valueOf(mixName)));
        Fragment fragment;
        // mix_type 0 selects the index fragment, 2 the list fragment, and any other value the
        // subject fragment; a mix_type of 1, for example, goes to the subject fragment.
        if (mixType.equals("0")) {
            fragment = ChicNowIndexFragment.newInstance(info, action);
        } else if (mixType.equals("2")) {
            fragment = ChicNowListFragment.newInstance(info, action);
        } else {
            fragment = ChicNowSubjectFragment.newInstance(info, action);
        }
        // The transaction is skipped once the activity is finishing.
        if (!isFinishing()) {
            replaceFragment(fragmentManager, fragment);
        }
    }

    private void replaceFragment(FragmentManager manager, Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{manager, fragment}, this, redirectPatch, false, 3772, new Class[]{FragmentManager.class, Fragment.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the manager reports a fragments list, the replacement is pushed onto the back stack
        // so that back navigation returns to the previous page; otherwise it replaces without a
        // back stack entry. commitAllowingStateLoss lets the commit go through even after state
        // has been saved.
        if (manager.getFragments() != null) {
            manager.beginTransaction()
                    .setCustomAnimations(R.anim.left_in, R.anim.left_out, R.anim.right_in, R.anim.right_out)
                    .replace(R.id.simple_fragment, fragment).setTransition(4097).addToBackStack(null)
                    .commitAllowingStateLoss();
            return;
        }
        manager.beginTransaction()
                .setCustomAnimations(R.anim.left_in, R.anim.left_out, R.anim.right_in, R.anim.right_out)
                .replace(R.id.simple_fragment, fragment).commitAllowingStateLoss();
    }

    /**
     * Clears the share guard and always returns false.
     */
    boolean resetShareInProgress() {
        shareInProgress = false;
        return false;
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 3765, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyFillView = findViewById(R.id.empty_fill_view);
        fragmentManager = getSupportFragmentManager();
        // Back stack changes post work on emptyFillView, so emptyFillView is looked up before the
        // listener is added.
        fragmentManager.addOnBackStackChangedListener(new MixActivityBackStackListener(this));
        listener = new MixActivityBackListener(this);
        setTitleInfo("");
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 3763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A retry reloads the current subjectId with loading shown, not the page from the launch
        // intent.
        loadData(this.subjectId, this.pageChannel, this.extraParam, 1, "");
    }

    @Override
    public void setTitleOperate(TitleOperateSide titleSide) {
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 3766, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Dropping every pending callback and message keeps queued work from reaching a destroyed
        // activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void showToast(String toast, int textColor) {
        if (PatchProxy.proxy(new Object[]{toast, Integer.valueOf(textColor)}, this, redirectPatch, false, 3767, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The text goes into the title bar, and the int argument is used as a background resource,
        // not as a text color.
        setTitleInfo(toast).setBackgroundResource(textColor);
    }

    @Override
    public final void onShareEntity(MixShareEntity shareEntity) {
        if (PatchProxy.proxy(new Object[]{shareEntity}, this, redirectPatch, false, 3768, new Class[]{MixShareEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null entity hides the right title button by passing -1 for both resources.
        if (shareEntity == null) {
            setTitleOperateRight(-1, -1);
            return;
        }
        setTitleOperateRight(-1, R.drawable.dd_danpin_share).setOnClickListener(new MixShareClickListener(this, shareEntity));
    }

    public final void shareMix(MixShareEntity shareEntity) {
        if (PatchProxy.proxy(new Object[]{shareEntity}, this, redirectPatch, false, 3769, new Class[]{MixShareEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (shareEntity == null) {
            return;
        }
        // Taps that arrive while a share is already being prepared are ignored.
        if (this.shareInProgress) {
            return;
        }
        this.shareInProgress = true;
        String shareImageUrl = shareEntity.link_img;
        String text = shareEntity.text;
        String link = shareEntity.link_value;
        // The share image is downloaded when there is an image url or some text; MixShareCallback
        // receives the url, the text and the link.
        if (!TextUtils.isEmpty(shareImageUrl) || !TextUtils.isEmpty(text)) {
            getApplicationContext();
            ImageUrlManager.getSharedInstance().downloadShareImage(this, shareImageUrl, new MixShareCallback(this, shareImageUrl, text, link));
        }
    }

    public final void showSharePopup() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 3770, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows only an existing popup that is not already visible.
        if (this.sharePopup != null && !this.sharePopup.isShowing()) {
            this.sharePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public final void onText(String action) {
        if (PatchProxy.proxy(new Object[]{action}, this, redirectPatch, false, 3771, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // channel:// 链接在本页内加载，其余交给通用跳转
        if (action.startsWith("channel://")) {
            // The fill view is made visible and slid in before the new page data loads.
            emptyFillView.setVisibility(View.VISIBLE);
            emptyFillView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fragment_left_in));
            this.action = action;
            String[] actionArray = action.split("://page_id=");
            if (actionArray != null && actionArray.length > 1) {
                subjectId = actionArray[1];
                loadData(this.subjectId, this.pageChannel, this.extraParam, 1, "");
                return;
            }
            return;
        }
        UrlRouter.open(this, action);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        // When a patch handles the key, its boolean result is returned unchanged.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), event}, this, redirectPatch, false, 3773, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean result = super.onKeyDown(keyCode, event);
        // The activity finishes only when the base class did not handle the key
        // and no fragment back stack entry is left.
        if (!result && keyCode == KeyEvent.KEYCODE_BACK && fragmentManager != null && fragmentManager.getBackStackEntryCount() == 0) {
            finish();
        }
        return result;
    }

    @Override
    protected void onRestart() {
        // Tracing begin and end calls wrap the super call here, as in the other lifecycle methods
        // below.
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
