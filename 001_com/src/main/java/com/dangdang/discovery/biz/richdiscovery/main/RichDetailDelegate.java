/*
 * Implements the detail-screen delegate by lazily creating one operate logic, one floor factory
 * and one event center. Each is passed this delegate and registered once in a release list that
 * onDestroy walks. The floor factory is shared by buildDetailFloorData and creatDetailViewHolder,
 * so floor data and view holders come from the same instance. Other members are plain storage for
 * the models that the screen and its helpers exchange. Each patchable method first asks the Robust
 * PatchProxy hook and returns the patch's result when one is installed.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.discovery.biz.richdiscovery.activity.RichDetailActivity;
import com.dangdang.discovery.biz.richdiscovery.event.RichDetailEventCenter;
import com.dangdang.discovery.biz.richdiscovery.factory.RichDetailFloorFactory;
import com.dangdang.discovery.biz.richdiscovery.helper.IRichRelease;
import com.dangdang.discovery.biz.richdiscovery.logic.IRichDetailOperateLogic;
import com.dangdang.discovery.biz.richdiscovery.logic.RichDetailOperateLogic;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailInfoModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailVideoModel;
import com.dangdang.discovery.biz.richdiscovery.notify.IRichDetailViewNotify;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailComponentVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 富文详情页的代理
 */
public class RichDetailDelegate implements IRichDetailDelegate {

    /**
     * Robust patch redirect consulted by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RichDetailOperateLogic mRichDetailOperateLogic;
    private RichDetailFloorFactory mRichDetailFloorFactory;
    /**
     * Public so other code can reach the event center directly; it stays null until getEventCenter
     * first runs.
     */
    public RichDetailEventCenter mRichDetailEventCenter;
    private List<RichDetailFloorModel> mRichDetailFloorModels;
    /**
     * Weak so the delegate does not keep the activity alive; onDestroy sets it to null, so
     * setiRichDetailViewNotify must run before then.
     */
    public WeakReference<Activity> mActivityWeakReference;
    //需要释放的逻辑连集合
    private List<IRichRelease> mRichReleases;
    private IRichDetailViewNotify iRichDetailViewNotify;
    private RichDiscoveryPageModel mRichDiscoveryPageModel;
    /**
     * Starts as an empty list, so the getter returns non-null until a setter passes null or
     * onDestroy clears it.
     */
    private List<RichDetailContextModel> mRichDetailContextModels = new ArrayList<>();
    private RichDetailVideoModel mRichDetailVideoModel;
    private RichDetailInfoModel mRichDetailInfoModel;
    //事件参数
    private View mPendView;
    private int mPendEvent;


    public RichDetailDelegate(NormalActivity activity) {
        mActivityWeakReference = new WeakReference<>(activity);

    }

    /**
     * 获取公共网络请求logic 负责网络请求
     *
     * @return 网络请求对象
     */
    @Override
    public IRichDetailOperateLogic getNetLogic() {
        // Robust hook: when a patch covers this method, its result is returned and the lazy
        // creation below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32493, new Class[]{}, IRichDetailOperateLogic.class);
        if (result.isSupported) {
            return (IRichDetailOperateLogic) result.result;
        }


        // Created on first use and registered for release exactly once; later calls return the
        // same instance.
        if (mRichDetailOperateLogic == null) {
            mRichDetailOperateLogic = new RichDetailOperateLogic(this);
            addAgileReleases(mRichDetailOperateLogic);
        }
        return mRichDetailOperateLogic;
    }

    /**
     * 构建楼层，用于构建楼层数据
     *
     * @return 楼层数据列表
     */
    @Override
    public List<RichDetailFloorModel> buildDetailFloorData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32494, new Class[]{}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        // Same lazy creation as in creatDetailViewHolder, so whichever of the two runs first
        // creates the shared factory.
        if (mRichDetailFloorFactory == null) {
            mRichDetailFloorFactory = new RichDetailFloorFactory(this);
            addAgileReleases(mRichDetailFloorFactory);
        }

        // Empties the previous list before swapping in the new one, so a caller still holding the
        // old reference from getmRichDetailFloorModels sees it become empty.
        if (mRichDetailFloorModels != null && mRichDetailFloorModels.size() > 0) {
            mRichDetailFloorModels.clear();
        }
        mRichDetailFloorModels = mRichDetailFloorFactory.buildFloor();
        return mRichDetailFloorModels;
    }

    /**
     * 添加销毁时需要释放的对象
     *
     * @param agileRelease 需要释放的对象
     */
    @Override
    public void addAgileReleases(IRichRelease agileRelease) {
        if (PatchProxy.proxy(new Object[]{agileRelease}, this, changeQuickRedirect, false, 32495, new Class[]{IRichRelease.class}, Void.TYPE).isSupported) {
            return;
        }

        // The list is created on the first registration; duplicates are not checked, so an object
        // added twice is released twice.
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32496, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Releases run in registration order, which is the order in which the getters first ran;
        // the list is then emptied and nulled, while the helper fields keep their instances.
        if (mRichReleases != null) {
            for (IRichRelease release : mRichReleases) {
                release.onRelease();
            }

            mRichReleases.clear();
            mRichReleases = null;
        }
        // Drops the activity, page model, pending view and context list; the floor list and the
        // video and info models are not reset here.
        mActivityWeakReference = null;
        mRichDiscoveryPageModel = null;
        mPendView = null;
        mRichDetailContextModels = null;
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
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32497, new Class[]{}, View.OnClickListener.class);
        if (result.isSupported) {
            return (View.OnClickListener) result.result;
        }


        // Lazily built with this delegate and registered for release, so onDestroy reaches it.
        if (mRichDetailEventCenter == null) {
            mRichDetailEventCenter = new RichDetailEventCenter(this);
            addAgileReleases(mRichDetailEventCenter);
        }
        return mRichDetailEventCenter;
    }

    /**
     * Pending pair of view and event code, readable through getmPendEvent and getmPendView;
     * onDestroy nulls the view but leaves the code.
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
     * Casts the held activity to RichDetailActivity, so the delegate must belong to that activity,
     * and this must run before onDestroy nulls the reference.
     */
    @Override
    public void setiRichDetailViewNotify() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32498, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        iRichDetailViewNotify = (RichDetailActivity) mActivityWeakReference.get();
    }

    @Override
    public IRichDetailViewNotify getDetailViewNotify() {
        return iRichDetailViewNotify;
    }

    @Override
    public List<RichDetailContextModel> getRichDetailContextModelList() {
        return mRichDetailContextModels;
    }


    @Override
    public RichDiscoveryPageModel getmRichDiscoveryPageModel() {
        return mRichDiscoveryPageModel;
    }

    @Override
    public List<RichDetailFloorModel> getmRichDetailFloorModels() {
        return mRichDetailFloorModels;
    }

    /**
     * Builds a view holder for viewType through the shared floor factory, creating and registering
     * the factory if buildDetailFloorData has not run yet.
     */
    @Override
    public RichDetailComponentVH creatDetailViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 32499, new Class[]{ViewGroup.class, Integer.TYPE}, RichDetailComponentVH.class);
        if (result.isSupported) {
            return (RichDetailComponentVH) result.result;
        }

        if (mRichDetailFloorFactory == null) {
            mRichDetailFloorFactory = new RichDetailFloorFactory(this);
            addAgileReleases(mRichDetailFloorFactory);
        }

        return mRichDetailFloorFactory.obtainComponent(parent, viewType);
    }

    /**
     * Replaces the list reference; passing null makes getRichDetailContextModelList return null.
     */
    @Override
    public void setmRichDetailContextModels(List<RichDetailContextModel> richDetailContextModelList) {
        mRichDetailContextModels = richDetailContextModelList;
    }

    @Override
    public void setmRichDetailVideoModel(RichDetailVideoModel richDetailVideoModel) {
        mRichDetailVideoModel = richDetailVideoModel;
    }

    public RichDetailVideoModel getmRichDetailVideoModel() {
        return mRichDetailVideoModel;
    }

    @Override
    public void setmRichDetailInfoModel(RichDetailInfoModel richDetailInfoModel) {
        this.mRichDetailInfoModel = richDetailInfoModel;
    }

    @Override
    public RichDetailInfoModel getmRichDetailInfoModel() {
        return mRichDetailInfoModel;
    }

}
