/*
 * Paging state. page and count have getters and setters, while total can be set but not read back.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

public final class PageInfo2 {
	private int count;
	private int page;
	private int total;

	public final void setPage(int page) {
		this.page = page;
	}

	public final int getPage() {
		return this.page;
	}

	public final void setTotal(int total) {
		this.total = total;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final int getCount() {
		return this.count;
	}
}
