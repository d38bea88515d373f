package com.dangdang.core.log;

/**
 * Simple Object to encapsulate an event record.
 */
public final class EventRecord {
	/**
	 * Text of one event; drainEvents joins these in insertion order.
	 */
	public String event;

	/**
	 * Package-private, so only this package creates records.
	 */
	EventRecord() {}
}
