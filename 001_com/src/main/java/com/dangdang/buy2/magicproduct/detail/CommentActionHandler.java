package com.dangdang.buy2.magicproduct.detail;

/**
 * 评论标签处理
 */
public interface CommentActionHandler {

    /**
     * 是否选中
     *
     * @param e 标签名称
     * @return true|false
     */
    public abstract boolean isSelected(String e);

    /**
     * 添加选项
     *
     * @param e 标签名称
     */
    public abstract boolean addSelection(String e);

    /**
     * 删除选项
     *
     * @param e 标签名称
     */
    public abstract void removeSelection(String e);

    /**
     * 清除选项
     */
    public abstract void clearSelection();

}
