/*
 * Contract for the rich discovery screen. It gives its helpers shared network and video logic, an
 * event center and a view notify taken from the activity. It stores the page model, recommend
 * floors and fragment list, and keeps release objects for onDestroy. RichDiscoveryDelegate
 * implements it, and the helpers built there receive the delegate itself.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.app.Activity;
import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.fragment.RichBaseFragment;
import com.dangdang.discovery.biz.richdiscovery.helper.IRichRelease;
import com.dangdang.discovery.biz.richdiscovery.logic.IRichDiscoverOperateLogic;
import com.dangdang.discovery.biz.richdiscovery.logic.IRichVideoLogic;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.discovery.biz.richdiscovery.notify.IRichDiscoveryViewNotify;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 富文发现页的代理
 */
public interface IRichDiscoveryDelegate {
    /**
     * 获取公共网络请求logic 负责网络请求
     *
     * @return 网络请求对象
     */
    IRichDiscoverOperateLogic getNetLogic();

    /**
     * 获取公共视频播放logic 负责视频播放
     *
     * @return 视频播放对象
     */
    IRichVideoLogic getVideoLogic();

    /**
     * 获取视图通知监听器 用于获取Activity的回调
     * @return 视图通知监听器
     */
    IRichDiscoveryViewNotify getViewNotify();


    /**
     * 添加销毁时需要释放的对象
     * @param agileRelease 需要释放的对象
     */
    void addAgileReleases(IRichRelease agileRelease);

    /**
     * 销毁时
     */
    void onDestroy();

    /**
     * 获取Activity 弱引用对象
     * @return Activity 弱引用对象
     */
    WeakReference<Activity> getmActivityWeakReference();

    /**
     * 获取事件中心
     * @return 点击事件监听
     */
    View.OnClickListener getEventCenter();
    /**
     * Keeps one pending view and event code; each call replaces the previous pair.
     */
    void setPendEvent(final View view, final int event);
    void setmRichDiscoveryPageModel(RichDiscoveryPageModel mRichDiscoveryPageModel);
    /**
     * Binds the view notify to the held activity; getViewNotify, getFirstContentId and
     * cleanContentId depend on this having run.
     */
    void creatIViewNotify();

    RichDiscoveryPageModel getmRichDiscoveryPageModel();

    /**
     * The implementation stores the list reference exactly as given.
     */
    void setmRecommendFloorModels(List<RichBaseFloorModel> mRecommendFloorModels);
    List<RichBaseFloorModel> getmRecommendFloorModels();
    void setFragments(List<RichBaseFragment> fragments);
    List<RichBaseFragment> getFragments();

    /**
     * 获取第一条contentId
     */
    String getFirstContentId();

    /**
     * 清空contentId
     */
    void cleanContentId();

}
