/*
 * Parsed voice query: the query, status, task, alternate tasks and a params tree of typed entries
 * and price entries.
 */
package com.dangdang.model;

import java.util.ArrayList;

/**
 * 语音识别结果的表示
 */
public class VoiceSearchEntity {
	public String query;
	public String status;
	public String task;
	public ArrayList<?> alt_tasks;
	public VoiceSearchParams params;
	public static final String BEFORE = "before";
	public static final String AFTER = "after";
	public static final String AROUND = "around";
	public static final String PERIOD = "period";
	public static final String POINT = "point";

	/**
	 * The nested classes are non-static, so each instance needs an enclosing VoiceSearchEntity, as
	 * in outer.new TypeParam().
	 */
	public class VoiceSearchParams {
		public ArrayList<TypeParam> category;// 分类
		public ArrayList<TypeParam> ranking_condition;// 标签
		public ArrayList<TypeParam> brand;// 出版社
		public ArrayList<TypeParam> feature;// 特征
		public ArrayList<TypeParam> name;// 产品名称
		public ArrayList<PriceParam> price;// 价格区间
	}

	/**
	 * Pairs a normalized value with the raw text it came from.
	 */
	public class TypeParam {
		public String norm_value;
		public String raw_data;
	}

	public class PriceChildParam {
		public String unit;
		public String type;
		/**
		 * Nested lists of strings; this class does not fix their shape.
		 */
		public ArrayList<ArrayList<String>> content;
	}

	public class PriceParam {
		public String status;
		public String raw_data;
		public PriceChildParam norm_value;
	}
}
