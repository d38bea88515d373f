/*
 * Request and action contract for the discovery feed. Its list methods take the same arguments
 * that DiscoveryMainLogic passes to the delegate's net logic: an index plus either page strings or
 * a parameter map, as for recommendations, double feed, live list and comments. Other methods act
 * on single rows (attention and praise take the row's model and position), close a floor, fetch
 * navigation for a category and load dialog data.
 */
package com.dangdang.discovery.biz.richdiscovery.logic;

import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;

import java.util.Map;

/**
 * 主页逻辑处理
 *
 */
public interface IRichDiscoverOperateLogic {
    void checkoutShowTag();


    void attentionAuthor(RichBaseFloorModel richBaseFloorModel, int position);


    void praise(RichBaseFloorModel richBaseFloorModel, int position);

    void closeFloor(String floorId, int articleType, String auditState);

    /*============================================网络请求处理区域=======================================================*/
    /***
     * desc:根据频道ID获取导航信息
     */
    void getNavigationInfo(String categoryId);

    /***
     * desc:获取动作列表
     */
    void getActionListInfo(int index, String page, String pageSize);


    /***
     * desc:获取购好书列表
     */
    void getBuyGoodBookList(int index, String page);


    /***
     * desc:获取资讯列表
     */
    void getContentListInfo(int index, String page, String pageSize, String clickFrom);


    /***
     * desc:获取推荐数据
     */
    void getContentRecommend(int index, Map<String, String> map);


    /***
     * desc:双通道数据请求
     */
    void getDoubleFeedData(int index, Map<String, String> map);


    /***
     * desc:直播数据请求
     */
    void getLiveList(int index, Map<String, String> map);


    /***
     * desc:资料首页请求评论
     */
    void getContentComment(int index, Map<String, String> paramMapComment);

    /***
     * desc:加载弹窗数据
     */
    void loadPkDialogInfo();
}
