/*
 * Screen for writing a review with photos, a follow-up review or extra photos for an ordered
 * product, chosen by the type extra. onCreate reads the intent extras, creates the
 * CommentPageClickListener presenter with this activity as its CommitCommentCallback2 listener,
 * builds the list, sets the title and hands the ids to the presenter. The callbacks rebuild
 * floorModels, the one list shared by the adapter and the presenter, and then redraw it.
 * onCommitStart and onCommitFailed open the comment-succeed page, post a CommentSubmitEvent on
 * EventBus and finish, and back presses go through a confirmation dialog.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.commentcentre.adapter.CommitCommentAdapter;
import com.dangdang.buy2.commentcentre.callback.CommentPageClickListener;
import com.dangdang.buy2.commentcentre.callback.CommitCommentCallback2;
import com.dangdang.buy2.commentcentre.model.CommitCommentFloorModleInfo;
import com.dangdang.buy2.commentcentre.model.CommitCommentInfo;
import com.dangdang.buy2.commentcentre.event.CommentSubmitEvent;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.buy2.widget.NormalTitleView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.CommonDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CommitCommentActivity extends NormalActivity implements CommitCommentCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in onCreate and set to null in onDestroy; loadData checks for null before using it.
     */
    private CommentPageClickListener presenter;//委托处理类
    /**
     * Read from the type extra; "0", "2" and "4" choose the title and the dialog text, and the
     * value is also parsed to an int for the comment status.
     */
    private String type;//评论提交类型
    private String productId;
    private String mainProductId;//主商品ID
    private String orderId;
    private String shopId;
    private String awardRule;
    private NormalTitleView titleView;

    /**
     * The same instance is given to the adapter and later to the presenter, so it is cleared and
     * refilled in place; a new list would not be the one the adapter displays.
     */
    private List<CommitCommentFloorModleInfo> floorModels = new ArrayList<>();
    private CommitCommentAdapter adapter;
    /**
     * Stored by onCommitSuccess and read by onCommitStart, onCommitFailed and
     * openCommentatorRights; the first two dereference it without a check, so they need
     * onCommitSuccess to have run with a non-null result.
     */
    CommitCommentInfo commitCommentInfo;
    /**
     * Controls whether onBackPressed shows the exit dialog; onExitCancelled sets it to true again.
     */
    private boolean showExitDialog = true;

    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11522, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commity_comment);
        // The order matters: initData must fill type before the presenter receives it, the
        // presenter must exist before initViews gives it to the adapter, and loadData and
        // initListener both need the titleView found by initViews.
        initData();
        presenter = new CommentPageClickListener(this);
        presenter.setListener(this);
        presenter.setCommentType(type);
        initViews();
        loadData();
        initListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 11523, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The result is attached to the first floor (view type 1 when onCommitSuccess built the
        // list) and the whole list is redrawn; when there are no floors yet, the result is
        // ignored.
        if (floorModels != null && !floorModels.isEmpty()) {
            floorModels.get(0).setRequestCode(requestCode).setResultCode(resultCode).setData(data);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11524, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // getStringExtra returns null for an absent key, so any of these fields can be null.
        type = getIntent().getStringExtra("type");
        productId = getIntent().getStringExtra("product_id");
        orderId = getIntent().getStringExtra("order_id");
        shopId = getIntent().getStringExtra("shop_id");
        mainProductId = getIntent().getStringExtra("main_product_id");
        awardRule = getIntent().getStringExtra("awardRule");
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11525, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stores a BackClickListener in the inherited listener field so that its clicks reach
        // onBackPressed.
        listener = new BackClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_commit_commment);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps floorModels directly, which is why later code changes that list and
        // then calls notify.
        adapter = new CommitCommentAdapter(this, floorModels);
        adapter.setItemClickListener(presenter);
        recyclerView.setAdapter(adapter);
        titleView = (NormalTitleView) findViewById(R.id.normal_title_layout);
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11526, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When there is no network, the error layout is shown but the title and request below
        // still run; tapping the error layout runs loadData again through errorLayoutOnClick.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            showErrorLayout();
        }
        //设置标题
        switch (type) {
            // Switching on a String requires type to be non-null; "0", "4" and "2" each pick a
            // title, and any other value leaves the title set by the layout.
            case "0":
                titleView.setTitle("评价晒图");
                break;
            case "4":
                titleView.setTitle("添加晒图");
                break;
            case "2":
                titleView.setTitle("追评晒图");
                break;
            default:
                break;
        }
        if (presenter != null) { //设置View数据
            // Only the ids are passed here; the presenter was registered with this activity as its
            // listener in onCreate.
            presenter.submitComment(productId, orderId, shopId, mainProductId);
        }
    }

    @Override
    public final void onCommitSuccess(CommitCommentInfo commitInfo) {
        if (PatchProxy.proxy(new Object[]{commitInfo}, this, changeQuickRedirect, false, 11527, new Class[]{CommitCommentInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field is set before the null check, so a null result clears any earlier value.
        commitCommentInfo = commitInfo;
        if (commitInfo == null || floorModels == null) {
            return;
        }
        if (!floorModels.isEmpty()) {
            floorModels.clear();
        }
        // The entity combines server fields from commitInfo with the ids taken from the intent:
        // mainProductId, shopId and orderId.
        CommentEntity commentEntity = new CommentEntity();
        commentEntity.setProductId(commitInfo.getProductId());
        commentEntity.setMainProductId(mainProductId);
        commentEntity.setCategory(commitInfo.getProductCategory());
        commentEntity.setmOrderReceiverDate(commitInfo.getOrderReceiverDate());
        commentEntity.setProductMedium(commitInfo.getProductMedium());
        commentEntity.setShopId(shopId);
        commentEntity.setOrderId(orderId);
        commentEntity.setCategoryType(commitInfo.getCategoryType());
        // A type of "4" becomes status 4; a null or non-numeric type throws, the exception is
        // caught, and setCommentStatus is skipped.
        try {
            commentEntity.setCommentStatus(Integer.parseInt(type));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The add-comment id is copied only when it is non-empty.
        if (!TextUtils.isEmpty(commitInfo.getAddCommentId())) {
            commentEntity.setmAddCommentId(commitInfo.getAddCommentId());
        }
        commentEntity.setOrderCreateDate(commitInfo.getOrderCreationDate());
        // The product type is parsed the same way, and a bad value skips setProductType.
        try {
            commentEntity.setProductType(Integer.parseInt(commitInfo.getProductType()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Floors are built in order: view type 1 with the entity, then an optional type 2 for
        // merchant service that shares the same entity, then type 3 with canCommit false and no
        // entity. With merchant service the list is [1, 2, 3]; without it, [1, 3].
        CommitCommentFloorModleInfo commentInfo = new CommitCommentFloorModleInfo();
        commentInfo.setViewType(1).setCommitCommentInfo(commitInfo).setType(type).setCommentEntity(commentEntity);
        floorModels.add(commentInfo);
        boolean haveMerchantService = commitInfo.isHaveMerchantService();
        if (haveMerchantService) {//商家服务评价
            commentInfo = new CommitCommentFloorModleInfo();
            commentInfo.setViewType(2).setCommitCommentInfo(commitInfo).setType(type).setCommentEntity(commentEntity);
            floorModels.add(commentInfo);
        }
        commentInfo = new CommitCommentFloorModleInfo();
        commentInfo.setViewType(3).setCommitCommentInfo(commitInfo).setType(type);
        commentInfo.setCanCommit(false);
        floorModels.add(commentInfo);
        // The adapter is redrawn before the presenter receives the list, and the presenter gets
        // the same instance the adapter displays.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (presenter != null) {
            presenter.setFloorList(floorModels);
        }
    }

    private void showErrorLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11528, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        visibleErrorLayout();
    }

    @Override
    public final void onFloorsLoaded(List<CommitCommentFloorModleInfo> floorModleInfos) {
        if (PatchProxy.proxy(new Object[]{floorModleInfos}, this, changeQuickRedirect, false, 11529, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list leaves the current floors as they are; otherwise their contents are replaced
        // in place.
        if (floorModleInfos == null || floorModels == null) {
            return;
        }
        if (!floorModels.isEmpty()) {
            floorModels.clear();
        }
        floorModels.addAll(floorModleInfos);
        if (adapter != null) {
            // When the last floor has view type 3, only that row is redrawn (for example position
            // 2 of three floors); otherwise, including when the list is empty, every row is
            // redrawn.
            if (floorModels.isEmpty() || floorModels.get(floorModels.size() - 1).getViewType() != 3) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemChanged(floorModels.size() - 1);
            }
        }
    }

    @Override
    public final void onCommitFailed(String errorCode, String errorString) {
        if (PatchProxy.proxy(new Object[]{errorCode, errorString}, this, changeQuickRedirect, false, 11530, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The succeed URL carries the intent ids and the product category, and comment_id is
        // appended only when a first comment id exists.
        String jumpUrl = "commentsucceed://product_id=" + productId + "&order_id=" + orderId + "&shop_id=" + shopId + "&main_product_id=" + mainProductId + "&product_category=" + commitCommentInfo.getProductCategory();
        if (commitCommentInfo.getFirstCommentId() != null) {
            jumpUrl += "&comment_id=" + commitCommentInfo.getFirstCommentId();
        }
        UrlDispatcher.getInstance().resolveAction(this, jumpUrl).execute();
        // The event key joins the order and product ids with an underscore, so order 11 and
        // product 22 give "11_22"; unlike the event in onCommitStart, this one carries the error
        // code and text.
        CommentSubmitEvent event = new CommentSubmitEvent();
        event.type = type;
        event.orderProductKey = orderId + "_" + productId;
        event.errorCode = errorCode;
        event.errorString = errorString;
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public final void onCommitStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11531, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same navigation and event as onCommitFailed but without the error fields, so both
        // outcomes end on the succeed page.
        String jumpUrl = "commentsucceed://product_id=" + productId + "&order_id=" + orderId + "&shop_id=" + shopId + "&main_product_id=" + mainProductId + "&product_category=" + commitCommentInfo.getProductCategory();
        if (commitCommentInfo.getFirstCommentId() != null) {
            jumpUrl += "&comment_id=" + commitCommentInfo.getFirstCommentId();
        }
        UrlDispatcher.getInstance().resolveAction(this, jumpUrl).execute();
        CommentSubmitEvent event = new CommentSubmitEvent();
        event.type = type;
        event.orderProductKey = orderId + "_" + productId;
        EventBus.getDefault().post(event);
        finish();
    }

    public void onStop() {
        // The NBS stop notice runs before the patch check, so it is sent even when PatchProxy
        // takes over the call.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
    }

    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The press is never passed to super, so the activity closes only through onExitConfirmed.
        if (showExitDialog) {
            // Type "2" names a follow-up comment, "4" follow-up photos, and "0", null or any other
            // value a plain comment.
            String topic;
            if (!"0".equals(type)) {
                if ("2".equals(type)) {
                    topic = "追加评论";
                } else if ("4".equals(type)) {
                    topic = "追加晒图";
                } else
                    topic = "评论";
            } else
                topic = "评论";
            // Confirm finishes through onExitConfirmed; cancel goes to onExitCancelled and the
            // editor stays open.
            new CommonDialog.CommonDialogBuilder(this).setMessage(topic + "还没有完成，是否退出编辑？").setPositiveButton("确认", (di, btn) -> onExitConfirmed(di, btn)).setNegativeButton("取消", (di, btn) -> onExitCancelled(di, btn)).show();
        }
    }

    @SensorsDataInstrumented
    private void onExitConfirmed(DialogInterface di, int btn) {
        if (PatchProxy.proxy(new Object[]{di, Integer.valueOf(btn)}, this, changeQuickRedirect, false, 11539, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(di, btn);
            return;
        }
        // The dialog click is reported after finish on this path and before the return on the
        // patched path, so each click is counted once.
        finish();
        SensorsDataAutoTrackHelper.trackDialog(di, btn);
    }

    @SensorsDataInstrumented
    private void onExitCancelled(DialogInterface di, int btn) {
        // Unlike the other handlers, this one has no PatchProxy check; it restores the flag and
        // reports the click.
        showExitDialog = true;
        SensorsDataAutoTrackHelper.trackDialog(di, btn);
    }

    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11534, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        // After the base handling, the whole load runs again, including the network check, the
        // title and the presenter request.
        loadData();
    }

    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11535, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Releasing the presenter and setting it to null lets loadData's null check skip it if
        // loadData is called after destruction.
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
    }


    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads titleView, so this must run after initViews.
        titleView.setRightClickListener(new AwardRuleClickListener(this));
    }

    public final void openCommentatorRights() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11537, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The click is logged even when there is no official tip, so the event can fire without
        // any navigation.
        logClick(4503);
        if (commitCommentInfo != null && commitCommentInfo.commentOfficialTip != null) {
            // Opens the tip's officialCommentatorRights link with mContext from the base activity.
            UrlDispatcher.getInstance().resolveAction(mContext, commitCommentInfo.commentOfficialTip.officialCommentatorRights).execute();
        }
    }

    private void logClick(int eventId) {
        if (PatchProxy.proxy(new Object[]{new Integer(eventId)}, this, changeQuickRedirect, false, 11538, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // pageID comes from the base activity, so the event is filed under this screen's page.
        AppLogger.logEvent(this, pageID, eventId);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The NBS calls here and in the lifecycle methods below only record timing around the base
        // implementations.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
