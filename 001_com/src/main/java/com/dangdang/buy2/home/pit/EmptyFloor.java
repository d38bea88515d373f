package com.dangdang.buy2.home.pit;

/**
 * <p>
 * Title: EmptyFloor
 * <p>
 * Description: 空楼层
 */
public class EmptyFloor implements ViewTypeItem {

    @Override
    public final int getViewType() {
        return 38;
    }
}
