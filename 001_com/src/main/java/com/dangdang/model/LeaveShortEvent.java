package com.dangdang.model;

/**
 * Posted by the score screen to the short-comment page, which closes or asks before leaving.
 * The state is one of {@link BookScoreEvent}'s values.
 */
public class LeaveShortEvent {
    private final int state;

    public LeaveShortEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
