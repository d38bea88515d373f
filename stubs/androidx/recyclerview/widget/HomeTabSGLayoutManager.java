// Stand-in for the app build's HomeTabSGLayoutManager, a staggered grid kept in RecyclerView's
// package: the served StaggeredGridLayoutManager does the layout, its LayoutParams included.
package androidx.recyclerview.widget;

public class HomeTabSGLayoutManager extends StaggeredGridLayoutManager {

    public HomeTabSGLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
