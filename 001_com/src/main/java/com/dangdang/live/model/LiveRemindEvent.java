package com.dangdang.live.model;

/**
 * 直播提醒Event.
 */
public class LiveRemindEvent {
}
