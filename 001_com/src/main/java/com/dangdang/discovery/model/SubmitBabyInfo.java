/*
 * Two flags: submit success and whether the welcome was closed.
 */
package com.dangdang.discovery.model;

public class SubmitBabyInfo {
    public boolean haveCloseWelcom;
    public boolean success;
}
