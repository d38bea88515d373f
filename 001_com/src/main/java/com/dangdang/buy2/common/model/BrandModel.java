/*
 * Brand or activity card data on top of BaseModel; the views read endTime with offsetMillis for a
 * countdown and deadline with offsetSeconds for a remaining-time label.
 */
package com.dangdang.buy2.common.model;

import java.io.Serializable;

public final class BrandModel extends BaseModel implements Serializable {
	public String logoUrl;
	public String priceSuffix;
	public String remark = "";
	public String categoryType;
	public String deadline;
	public long offsetSeconds;
	public String pathName;
	public long offsetMillis;
	public String beginTime;
	public String endTime;
}
