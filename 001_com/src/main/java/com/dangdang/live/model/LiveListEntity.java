/*
 * One page of live-stream floors, with its page number and whether another page follows.
 */
package com.dangdang.live.model;

import com.dangdang.business.vh.floor.LiveFloor;

import java.util.List;

public class LiveListEntity {

    public int currentPage;
    public   boolean hasNextPage;
    public List<LiveFloor> liveList;
}
