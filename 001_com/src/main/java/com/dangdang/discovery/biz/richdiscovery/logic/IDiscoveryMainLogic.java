/*
 * Contract for the discovery feed page logic, implemented by DiscoveryMainLogic. Callers hand it
 * the fragment's arguments, trigger list requests, forward adapter and event objects so rows can
 * be updated in place, and read or advance the page number and scroll depth it keeps between
 * calls.
 */
package com.dangdang.discovery.biz.richdiscovery.logic;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.discovery.biz.richdiscovery.event.RichEventBus;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichVideoFloorModel;

import java.util.Map;

/**
 * 主页逻辑处理
 *
 */

public interface IDiscoveryMainLogic {


    /**
     * Must run before requestData: in the implementation, requestData does nothing while the
     * action type is unset.
     */
    void saveArguments(Bundle arguments);

    void requestData();


    /**
     * desc:获取资讯列表
     */
    void getContentListInfo(int index, String page, String pageSize, String clickFrom);


    /*======================================传递数据逻辑处理区域=============================================*/

    void recoverVideoaly(RecyclerView recyclerView, RichVideoFloorModel videoFloorModel);


    /***
     * desc:初始化视频数据，默认播放前两个视频的第一个
     */
    void initVideo(DDCommonAdapter mAdapter);


    /***
     * desc:刷新数据
     */
    void refreshAttention(DDCommonAdapter mAdapter, RichEventBus richEventBus);

    /***
     * desc:刷新点赞数据
     */
    void refreshPraise(DDCommonAdapter mAdapter, RichEventBus richEventBus);


    /*============================================网络请求处理区域=======================================================*/

    /***
     * desc:获取推荐数据
     */
    void getRecommendListInfo(Map<String, String> map);


    /***
     * desc:双通道数据请求
     */
    void getDoubleFeedData();


    /***
     * desc:直播数据请求
     */
    void getLiveList();


    /***
     * desc:资料首页请求评论
     */
    void getCommentListInfo(int index, Map<String, String> paramMapComment);


    /*============================================辅助方法区域=======================================================*/

    void setPage(String page);

    String getPage();

    /**
     * Logs the deepest list position reached; setMaxPos can only raise that value.
     */
    void trackMaxPos();

    void setMaxPos(int maxPos);


    void showTopView(boolean show);


    /**
     * Moves the stored page to the one after the page model's current index.
     */
    void setPageInfo();

    String getmActionType();


    /***
     * desc:直播频道下回到顶部并刷新页面数据
     */
    void refreshLiveData();
}
