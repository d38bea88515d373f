/*
 * Holds one integer click position.
 */
package com.dangdang.discovery.model;

public class ClickPosition {
    public int position;
}
