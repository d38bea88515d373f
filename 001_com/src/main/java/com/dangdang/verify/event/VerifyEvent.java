/*
 * Mutable holder of a success flag and two strings, with no logic.
 */
package com.dangdang.verify.event;

public class VerifyEvent {
    public boolean success;
    public String info;
    public String pId;
}
