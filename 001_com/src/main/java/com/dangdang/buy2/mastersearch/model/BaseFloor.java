/*
 * Floor base holding a kind code and an index; kind 1 means history.
 */
package com.dangdang.buy2.mastersearch.model;

public class BaseFloor
{
    public int type;     // 1: 历史  2: 热词  3: 联想词
    public int index;// 楼层索引
    
    public final boolean isHistory()
    {
        return type == 1;
    }
}
