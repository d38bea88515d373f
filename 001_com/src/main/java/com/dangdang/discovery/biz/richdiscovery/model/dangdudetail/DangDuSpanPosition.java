/*
 * Holds one start and end offset pair; TextFloorModel fills these from boldPosition entries.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangdudetail;

public class DangDuSpanPosition {
    public int start;
    public int end;

    public DangDuSpanPosition() {
    }
}
