/*
 * Serializable query parameters for an order list: date, status starting at 2, keyword, page
 * starting at 1, and pageSize held as the string 10.
 */
package com.dangdang.buy2.model;

import java.io.Serializable;

public class OrderParams implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String date = "";

	public int status = 2;

	public String keyWord = "";

	public int page = 1;

	public String pageSize = "10";
	
	public int type;

    public OrderParams()
    {
    }
}
