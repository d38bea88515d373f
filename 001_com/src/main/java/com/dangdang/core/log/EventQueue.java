package com.dangdang.core.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * In memory list of events, mirrored into an EventStore.
 */
public final class EventQueue {
	/**
	 * Read and changed only inside synchronized(this).
	 */
	private ArrayList<EventRecord> events;
	private EventStore database;
	/**
	 * @param database The database to persist Events in.
	 */
	public EventQueue(EventStore database) {
		this.database = database;
		// The queue starts with whatever the store returns, not empty.
		this.events = database.loadEvents();
	}

	/** @return Current size of the queue. */
	public final int size() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24328, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		synchronized(this) {
			return events.size();
		}
	}

	/**
	 * Take all the events from the queue and combine them into a String,
	 * then clear the queue and the store.
	 * @return A big String of all the events that were in the queue.
	 */
	public final String drainEvents() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24329, new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		StringBuffer logger = new StringBuffer(512);
		// Reading and both clears happen under one lock, so an event added meanwhile is neither
		// lost nor drained twice.
		synchronized(this) {
            int len = events.size();
			for(int i=0; i<len; i++) {
				// Joined with no separator; any delimiter must be inside each event.
				logger.append(events.get(i).event);
			}

			events.clear();
			database.clearEvents();
		}

		return logger.toString();
	}

	/**
	 * Add provided String into the queue and persist the queue.
	 * Single quotes are replaced by double quotes.
	 * @param event Text to add to the queue.
	 */
	public final void addEvent(String event) {
		if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 24330, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Null and whitespace-only events are dropped; the others are kept untrimmed.
		if(event == null || "".equals(event.trim())) return;
		synchronized(this) {
			event = event.replaceAll("'", "\"");
			EventRecord eventRecord = new EventRecord();
			eventRecord.event = event;
			events.add(eventRecord);

			// The whole list is saved on every add while the lock is held, so the store matches
			// memory.
			this.database.saveEvents(events);

		}
	}

	/**
	 * Property changeQuickRedirect
	 */
	public static ChangeQuickRedirect changeQuickRedirect;;
}
