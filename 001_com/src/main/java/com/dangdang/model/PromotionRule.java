/*
 * Rule with an auto-roll flag, a roll limit that is zero by default and an initially empty step
 * list.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

public class PromotionRule {

	public boolean auto_roll = false;

	public int max_roll_times = 0;
	
	public List<PromotionRuleStepInfo> step_info = new ArrayList<PromotionRuleStepInfo>();
	
}
