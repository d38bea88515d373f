/*
 * Start and end offsets read from one boldPosition entry.
 */
package com.dangdang.discovery.biz.richdiscovery.article2;

public final class BoldRange {
	public int end;
	public int start;
}
