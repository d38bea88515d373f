/*
 * Pairs the new collected state with the updated collect count.
 */
package com.dangdang.discovery.model;

public class ChangeReadBookCollectStatus {
    public int collectAmount;
    public boolean isCollect;
}
