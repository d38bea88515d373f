package com.dangdang.model;

import com.dangdang.buy2.magicproduct.model.MagicModel;

/**
 * 
 * @desc 纸电同购具体信息实体类　
 */
public class PaperEbookInfoEntity extends MagicModel{
	/**
	 * All fields are strings with no defaults, so each is null until assigned.
	 */
	public String startDate;//开始时间
	public String endDate;//结束时间
	public String terminal;//终端
	public String presentType;//赠品类型
	public String presentNum;//赠品编号
	public String description;//描述
	public String uri;//附送商品ID
}
