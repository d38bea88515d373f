/*
 * Search floor holding recommended hint words and an integer interval.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.buy2.mastersearch.model.RecommendWord;

import java.util.List;

public class QuerySearchFloor  extends MagicModel{

	public List<RecommendWord> searchHintWords;

	public int interval;
}
