/*
 * Four boolean switches, the all ones defaulting to true and the night ones to false, plus string
 * constants for a preferences name and a key matching each switch.
 */
package com.dangdang.loginplug.model;

public class MessagSettings {
	public boolean allPublic = true;
	public boolean allPerson = true;
	public boolean nightPublic = false;
	public boolean nightPerson = false;
	
	public static final String SHAREDPREFERENCES_NAME="message";
	public static final String ALL_PUBLIC="allpublic";
	public static final String ALL_PERSON="allperson";
	public static final String NIGHT_PUBLIC="nightpublic";
	public static final String NIGHT_PERSON="nightperson";
}
