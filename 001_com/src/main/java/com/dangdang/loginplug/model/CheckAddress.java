/*
 * Holds one address entry as strings: ids default to "0", availability to "1" and text to empty.
 */
package com.dangdang.loginplug.model;

public class CheckAddress {
		public String id = "0";
		public String name = "";
		public String parent_id = "0";
		public String is_available = "1";
		public String is_cod = "0";
		public String is_to_door = "0";
		public String action = "";
}
