/*
 * Serializable response for mixed output: identifying strings, an ordered list of MixViewEntity
 * blocks, and error code and message fields for a failed request.
 */
package com.dangdang.buy2.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MixViewInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String mix_id; // 混排输出ID
	public String mix_name; // 混排输出名称
	public String mix_type; // 混排输出type
	public String mix_title; // 混排输出title
	public ArrayList<MixViewEntity> mix_data;// 混排输出数据

	// Errors
	public String errorCode; // 错误代码
	public String errorMessage; // 错误信息
}
