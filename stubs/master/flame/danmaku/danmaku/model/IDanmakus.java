// Stand-in for DanmakuFlameMaster: a collection of items.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    int size();

    boolean isEmpty();

    void clear();
}
