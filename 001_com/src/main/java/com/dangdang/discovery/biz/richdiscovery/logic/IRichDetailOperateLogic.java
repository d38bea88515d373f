package com.dangdang.discovery.biz.richdiscovery.logic;

/** 详情页逻辑处理类的通用接口操作类
 */
public interface IRichDetailOperateLogic {


    /***
     * desc:获取收藏结果
     */
    void getCollectDetail(String actionId,String type);

    /***
     * desc:重新获取评论内容
     */
    void getDetailComment(String articleId, String type, String sortType);


    /***
     * desc:获取列表数据
     */
    void getDetailListInfo(String page, int pageIndex, int pageSize, String categoryID, String webType, String bookID);

}
