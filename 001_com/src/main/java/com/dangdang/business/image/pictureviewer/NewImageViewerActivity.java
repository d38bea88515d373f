/*
 * Full-screen viewer that pages through ImageItem2 entries with a description, comment and praise
 * counters and, in some modes, a delete action. onCreate reads the list and options from the
 * launching intent, creates a ViewerActions presenter that reports back through onResult and
 * onPraiseSuccess, and puts a NewImageViewViewerAdapter on the pager. PageChangeListener keeps
 * currentIndex, the counter and the shared video view in step with the visible page. Delete goes
 * through a confirm dialog that calls deleteImage, and leaving returns the possibly shortened list
 * as the result. Each method first asks PatchProxy and skips its own body when the answer is
 * marked supported.
 */
package com.dangdang.business.image.pictureviewer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.R;
import com.dangdang.business.entity.ProductState;
import com.dangdang.business.image.pictureviewer.action.ViewerActions;
import com.dangdang.business.image.pictureviewer.callback.ViewerCallbacks;
import com.dangdang.business.image.pictureviewer.model.CommentInfo2;
import com.dangdang.business.image.pictureviewer.model.ImageItem2;
import com.dangdang.business.image.pictureviewer.model.ViewerInfo;
import com.dangdang.business.image.pictureviewer.widget.ExpandableTextView;
import com.dangdang.business.image.pictureviewer.widget.PhotoVideoView;
import com.dangdang.business.image.pictureviewer.widget.PhotoViewPager;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class NewImageViewerActivity extends NormalActivity implements View.OnClickListener, ViewerCallbacks.Listener2 {
    public static ChangeQuickRedirect redirect;
    /**
     * Shared with the adapter by reference: deleteImage removes from it, the adapter renders from
     * it, and onBackPressed hands it back as the result.
     */
    List<ImageItem2> sourceList = null;
    /**
     * Index of the visible page; written by PageChangeListener and read by the delete button and
     * onResume.
     */
    protected int currentIndex;
    /**
     * 来源
     */
    private int sourceType;
    /**
     * 跳转来源
     */
    private int enterType;
    /**
     * 是否显示评论区
     */
    private boolean showCommentArea;
    protected boolean active = false;
    /**
     * 图片集
     */
    PhotoViewPager viewPager;
    private EasyTextView backButton;
    TextView countText;
    private String description;
    private EasyTextView commentButton;
    private EasyTextView praiseButton;
    private View bottomBar;
    /**
     * 是否点赞成功
     */
    private boolean praised;
    /**
     * 点赞
     */
    private String praiseCount;
    private CommentInfo2 zoomInfo;
    private ViewerActions presenter;
    private ExpandableTextView expandText;
    /**
     * Width in pixels given to the description text, computed in initViews.
     */
    private int textWidth = 0;
    NewImageViewViewerAdapter adapter;
    private EasyTextView deleteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the PatchProxy check, so both exit paths close it with
        // activityCreateEndIns.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirect, false, 1472, new Class[]{Bundle.class},
                void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_image_viewer);
        StatusBarUtils2.setStatusBar(this);
        // Order matters: initData fills sourceList and the flags, bindView creates the presenter
        // and initViews looks up the views; initEvents uses all three, and initListeners needs the
        // buttons found by initViews.
        initData();
        bindView();
        initViews();
        initEvents();
        initListeners();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 1480, new Class[0], void.class).isSupported) {
            return;
        }
        Intent intent = getIntent();
        // Two launch shapes: a ViewerInfo under "zoomInfo" supplies list, title, index and comment
        // info; otherwise only "sourceList" and "currentIndex" are read, leaving description and
        // zoomInfo null so the text is hidden and no counts are requested. showCommentArea
        // defaults to true.
        if (intent != null) {
            sourceType = intent.getIntExtra("sourceType", 0);
            enterType = intent.getIntExtra("enterType", 0);
            showCommentArea = intent.getBooleanExtra("showCommentArea", true);
            ViewerInfo extra = (ViewerInfo) intent.getSerializableExtra("zoomInfo");
            if (extra != null) {
                sourceList = extra.getImages();
                description = extra.getTitle();
                // Line breaks are removed, then the ends trimmed: " two\nlines " becomes
                // "twolines".
                if (!StringUtils.isEmpty(description)) {
                    if (description.contains("\n")) {
                        description = description.replace("\n", "");
                    }
                    description = description.trim();
                }
                currentIndex = extra.getIndex();
                zoomInfo = extra.getCommentInfo();
            } else {
                sourceList = (List<ImageItem2>) intent.getSerializableExtra("sourceList");
                currentIndex = intent.getIntExtra("currentIndex", 0);
            }
        }
    }

    private void bindView() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 1473, new Class[0], void.class).isSupported) {
            return;
        }
        // The presenter delivers onResult and onPraiseSuccess to this activity through the
        // listener.
        presenter = new ViewerActions(this);
        presenter.setListener(this);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 1481, new Class[0], void.class).isSupported) {
            return;
        }
        viewPager = (PhotoViewPager) findViewById(R.id.view_pager);
        backButton = (EasyTextView) findViewById(R.id.etv_back);
        deleteButton = (EasyTextView) findViewById(R.id.etv_del);
        bottomBar = findViewById(R.id.ll_bottom);
        countText = (TextView) findViewById(R.id.tv_count);
        expandText = (ExpandableTextView) findViewById(R.id.tv_expend);
        commentButton = (EasyTextView) findViewById(R.id.etv_comment);
        praiseButton = (EasyTextView) findViewById(R.id.etv_praise_n);
        // Screen width less 16dp on each side, converted to pixels, is the width the collapsed
        // text wraps at.
        textWidth = StringUtils.getScreenWidth(this) - StringUtils.dip2px(this, 16 + 16);
    }

    private void initEvents() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 1474, new Class[0], void.class).isSupported) {
            return;
        }
        // 初始化delete按钮样式
        initDelMenu();
        initCountView();
        initBottomBar();
        // 初始化描述文字
        if (!StringUtils.isEmpty(description)) {
            ViewUtils.show(expandText);
            setExpandText(description);
        } else {
            ViewUtils.hide(expandText);
        }
        // 初始化评论的点赞数量
        initCommentAndPraises();
        // Built only after sourceList and currentIndex are read; currentIndex becomes the
        // adapter's startIndex.
        adapter = new NewImageViewViewerAdapter(this, sourceList, currentIndex);
        // Set before setAdapter so the first pages are created with the right loading mode.
        adapter.setSourceType(sourceType);
        viewPager.setAdapter(adapter);
        // Set before the page listener is added, so opening at an index does not run
        // onPageSelected; the counter is written directly below instead.
        viewPager.setCurrentItem(currentIndex);
        // Keeps up to three pages on each side alive.
        viewPager.setOffscreenPageLimit(3);
        // 初始化序号
        if (!ListUtils.isEmpty(sourceList)) {
            // Counter example: currentIndex 2 in a list of 5 passes 3 and 5 to the format string.
            countText.setText(getString(R.string.product_big_img_index, currentIndex + 1, sourceList.size()));
        }
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    @NBSInstrumented
    static class PageChangeListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect redirect;
        final NewImageViewerActivity activity;

        PageChangeListener(NewImageViewerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            if (PatchProxy.proxy(new Object[]{position}, this, redirect, false, 1498, new Class[]{int.class},
                    void.class).isSupported) {
                NBSActionInstrumentation.onPageSelectedExit();
                return;
            }
            if (activity.adapter != null) {
                // The adapter uses this position when deciding whether to reattach the video.
                activity.adapter.setCurrentPosition(position);
            }
            if (activity.countText != null && !ListUtils.isEmpty(activity.sourceList)) {
                activity.countText.setText(activity.getString(R.string.product_big_img_index, position + 1,
                        activity.sourceList.size()));
            }
            // Only the first item is checked for video: selecting page 0 plays a paused video or
            // reattaches and then plays it, and any other page pauses it.
            if (position == 0) {
                ImageItem2 imageItem2 = activity.sourceList.get(0);
                if (imageItem2 != null && imageItem2.isShowOriginal()) {
                    PhotoVideoView videoView = activity.getCurrentVideoView();
                    if (videoView != null) {
                        if (videoView.isPaused()) {
                            videoView.play();
                        } else {
                            videoView.reattach();
                            videoView.play();
                        }
                    }
                }
            } else {
                activity.pauseVideo();
            }
            // Recorded so the delete button and onResume act on this page.
            activity.currentIndex = position;
            activity.viewPager.setCurrentItem(activity.currentIndex, true);
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private void initDelMenu() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 1476, new Class[0], void.class).isSupported) {
            return;
        }
        // Delete shows only for sourceType 1 with enterType other than 1: (1,0) shows it, while
        // (1,1) and (0,0) hide it.
        if (sourceType == 1 && enterType != 1) {
            ViewUtils.show(deleteButton);
        } else {
            ViewUtils.hide(deleteButton);
        }
    }

    private void initCountView() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 1475, new Class[0], void.class).isSupported) {
            return;
        }
        // enterType 1 hides the page counter; every other value shows it.
        if (enterType == 1) {
            ViewUtils.hide(countText);
        } else {
            ViewUtils.show(countText);
        }
    }

    private void initBottomBar() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 1477, new Class[0], void.class).isSupported) {
            return;
        }
        // show bottom
        if (showCommentArea) {
            ViewUtils.show(bottomBar);
        } else {
            ViewUtils.hide(bottomBar);
        }
    }

    private void setExpandText(String description) {
        if (PatchProxy.proxy(new Object[]{description}, this, redirect, false, 1479, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // textWidth must be set first, which is why initViews runs before initEvents.
        expandText.setLayoutWidth(textWidth);
        // Collapsed to two lines with the label "展开" (expand) and no collapse label text.
        expandText.setMaxLines(2);
        expandText.setExpandText("展开");
        expandText.setCollapseText("");
        expandText.enableAnimation();
        expandText.disableLabelOnNewLine();
        int color = Color.parseColor("#FF463C");
        expandText.setLabelColor(color);
        expandText.expandCallback = new ExpandListener(this);
        // Text is set last so it is laid out with the width, line limit and labels above.
        expandText.setCollapsibleText(description);
    }

    private void initCommentAndPraises() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 1478, new Class[0], void.class).isSupported) {
            return;
        }
        // Counts are requested only with a presenter, comment info and the comment area enabled;
        // the answer arrives in onResult.
        if (presenter != null && zoomInfo != null && showCommentArea) {
            presenter.requestImageInfo(zoomInfo);
        }
    }

    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 1483, new Class[0], void.class).isSupported) {
            return;
        }
        // All four buttons route to onClick, which tells them apart by identity; the delete button
        // is wired even when hidden.
        backButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        praiseButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    /**
     * 删除指定位置的图片或视频
     */
    void deleteImage(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, redirect, false, 1485, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        // Removes from the list the adapter also holds; POSITION_NONE in the adapter makes
        // notifyDataSetChanged rebuild the pages. position must be a valid index, otherwise
        // List.remove throws.
        sourceList.remove(position);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (!ListUtils.isEmpty(sourceList)) {
            // Counter uses position+1 over the new size. Example: deleting index 1 of 5 shows 2 of
            // 4; deleting the last, index 4, gives 5 > 4, so the counter is left unchanged.
            int index = position + 1;
            if (index <= sourceList.size()) {
                countText.setText(getString(R.string.product_big_img_index, index, sourceList.size()));
            }
        }
        // Deleting the last item leaves the viewer and returns the empty list.
        if (sourceList.size() == 0) {
            onBackPressed();
        }
    }

    final void pauseVideo() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 1482, new Class[0], void.class).isSupported) {
            return;
        }
        // Acts on the adapter's single video view whichever page is visible, and does nothing
        // before any video page exists.
        PhotoVideoView videoView = getCurrentVideoView();
        if (null != videoView) {
            videoView.pause();
            videoView.showPlayButton();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 1484, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Buttons are matched by identity against the fields set in initViews.
        if (v == backButton) {
            onBackPressed();
        } else if (v == commentButton) {
            // The video is paused before opening comments or praising.
            pauseVideo();
            if (null != presenter && zoomInfo != null) {
                presenter.openCommentList(zoomInfo);
            }
        } else if (v == praiseButton) {
            pauseVideo();
            if (null != presenter && zoomInfo != null) {
                presenter.praise(zoomInfo);
            }
        } else if (v == deleteButton) {
            if (!ListUtils.isEmpty(sourceList)) {
                ImageItem2 imageItem2 = sourceList.get(currentIndex);
                if (imageItem2 != null) {
                    // The message is "确定删除" plus "视频吗？" for show-original items or "图片吗？"
                    // otherwise, asking to confirm deleting the video or the picture.
                    String ifForVideo = "确定删除";
                    if (imageItem2.isShowOriginal()) {
                        ifForVideo += "视频吗？";
                    } else {
                        ifForVideo += "图片吗？";
                    }
                    // Cancel only records the click; confirm hands the item to
                    // DeleteConfirmListener, which deletes the page at currentIndex.
                    new CommonDialog.CommonDialogBuilder(this).setMessage(ifForVideo)
                            .setNegativeButton("取消", new DialogClickTracker(this))
                            .setPositiveButton("确定", new DeleteConfirmListener(this, imageItem2))
                            .show();
                }
            }
        }
        // Both instrumentation exits run on every path that reaches the end.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 1488, new Class[0], void.class).isSupported) {
            return;
        }
        // Does not call super: the result is set, then finishWithoutAnimation ends the activity.
        // The cast requires sourceList's runtime class to implement Serializable.
        Intent intent = new Intent();
        intent.putExtra("SELECTED_PHOTOS", (Serializable) sourceList);
        setResult(RESULT_OK, intent);
        active = false;
        closePop();
    }

    private void closePop() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 1487, new Class[0], void.class).isSupported) {
            return;
        }
        finishWithoutAnimation();
    }

    private void finishWithoutAnimation() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 1489, new Class[0], void.class).isSupported) {
            return;
        }
        finish();
        // Zero enter and exit animations suppress the close transition, and the call has to follow
        // finish.
        overridePendingTransition(0, 0);
    }

    /**
     * 点赞成功后
     */
    @Override
    public final void onPraiseSuccess() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 1490, new Class[0], void.class).isSupported) {
            return;
        }
        // Marks the praise so onStop posts the sticky update.
        this.praised = true;
        if (zoomInfo != null) {
            if (!StringUtils.isEmpty(praiseCount)) {
                // Shows one more than the stored count: "12" becomes 13. A non-numeric count makes
                // parseInt throw NumberFormatException, and praiseCount itself is not changed.
                int praise = Integer.parseInt(praiseCount) + 1;
                praiseButton.setCountText(String.valueOf(praise));
            } else {
                praiseButton.setCountText("1");
            }
            praiseButton.setIconColor(Color.parseColor("#FF463C"));
            praiseButton.setCountTextColor(Color.parseColor("#FF463C"));
        }
    }

    /**
     * 结果
     *
     * @param commentCount 评论数
     * @param praises      点赞数
     * @param praised      是否已点赞
     */
    @Override
    public final void onResult(String commentCount, String praises, boolean praised) {
        if (PatchProxy.proxy(new Object[]{commentCount, praises, praised ? (byte) 1 : (byte) 0}, this, redirect, false,
                1491, new Class[]{String.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }

        // An empty or null count string hides the matching button instead of showing zero.
        if (!StringUtils.isEmpty(commentCount)) {
            ViewUtils.show(commentButton);
            commentButton.setCountText(commentCount);
        } else {
            ViewUtils.hide(commentButton);
        }
        if (!StringUtils.isEmpty(praises)) {
            // Kept so onPraiseSuccess can show the count plus one.
            praiseCount = praises;
            ViewUtils.show(praiseButton);
            praiseButton.setCountText(praises);
        } else {
            ViewUtils.hide(praiseButton);
        }
        // An earlier praise only tints the icon, whereas onPraiseSuccess also tints the count
        // text.
        if (praised) {
            praiseButton.setIconColor(Color.parseColor("#FF463C"));
        }
    }

    /**
     * 界面结束
     */
    @Override
    public void onStop() {
        // Stop tracking runs before the PatchProxy check, so it happens on both paths.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 1492, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStop();
        // Posted at stop only if a praise succeeded while this activity was open.
        if (praised && zoomInfo != null) {
            String commentId = zoomInfo.getCommentId();
            postEvent(commentId);
        }
    }

    private void postEvent(String commentId) {
        if (PatchProxy.proxy(new Object[]{commentId}, this, redirect, false, 1486, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        ProductState productState = new ProductState();
        // The count is reset before the state is labelled with the comment id.
        productState.resetCount();
        productState.setLabel(commentId);
        // Sticky: the product page takes it back with removeStickyEvent when it comes to the front.
        EventBus.getDefault().postSticky(productState);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 1493, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
        // Leaving the foreground always pauses the video.
        pauseVideo();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 1494, new Class[0], void.class).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // Only page 0 resumes a paused video on its own, matching the page listener.
        if (currentIndex == 0) {
            PhotoVideoView videoView = getCurrentVideoView();
            if (videoView != null) {
                if (videoView.isPaused()) {
                    videoView.play();
                }
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 1495, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Releases the shared video view after the superclass teardown.
        releaseVideo();
    }

    private void releaseVideo() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 1496, new Class[0], void.class).isSupported) {
            return;
        }
        PhotoVideoView videoView = getCurrentVideoView();
        if (videoView != null) {
            videoView.destroy();
        }
    }

    final PhotoVideoView getCurrentVideoView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 1497, new Class[0],
                PhotoVideoView.class);
        if (proxyResult.isSupported) {
            return (PhotoVideoView) proxyResult.result;
        }
        // Returns the adapter's shared video view regardless of the visible page; null before the
        // adapter exists or before any video page was built.
        if (adapter != null) {
            return adapter.getVideoView();
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling only adds instrumentation before the default behaviour.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onRestart() {
        // onRestart and onStart only wrap the superclass calls with NBS timing.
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
}
