/*
 * Holds a stream's status and praise count, both kept as strings.
 */
package com.dangdang.live.model;

/**
 * 推流状态Entity.
 */
public class PushStatusEntity {
    public String status;
    public String praise_count;
}
