/*
 * A ScrollView that adds canScrollInDirection, which works out from the scroll offset and the
 * scrollable range whether the view can still move, and logs both values on every query.
 */
package com.dangdang.core.ui.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @Description 自定义垂直scrollview 用于检测是否能够继续上下滑动
 */
public class VerticalScrollView extends ScrollView {

    public static ChangeQuickRedirect patchRedirect;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 判断是否能够继续滑动，可滑动范围不大于0时返回false
     * @param direction 小于0时判断是否未滑到底部，否则判断是否已离开顶部
     * @return 能滑动则返回true 不能则返回false
     */
    public final boolean canScrollInDirection(int direction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{direction}, this, patchRedirect,false, 24857, new Class[]{int.class},boolean.class);
        if(result.isSupported)
            return (Boolean)result.result;

        // For example, 2500 px of content in a 1000 px view gives range 1500; a negative direction
        // is then true for every offset except 1500, and any other direction is true once the
        // offset is above 0.
        final int offset = computeVerticalScrollOffset();
        final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        Log.e("canScroll","canScrollVertical:offset : "+ offset +"===range:" +range);
        // Content no taller than the view gives a range of 0 or less, so it reports no room in
        // either direction.
        if (range == 0||range<0)
            return false;
        if (direction < 0) {
            return offset != range;
        } else {
            return offset > 0;
        }
    }
}
