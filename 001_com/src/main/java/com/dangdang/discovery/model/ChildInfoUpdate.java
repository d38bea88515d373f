/*
 * Holds one flag that says whether a popup window should show.
 */
package com.dangdang.discovery.model;

public class ChildInfoUpdate {
    public boolean popWindowShow;
}
