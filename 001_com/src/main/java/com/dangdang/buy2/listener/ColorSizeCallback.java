package com.dangdang.buy2.listener;

import com.dangdang.model.ColorSizeEntity;

/**
 * 颜色尺码操作回调<br>
 *
 *  
 */
public interface ColorSizeCallback {
	
	/**
	 * 重置各项选择
	 */
	void onReset();
	
	/**
	 * 选中单品
	 */
	void onSelect(ColorSizeEntity.CSProduct product,int stock,Object data);
	
	/**
	 * 默认选中商品
	 */
	void onSelectDefault(ColorSizeEntity.CSProduct product,Object data);
}
