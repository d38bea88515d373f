package com.dangdang.buy2.magicproduct.detail;

/**
 * 标签切换回调
 */
public interface LabelToggleListener {
    /**
     * 标签切换时触发
     *
     * @param label      标签名称
     * @param isSelected 是否选中
     */
    public abstract void onLabelSelected(String label, boolean isSelected);
}
