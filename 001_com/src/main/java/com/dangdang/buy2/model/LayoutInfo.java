/*
 * Serializable page-card module record extending Entry. It holds the template ids, the title, the
 * built View, entry views by key and a screen filter list.
 */
package com.dangdang.buy2.model;

import android.view.View;

import com.dangdang.model.Entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 页卡模块实体类
 */
public class LayoutInfo extends Entry implements Serializable{
	private static final long serialVersionUID = 356736171032432086L;
	//模板标识ID
	public String id = "";
	//模板Id
	public String templetId = ""; 
	public String title_url = "";
	public View view;
	public String titleName = "";
	public HashMap<String, EntryView> layoutMap = new HashMap<String, EntryView>();
	/**
	 * guanList starts null, unlike layoutMap and screenList, which start as empty collections.
	 */
	public List<EntryView> guanList;
	public ArrayList<HashMap<String, String[]>> screenList = new ArrayList<HashMap<String, String[]>>();
	public String apkUrl = "";
	public String dataJson;
	public String params = "";
	

}
