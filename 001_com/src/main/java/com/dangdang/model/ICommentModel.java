package com.dangdang.model;

/**
 *
 *         Total review Model 接口
 */
public interface ICommentModel {

    /**
     * 设置评论ID
     *
     * @param commentId
     */
    void setCommentId(String commentId);

    /**
     * 获取评论 ID
     *
     * @return commentId
     */
    String getCommentId();

    /**
     * 设置有用按钮 状态 组合Product ID
     *
     * @param isHelpful
     */
    void setHelpful(boolean isHelpful);

    /**
     * 获取有用按钮 状态 组合Product ID
     *
     * @return true 表示已经点击
     */
    boolean getHelpfulStatus();

    /**
     * 增加有用按钮 对应的次数
     *
     * @param increaseNumber 增加的次数
     */
    void increaseHelpfulNum(int increaseNumber);

    /**
     * 设置无用按钮 状态 组合Product ID
     *
     * @param isHelpless
     */
    void setHelpless(boolean isHelpless);

    /**
     * 获取无用按钮 状态 组合Product ID
     *
     * @return true 表示已经点击
     */
    boolean getHelplessStatus();

    /**
     * 增加无用按钮 对应的次数
     *
     * @param increaseNumber 增加的次数
     */
    void increaseHelplessNum(int increaseNumber);

    /**
     * 获取当前商品ID
     *
     * @return
     */
    String getProductId();

    /**
     * 设置当前商品ID
     *
     * @param productId
     */
    void setProductId(String productId);

    /**
     * 获取SKUID
     *
     * @return
     */
    String getMainProductId();

    /**
     * 设置SKUID
     *
     * @param mainProductId
     */
    void setMainProductId(String mainProductId);

 }
