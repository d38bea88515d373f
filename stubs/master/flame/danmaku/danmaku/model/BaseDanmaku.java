// Stand-in for DanmakuFlameMaster: one scrolling comment and how it is drawn.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    public final int type;
    public long time;
    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public float textSize;
    public int padding;
    public byte priority;
    public int userId;
    public boolean isGuest;
    public boolean isLive;
    public float paintWidth;
    public float paintHeight;
    /** Line the view gave this item, or -1 before it is first shown. */
    public int line = -1;
    public boolean shown;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
