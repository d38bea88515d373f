package com.dangdang.model;

/**
 * 秒杀规则查询
 */
public class SecondKillRuleInfo {
	// 规则名称
	public String btn_word;
	// 是否展示规则按钮 =1 展示，其他不展示
	public String status;

	/**
	 * All fields start null, so a missing status means the rule button is not shown under the rule
	 * above.
	 */
	public String page_id;
}
