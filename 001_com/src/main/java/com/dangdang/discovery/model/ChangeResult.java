/*
 * Holds one integer that selects which fragment a result concerns.
 */
package com.dangdang.discovery.model;

public class ChangeResult {
    public int whichFragment;
}
