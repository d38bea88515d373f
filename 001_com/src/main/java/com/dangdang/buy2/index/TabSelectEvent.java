/*
 * EventBus payload naming the selected tab index, zero by default.
 */
package com.dangdang.buy2.index;

public class TabSelectEvent
{
    public int tabIndex;
    public TabSelectEvent()
    {
        tabIndex = 0;
    }
}
