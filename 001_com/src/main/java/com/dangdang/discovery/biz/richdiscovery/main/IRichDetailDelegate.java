/*
 * Contract shared by the rich detail screen's helpers. It hands out lazily built network logic, an
 * event center and floor data. It stores the page, context, video and info models that the screen
 * fills in. It also collects release objects that onDestroy releases together. RichDetailDelegate
 * is the implementation shown; its helpers receive the delegate and read back what others set.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.discovery.biz.richdiscovery.helper.IRichRelease;
import com.dangdang.discovery.biz.richdiscovery.logic.IRichDetailOperateLogic;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailInfoModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailVideoModel;
import com.dangdang.discovery.biz.richdiscovery.notify.IRichDetailViewNotify;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailComponentVH;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 富文详情页的代理
 */
public interface IRichDetailDelegate {
    /**
     * 获取公共网络请求logic 负责网络请求
     *
     * @return 网络请求对象
     */
    IRichDetailOperateLogic getNetLogic();

    /**
     * 构建楼层，用于构建楼层数据
     *
     * @return 楼层数据列表
     */
    List<RichDetailFloorModel> buildDetailFloorData();

    /**
     * 添加销毁时需要释放的对象
     *
     * @param agileRelease 需要释放的对象
     */
    void addAgileReleases(IRichRelease agileRelease);

    /**
     * Releases every object passed to addAgileReleases and drops held references; in
     * RichDetailDelegate some getters return null afterwards.
     */
    void onDestroy();

    WeakReference<Activity> getmActivityWeakReference();

    /**
     * 获取事件中心
     *
     * @return 点击事件监听
     */
    View.OnClickListener getEventCenter();

    /**
     * Stores a view and an event code as one pending pair; a later call overwrites both.
     */
    void setPendEvent(final View view, final int event);

    void setmRichDiscoveryPageModel(RichDiscoveryPageModel mRichDiscoveryPageModel);

    /**
     * Takes no argument: RichDetailDelegate casts the activity it holds to the notify type, so it
     * needs a live activity and must run before onDestroy.
     */
    void setiRichDetailViewNotify();

    IRichDetailViewNotify getDetailViewNotify();

    List<RichDetailContextModel> getRichDetailContextModelList();

    RichDiscoveryPageModel getmRichDiscoveryPageModel();

    List<RichDetailFloorModel> getmRichDetailFloorModels();

    RichDetailComponentVH creatDetailViewHolder(ViewGroup parent, int viewType);

    void setmRichDetailContextModels(List<RichDetailContextModel> mRichDetailContextModels);

    void setmRichDetailVideoModel(RichDetailVideoModel mRichDetailVideoModel);

    void setmRichDetailInfoModel(RichDetailInfoModel richDetailInfoModel);

    RichDetailInfoModel getmRichDetailInfoModel();
}
