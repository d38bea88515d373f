/*
 * Drives the silver-bells page for a SilverShopView host: it sends the page's network requests,
 * routes clicks, opens dialogs and keeps the page state that the callback objects fill in.
 * loadTaskData starts the flow, and SilverDataCallback later fills items, checkInData, couponData
 * and listTitle, which the getters and later actions such as openSignPage and onAwardConfirmed
 * read. Clicks arrive through onClick, which is throttled and decoded from view tags. Each action
 * builds a request whose reply goes to a separate callback object that holds this presenter.
 * pendingTaskId links the two steps of a task: it is set when a task link is opened and used up by
 * completeTasks. pauseDialog and resumeRefresh work as a pair, so the check-in product data
 * reloads once after the product dialog is closed.
 */
package com.dangdang.buy2.silver;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.silver.dialog.SilverProductTaskDialogFragment;
import com.dangdang.buy2.silver.dialog.SilverSelectDialogFragment;
import com.dangdang.buy2.silver.dialog.SilverSignDialogFragment;
import com.dangdang.buy2.silver.dialog.SilverSignRuleDialogFragment;
import com.dangdang.buy2.silver.dialog.SilverTaskRuleDialogFragment;
import com.dangdang.buy2.silver.fragment.SilverTaskDialogFragment;
import com.dangdang.buy2.silver.model.BaseModel;
import com.dangdang.buy2.silver.model.CouponInfo;
import com.dangdang.buy2.silver.model.CouponModel;
import com.dangdang.buy2.silver.model.SignInModel;
import com.dangdang.buy2.silver.model.SignInPage;
import com.dangdang.buy2.silver.model.SilverSection;
import com.dangdang.buy2.silver.model.SilverTaskListModel;
import com.dangdang.buy2.silver.mypoint.CheckInRemindRequest;
import com.dangdang.buy2.silver.mypoint.CheckInRequest;
import com.dangdang.buy2.silver.mypoint.CheckinProductRequest;
import com.dangdang.buy2.silver.mypoint.FloorDetailRequest;
import com.dangdang.buy2.silver.mypoint.FloorDetailRequest2;
import com.dangdang.buy2.silver.mypoint.FloorStructRequest;
import com.dangdang.buy2.silver.mypoint.MissionRequest;
import com.dangdang.buy2.silver.mypoint.PointRequest;
import com.dangdang.buy2.silver.view.SilverShopView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.List;

/**
 * MVP架构Presenter层
 */
@NBSInstrumented
public class SilverPresenter implements View.OnClickListener, SilverActionListener {
    /**
     * 当前的ChangeQuickRedirect
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 标题
     */
    String listTitle;
    /**
     * 数据
     */
    List<BaseModel> items;

    /**
     * Cached on the first showDialog call from the host fragment's activity and reused afterward.
     */
    private FragmentManager fragmentManager;

    /**
     * 签到数据
     */
    SignInModel checkInData;

    /**
     * 优惠券
     */
    CouponModel couponData;

    /**
     * Created by the first click that shows the task dialog and reused for later clicks; its data
     * and listeners are set again on each show.
     */
    private SilverTaskDialogFragment taskDialog;

    /**
     * Id of the task whose link was last opened from the task list. completeTasks reports only the
     * task with this id and then sets it to an empty string.
     */
    private String pendingTaskId;

    /**
     * 创建
     */
    public static SilverPresenter create(SilverShopView v) {
        // PatchProxy.proxy gives a registered ChangeQuickRedirect the chance to run in place of
        // this method; when the result isSupported, that result is returned instead. Every method
        // below opens with the same check under its own id.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 19966, new Class[]{SilverShopView.class}, SilverPresenter.class);
        if (proxyResult.isSupported) {
            return (SilverPresenter) proxyResult.result;
        }
        return new SilverPresenter(v);
    }

    /**
     * Private, so instances come only through create, where the PatchProxy check can step in.
     */
    private SilverPresenter(SilverShopView v) {
        this.host = v;
    }
    /**
     * 加载楼层数据
     */
    public final void loadTaskData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19967, new Class[0], void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // SilverDataCallback receives both this presenter and the request, so it can read the
        // floors from the request and write them back here.
        FloorStructRequest request = new FloorStructRequest(
            host.getContext()
        );
        request.setContext(host.getFloorContext());
        request.setShowLoading(false);
        request.asyncJsonRequest(new SilverDataCallback(this, request));
    }

    public final String getListTitle() {
        return listTitle;
    }

    /**
     * View.OnClickListener
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        // Each return path below calls onClickEventExit, so every enter is matched by exactly one
        // exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19968, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A click less than 500 ms after the last accepted one, or any click after the host is
        // gone, is dropped.
        if (isOnFastClick() || isHostGone()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Image views, and views with no plain tag or a non-Integer tag, go to handleMagicTag,
        // which reads a separate resource-id tag instead.
        if (v.getTag() != null && !(v instanceof ImageView)) {
            final Object tag = v.getTag();
            if (tag == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The plain tag is an action code. The payload sits in keyed tags under
            // Integer.MIN_VALUE and Integer.MAX_VALUE, and what they hold differs per code.
            if (tag instanceof Integer) {
                final int type = (int) tag;
                switch (type) {
                    case 1:
                        // Opens the link under MIN_VALUE and passes the string under MAX_VALUE as
                        // the extra.
                        openScheme(String.valueOf(v.getTag(Integer.MIN_VALUE)),
                            (String) v.getTag(Integer.MAX_VALUE));
                        break;
                    case 2: {
                        // Shows the rule dialog for the task under MIN_VALUE. A missing task ends
                        // the click without any dialog.
                        SilverTaskListModel.SilverTask task = (SilverTaskListModel.SilverTask)v.getTag(Integer.MIN_VALUE);
                        if (task == null) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        final SilverTaskRuleDialogFragment taskRuleDialog = SilverTaskRuleDialogFragment.newInstance();
                        taskRuleDialog.setTask(task);
                        showDialog(taskRuleDialog, "TaskRule");
                    } break;
                    case 4: {
                        // Shows the rules carried by the sign floor's model; a missing model shows
                        // nothing.
                        final SignInModel signModel = (SignInModel)v.getTag(Integer.MIN_VALUE);
                        if (signModel == null) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        showDialog(SilverSignRuleDialogFragment.newInstance(signModel.rules), "SignRule");
                    }
                    break;
                    case 5: {
                        // Logs the switch as opened or closed from the boolean under MIN_VALUE. It
                        // then passes that same flag and the model under MAX_VALUE to
                        // doSignCancel.
                        DebugLog.logEventDetailed(host.getContext(), 1946, 7353, "", "", 0, "floor=" + ((boolean)v.getTag(Integer.MIN_VALUE) ? "打开" : "关闭"));
                        boolean state = (boolean)v.getTag(Integer.MIN_VALUE);
                        final SignInModel signModel = (SignInModel)v.getTag(Integer.MAX_VALUE);
                        doSignCancel(state, signModel);
                    }
                    break;
                    case 6: {
                        DebugLog.logEventDetailed(host.getContext(), 1946, 7352, "", "", 0, "");
                        // Signs in with the model under MAX_VALUE. doSignIn checks that the host
                        // is still present before it sends anything.
                        final SignInModel tempData = (SignInModel)v.getTag(Integer.MAX_VALUE);
                        doSignIn(tempData);
                    }
                    break;
                    case 7: {
                        // Shows the sign dialog for the page under MAX_VALUE. This presenter is
                        // set as the dialog's click listener, so the dialog's clicks come back
                        // through onClick.
                        final SignInPage signData = (SignInPage)v.getTag(Integer.MAX_VALUE);
                        if (signData == null) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        final SilverSignDialogFragment signDialog = SilverSignDialogFragment.newInstance();
                        signDialog.setSignData(signData);
                        signDialog.setClickListener(this);
                        signDialog.setAwardType(3);
                        showDialog(signDialog, "SilverSign");
                    }
                    break;
                    case 8: {
                        // The coupon under MIN_VALUE is logged with its floor, then shown in a
                        // select dialog of type 2 that also sends its clicks back here.
                        final CouponInfo tempData = (CouponInfo)v.getTag(Integer.MIN_VALUE);
                        if (tempData == null) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        DebugLog.logEventDetailed(host.getContext(), 1946, 7355, "", "", 0, "floor=" + tempData.floor + "#position=content");
                        final SilverSelectDialogFragment signDialog = SilverSelectDialogFragment.newInstance();
                        signDialog.setType(2);
                        signDialog.setSelectData(tempData);
                        signDialog.setClickListener(this);
                        showDialog(signDialog, "SilverSignCoupon");
                    }
                    break;
                    case 9: {
                        Bundle extras = new Bundle();

                        // Routes to the selfcouponget scheme with the string under MIN_VALUE as
                        // the coupon_serial_num extra.
                        extras.putString("coupon_serial_num", (String) v.getTag(Integer.MIN_VALUE));
                        UrlDispatcher.getInstance().route(host.getContext(), "selfcouponget://").startWithExtras(11, extras);
                    }
                    break;
                    case 10:
                        requestCoupons();
                        break;
                    case 11:
                        // Opens the task's own link and saves its id as pendingTaskId, so a later
                        // completeTasks call can report that task. A tag that is not a task is
                        // ignored.
                        if (v.getTag(Integer.MIN_VALUE) != null && v.getTag(Integer.MIN_VALUE) instanceof SilverTaskListModel.SilverTask) {
                            SilverTaskListModel.SilverTask task = (SilverTaskListModel.SilverTask)v.getTag(Integer.MIN_VALUE);
                            openScheme(task.taskUrl, (String) v.getTag(Integer.MAX_VALUE));
                            pendingTaskId = task.taskId;
                        }
                        break;
                    case 12:
                        // The dialog instance is reused across clicks. Its data, close listener
                        // and dismiss callback are set again before each show.
                        if (taskDialog == null) {
                            taskDialog = SilverTaskDialogFragment.newInstance();
                        }
                        // The unchecked cast to HashMap is what the annotation on onClick
                        // suppresses.
                        taskDialog.setData(((HashMap<String, Object>) v.getTag(Integer.MAX_VALUE)));
                        taskDialog.setCloseClickListener(this);
                        taskDialog.setDismissCallback(new TaskDialogDismissListener(this));
                        showDialog(taskDialog, "silverTask");
                        break;
                }
            } else {
                handleMagicTag(v);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        } else {
            handleMagicTag(v);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 加载签到数据
     */
    public final void loadCheckInData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19971, new Class[0], void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // The same empty SilverSection goes both to the request and to ProductTaskCallback, so the
        // callback holds the object that was handed to the request.
        final SilverSection data = new SilverSection();
        CheckinProductRequest request = new CheckinProductRequest(
            host.getContext()
        );
        request.setShowLoading(true);
        request.setCheckinProduct(data);
        request.setShowToast(false);
        request.asyncJsonRequest(new ProductTaskCallback(this, request, data));
    }

    /**
     * 请求楼层详情
     */
    public final void requestProductTask(final BaseModel productModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{productModel}, this, changeQuickRedirect, false, 19972, new Class[]{BaseModel.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // A null model or a gone host means no request is sent.
        if (productModel == null) {
            return;
        }
        if (isHostGone()) {
            return;
        }
        FloorDetailRequest productTaskRequest = new FloorDetailRequest(
            host.getContext()
        );
        productTaskRequest.setShowLoading(false);
        productTaskRequest.setFloorDetail(productModel);
        productTaskRequest.setShowToast(false);
        // TaskResultCallback is given the request and the model it was made for.
        productTaskRequest.asyncRequest(new TaskResultCallback(this, productTaskRequest, productModel));
    }
    /**
     * 移除任务
     */
    public final void autoCompleteTasks(final List<BaseModel> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 19986, new Class[]{List.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // A null list does nothing. Otherwise a FloorDetailRequest2 is sent for each task-item
        // entry marked isFirst, and entries with other layouts or types are left alone.
        if (list == null) {
            return;
        }
        for (BaseModel request : list) {
            if (request.layoutKey.equals("app_mysilverbells_tasks_item_L") && (request instanceof SilverTaskListModel.SilverTask) && ((SilverTaskListModel.SilverTask)request).isFirst) {
                doFloorStateRequest(list, (SilverTaskListModel.SilverTask)request);
            }
        }
    }
    /**
     * 完成任务
     */
    public final void completeTasks(final List<BaseModel> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 19985, new Class[]{List.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // Looks for the task item whose id equals pendingTaskId. If none matches, nothing is sent
        // and pendingTaskId keeps its value.
        for (BaseModel tempModel : list) {
            if (tempModel.layoutKey.equals("app_mysilverbells_tasks_item_L")) {
                if (tempModel instanceof SilverTaskListModel.SilverTask && ((SilverTaskListModel.SilverTask)tempModel).taskId.equals(pendingTaskId)) {
                    MissionRequest taskRequest = new MissionRequest(
                        host.getContext(),
                        pendingTaskId,
                        ""
                    );
                    taskRequest.setShowToast(false);
                    taskRequest.setShowLoading(false);
                    taskRequest.setTask((SilverTaskListModel.SilverTask)tempModel);
                    taskRequest.setPageId(tempModel.useLink);
                    // A taskUrl equal to "GetTask" sends the receive flag as "1"; any other url
                    // sends "0".
                    taskRequest.setReceive(((SilverTaskListModel.SilverTask)tempModel).taskUrl.equals("GetTask") ? "1" : "0");
                    taskRequest.asyncJsonRequest(new IndexSelectCallback(this, list, tempModel));
                    // Cleared once the request is sent, so the same task is not reported twice;
                    // the return stops the walk at the first match.
                    pendingTaskId = "";
                    return;
                }
            }
        }
    }

    /**
     * Set by pauseDialog when it closes a showing product dialog; resumeRefresh reads it once and
     * clears it.
     */
    private boolean needRefresh = false;

    public final void resumeRefresh() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19981, new Class[0], void.class);
        if (proxyResult.isSupported) {
            return;
        }
        if (needRefresh) {
            // Cleared before the reload, so each pause leads to at most one reload.
            needRefresh = false;
            loadCheckInData();
        }
    }

    public final void pauseDialog() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19982, new Class[0], void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // Acts only while the dialog is showing. dismissAllowingStateLoss avoids the state-loss
        // exception if the host has already saved its state.
        if (productTaskDialog != null && productTaskDialog.getDialog() != null && productTaskDialog.getDialog().isShowing()) {
            needRefresh = true;
            productTaskDialog.dismissAllowingStateLoss();
        }
    }


    final boolean isHostGone() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19977, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // The host counts as gone when it is null, has no context, or its context is an Activity
        // that is finishing. A context that is not an Activity counts as present.
        if (host == null) {
            return true;
        }
        if (host.getContext() == null) {
            return true;
        }
        return (host.getContext() instanceof Activity && ((Activity)host.getContext()).isFinishing());
    }

    private void handleMagicTag(View v) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19978, new Class[]{View.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // Only a magic tag holding the Integer 1 opens a link, using the same MIN_VALUE and
        // MAX_VALUE keys as the plain-tag link action; any other value does nothing.
        if (v.getTag(R.id.tag_magic_img_carry) == null) {
            return;
        }
        final Object tag = v.getTag(R.id.tag_magic_img_carry);
        if (tag instanceof Integer) {
            final int type = (int) tag;
            if (type == 1) {
                openScheme(String.valueOf(v.getTag(Integer.MIN_VALUE)), (String) v.getTag(Integer.MAX_VALUE));
            }
        }
    }

    private void openScheme(final String schemeUrl, final String scheme) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{schemeUrl, scheme}, this, changeQuickRedirect, false, 19979, new Class[]{String.class, String.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        UrlDispatcher.getInstance().route(host.getContext(), schemeUrl)
            .withExtra(scheme)
            .start();
    }

    public final String getPendingTaskId() {
        return pendingTaskId;
    }

    SilverShopView host;

    private long lastClickTime;

    public final DDDefaultPtrHeader getPtrHeader() {
        return ptrHeader;
    }

    public final void initHeader() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19984, new Class[0], void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // Builds the pull-to-refresh header around this presenter; getPtrHeader returns null until
        // this has run.
        ptrHeader = new SilverRefreshHeader(this, host.getContext());
    }

    private DDDefaultPtrHeader ptrHeader;

    private boolean isOnFastClick() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19976, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Example with 500 ms: a click accepted at 1000 sets lastClickTime to 1000. A click at
        // 1300 gives a gap of 300, so it is rejected and lastClickTime stays 1000. A click at 1600
        // gives a gap of 600, so it is accepted and stored.
        long time = System.currentTimeMillis();
        long timeD = Math.abs(time - lastClickTime);
        if (timeD > 0 && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Package-private; pauseDialog dismisses it only while its dialog is showing.
     */
    SilverProductTaskDialogFragment productTaskDialog;

    private void doSignIn(final SignInModel signModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{signModel}, this, changeQuickRedirect, false, 19970, new Class[]{SignInModel.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        if (isHostGone()) return;
        // The empty SignInPage goes both to the request and to SignResultCallback, together with
        // the model that was tapped.
        final SignInPage signData = new SignInPage();
        CheckInRequest request = new CheckInRequest(
            host.getContext()
        );
        request.setRequestPost(true);
        request.setShowLoading(true);
        request.setShowToast(false);
        request.setSignInData(signData);
        request.asyncRequest(new SignResultCallback(this, request, signModel, signData));
    }

    /** Sign page of more than one plate page: opens the sign floor's own link. */
    final void openSignPage() {
        // Does nothing until the floor callback has set checkInData with a header, or once the
        // host is gone.
        if (checkInData != null && checkInData.header != null && !isHostGone()) {
            UrlDispatcher.getInstance().route(host.getContext(), checkInData.header.titleLink).start();
        }
    }

    /** The award was taken on the award dialog: reload the sign floor and the page. */
    @Override
    public void onAwardConfirmed() {
        // requestProductTask returns early while checkInData is still null, but the host refresh
        // happens either way.
        requestProductTask(checkInData);
        host.refreshData();
    }

    void showDialog(DialogFragment dialog, String tag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dialog, tag}, this, changeQuickRedirect, false, 19975, new Class[]{DialogFragment.class, String.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // Nothing is shown for a null dialog, or for a fragment host that has no activity or
        // fragment manager.
        if (dialog == null) { return; }
        if (host instanceof NormalFragment && (((NormalFragment)host).getActivity() == null || ((NormalFragment)host).getActivity().getSupportFragmentManager() == null)) {
            return;
        }
        // The manager is taken from the host's activity only once and then reused from
        // fragmentManager.
        if (fragmentManager == null) {
            fragmentManager = ((NormalFragment)host).getActivity().getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A dialog that is already visible is not added a second time. commitAllowingStateLoss
        // lets the commit go through after the activity has saved its state.
        if (transaction != null && !dialog.isVisible()) {
            transaction.add(dialog, tag);
        }
        transaction.commitAllowingStateLoss();
    }

    private void doSignCancel(final boolean state, final SignInModel signModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{state, signModel}, this, changeQuickRedirect, false, 19969, new Class[]{boolean.class, SignInModel.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // Switching on while system notifications are off shows the select dialog of type 1 tagged
        // SilverSignPermission. It then reloads the check-in floor instead of sending the remind
        // request.
        if (state && !NotificationManagerCompat.from(host.getContext()).areNotificationsEnabled()) {
            final SilverSelectDialogFragment signDialog = SilverSelectDialogFragment.newInstance();
            signDialog.setType(1);
            showDialog(signDialog, "SilverSignPermission");
            // 签到任务
            requestProductTask(checkInData);
            return;
        }
        if (isHostGone()) return;
        // In all other cases, the requested state is sent, and SignCancelCallback receives the
        // request, the model and that same state.
        CheckInRemindRequest request = new CheckInRemindRequest(
            host.getContext(),
            state
        );
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new SignCancelCallback(this, request, signModel, state));
    }

    private void doFloorStateRequest(final List<BaseModel> list, final SilverTaskListModel.SilverTask task) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, task}, this, changeQuickRedirect, false, 19973, new Class[]{List.class, SilverTaskListModel.SilverTask.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // A null task or a gone host means no request is sent. TaskRemoveCallback receives the
        // whole list along with the task.
        if (task == null) {
            return;
        }
        if (isHostGone()) {
            return;
        }
        FloorDetailRequest2 request = new FloorDetailRequest2(
            host.getContext()
        );
        request.setShowLoading(false);
        request.setFloorInfo(task);
        request.setShowToast(false);
        request.asyncRequest(new TaskRemoveCallback(this, request, list, task));
    }


    public final CouponModel getCouponData() {
        return couponData;
    }

    public final void requestCoupons() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19980, new Class[0], void.class);
        if (proxyResult.isSupported) {
            return;
        }
        if (isHostGone()) {
            return;
        }
        // Sent only while the host is present; ExchangeResultCallback handles the reply.
        PointRequest request = new PointRequest(host.getContext());
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncRequest(new ExchangeResultCallback(this, request));
    }
}
