/*
 * Implements the discovery-screen delegate. Operate logic, video logic and event center are
 * created lazily on first request, and each is registered once in a release list that onDestroy
 * walks in order. The view notify is the held activity cast to RichDiscoveryActivity after
 * creatIViewNotify runs, and getFirstContentId and cleanContentId forward to it. The remaining
 * members store shared screen state such as the page model, start time, head and PK dialog
 * notifies, recommend floors and fragments. Patchable methods first consult the Robust PatchProxy
 * hook.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.discovery.biz.richdiscovery.event.RichEventCenter;
import com.dangdang.discovery.biz.richdiscovery.fragment.RichBaseFragment;
import com.dangdang.discovery.biz.richdiscovery.helper.IRichRelease;
import com.dangdang.discovery.biz.richdiscovery.logic.IRichDiscoverOperateLogic;
import com.dangdang.discovery.biz.richdiscovery.logic.IRichVideoLogic;
import com.dangdang.discovery.biz.richdiscovery.logic.RichBaseVideoLogic;
import com.dangdang.discovery.biz.richdiscovery.logic.RichDiscoverOperateLogic;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.discovery.biz.richdiscovery.notify.IPkDialogNotify;
import com.dangdang.discovery.biz.richdiscovery.notify.IRichDiscoveryViewNotify;
import com.dangdang.discovery.biz.richdiscovery.notify.IRichHeadViewNotify;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RichDiscoveryDelegate implements IRichDiscoveryDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RichDiscoverOperateLogic mRichDiscoverOperateLogic;
    private RichBaseVideoLogic mRichVideoLogic;
    private IPkDialogNotify iPkDialogNotify;
    private IRichHeadViewNotify iRichHeadViewNotify;
    private IRichDiscoveryViewNotify viewNotify;
    private RichDiscoveryPageModel mRichDiscoveryPageModel;
    /**
     * Starts at 0 until setStartTime is called; nothing in this class reads it.
     */
    private long startTime = 0;
    private RichEventCenter mAgileEventCenter;
    /**
     * Weak so the delegate does not keep the activity alive; cleared in onDestroy.
     */
    private WeakReference<Activity> mActivityWeakReference;
    //需要释放的逻辑连集合
    private List<IRichRelease> mRichReleases;
    private View mPendView;
    private int mPendEvent;
    private List<RichBaseFragment> fragments;
    private List<RichBaseFloorModel> mRecommendFloorModels;//推荐数据

    @Override
    public IRichDiscoveryViewNotify getViewNotify() {
        return viewNotify;
    }

    /**
     * Package-private, so only code in this package can construct it; the activity is held only
     * weakly.
     */
    RichDiscoveryDelegate(final NormalActivity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
    }

    /**
     * 获取公共网络请求logic 负责网络请求
     *
     * @return 网络请求对象
     */
    @Override
    public IRichDiscoverOperateLogic getNetLogic() {
        // Robust hook: a patch for this method supplies the result and bypasses the lazy creation.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32564, new Class[]{}, IRichDiscoverOperateLogic.class);
        if (result.isSupported) {
            return (IRichDiscoverOperateLogic) result.result;
        }

        // Created once with this delegate and registered for release; repeat calls return the same
        // logic.
        if (mRichDiscoverOperateLogic == null) {
            mRichDiscoverOperateLogic = new RichDiscoverOperateLogic(this);
            addAgileReleases(mRichDiscoverOperateLogic);
        }

        return mRichDiscoverOperateLogic;
    }

    /**
     * 获取公共视频播放logic 负责视频播放
     *
     * @return 视频播放对象
     */
    @Override
    public IRichVideoLogic getVideoLogic() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32565, new Class[]{}, IRichVideoLogic.class);
        if (result.isSupported) {
            return (IRichVideoLogic) result.result;
        }

        // Needs the activity still reachable: the weak reference's value is cast to Context for
        // the video logic, so call this before onDestroy nulls the reference.
        if (mRichVideoLogic == null) {
            mRichVideoLogic = new RichBaseVideoLogic((Context) getmActivityWeakReference().get());
            addAgileReleases(mRichVideoLogic);
        }

        return mRichVideoLogic;
    }

    /**
     * 添加销毁时需要释放的对象
     *
     * @param agileRelease 需要释放的对象
     */
    @Override
    public void addAgileReleases(IRichRelease agileRelease) {
        if (PatchProxy.proxy(new Object[]{agileRelease}, this, changeQuickRedirect, false, 32566, new Class[]{IRichRelease.class}, Void.TYPE).isSupported) {
            return;
        }

        // Created on the first registration; there is no duplicate check, so the same object added
        // twice is released twice.
        if (mRichReleases == null) {
            mRichReleases = new ArrayList<>();
        }

        mRichReleases.add(agileRelease);
    }

    /**
     * 销毁时
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32567, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Calls onRelease in registration order, then empties and nulls the list; the lazily built
        // helpers stay in their fields, so later getters return them without registering them
        // again.
        if (mRichReleases != null) {
            for (IRichRelease release : mRichReleases) {
                release.onRelease();
            }

            mRichReleases.clear();
            mRichReleases = null;
        }
        // Only the activity, page model and pending view are dropped; the view notify, fragments
        // and recommend floors keep their references.
        mActivityWeakReference = null;
        mRichDiscoveryPageModel = null;
        mPendView = null;
    }

    /**
     * 获取Activity 弱引用对象
     *
     * @return Activity 弱引用对象
     */
    @Override
    public WeakReference<Activity> getmActivityWeakReference() {
        return mActivityWeakReference;
    }

    /**
     * 获取事件中心
     *
     * @return 点击事件监听
     */
    @Override
    public View.OnClickListener getEventCenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32568, new Class[]{}, View.OnClickListener.class);
        if (result.isSupported) {
            return (View.OnClickListener) result.result;
        }
        // Lazily built and registered once, so onDestroy releases the event center along with the
        // other helpers.
        if (mAgileEventCenter == null) {
            mAgileEventCenter = new RichEventCenter(this);
            addAgileReleases(mAgileEventCenter);
        }
        return mAgileEventCenter;
    }

    /**
     * Stores a view and an event code as one pending pair; each call overwrites both, and
     * onDestroy clears only the view.
     */
    @Override
    public void setPendEvent(View view, int event) {
        this.mPendEvent = event;
        this.mPendView = view;
    }

    public int getmPendEvent() {
        return mPendEvent;
    }

    public View getmPendView() {
        return mPendView;
    }

    @Override
    public void setmRichDiscoveryPageModel(RichDiscoveryPageModel mRichDiscoveryPageModel) {
        this.mRichDiscoveryPageModel = mRichDiscoveryPageModel;
    }

    /**
     * Must run before getFirstContentId or cleanContentId can do anything, and before onDestroy,
     * since the activity reference is read here and cast to RichDiscoveryActivity.
     */
    @Override
    public void creatIViewNotify() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32569, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        viewNotify = (RichDiscoveryActivity) mActivityWeakReference.get();
    }

    @Override
    public RichDiscoveryPageModel getmRichDiscoveryPageModel() {
        return mRichDiscoveryPageModel;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public IRichHeadViewNotify getiRichHeadViewNotify() {
        return iRichHeadViewNotify;
    }

    public void setiRichHeadViewNotify(IRichHeadViewNotify iRichHeadViewNotify) {
        this.iRichHeadViewNotify = iRichHeadViewNotify;
    }

    public IPkDialogNotify getiPkDialogNotify() {
        return iPkDialogNotify;
    }

    public void setiPkDialogNotify(IPkDialogNotify iPkDialogNotify) {
        this.iPkDialogNotify = iPkDialogNotify;
    }

    @Override
    public List<RichBaseFloorModel> getmRecommendFloorModels() {
        return mRecommendFloorModels;
    }

    @Override
    public void setmRecommendFloorModels(List<RichBaseFloorModel> recommendFloorModels) {
        this.mRecommendFloorModels = recommendFloorModels;
    }

    @Override
    public void setFragments(List<RichBaseFragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public List<RichBaseFragment> getFragments() {
        return fragments;
    }

    @Override
    public String getFirstContentId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32570, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Without a view notify, for example before creatIViewNotify has run, an empty string is
        // returned instead of forwarding.
        if (viewNotify == null) {
            return "";
        }

        return viewNotify.getFirstContentId();
    }

    @Override
    public void cleanContentId() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32571, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Does nothing until creatIViewNotify has bound the activity.
        if (viewNotify != null) {
            viewNotify.cleanContentId();
        }
    }
}
