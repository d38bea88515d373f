/*
 * Event object carrying a single message string, set once in the constructor.
 */
package com.dangdang.discovery.biz.communitytask.event;

public class CommunityTaskEvent {
    private String message;

    public CommunityTaskEvent(String m) {
        message = m;
    }
}
