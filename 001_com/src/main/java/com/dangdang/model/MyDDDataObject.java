/*
 * A deprecated entry view that tags one displayed block with a type code and can carry a CmsBean.
 */
package com.dangdang.model;

import com.dangdang.buy2.model.EntryView;

import java.io.Serializable;

/**
 * 显示DataObject数据Entry
 * 
 */
@Deprecated
public class MyDDDataObject extends EntryView implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The type codes run from 0 to 11 with no gaps. NONE is 0, which is also what mType holds
	 * until it is assigned.
	 */
	public static final int NONE = 0;
	public static final int NORMAL = 1;
	public static final int ORDER = 2;
	public static final int COIN = 3;
	public static final int WALLET = 4;
	public static final int FUNCTION = 5;
	public static final int BANNER = 6;
	public static final int CPC = 7;
	public static final int HULALA = 8;
	public static final int RECOMMEND = 9;
	public static final int DDRECOMMEND = 10;
	public static final int DDSQUARE = 11;

	// CMS
	public CmsBean mCmsBean;

	// 类型，取上面的常量之一
	public int mType;

}
