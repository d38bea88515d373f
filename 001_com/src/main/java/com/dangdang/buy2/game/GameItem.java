package com.dangdang.buy2.game;

/**
 * Base item of the game page lists; {@link #type} selects the view holder.
 */
public class GameItem {

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;

    public int type;

    public final GameItem hide() {
        // -10000 matches no TYPE_ constant, so the holder factory creates nothing for it. Returns
        // this so calls can be chained.
        this.type = -10000;
        return this;
    }
}
