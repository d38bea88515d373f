/*
 * Holds one message as public string fields and orders messages by numeric id, newest-largest
 * first.
 */
package com.dangdang.buy2.model;

public class Message implements Comparable<Message> {
	public String id = "";
	public String title = "";
	public String content = "";
	public String jump = "";
	public String template_id = "";
	public String creation_date = "";
	@Override
	public int compareTo(Message other) {
		// Descending order: "9" sorts before "5", and an empty or non-numeric id throws
		// NumberFormatException.
		if (Long.parseLong(other.id) < Long.parseLong(id)) {
			return -1;
		} else if (Long.parseLong(other.id) == Long.parseLong(id)) {
			return 0;
		} else {
			return 1;
		}
	}
}
