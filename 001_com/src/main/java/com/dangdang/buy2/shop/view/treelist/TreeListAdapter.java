/*
 * Flattens a tree of TreeNode items into ListView rows: the roots plus the children of each
 * expanded node, in depth-first order. setNodes stores the roots at level 0, and
 * rebuildVisibleList regenerates visibleNodes from them. Count, item, view type and view lookups
 * all read visibleNodes, so it must be rebuilt after any expand change. onNodeClick toggles a
 * parent's expansion, scrolls to it and forwards the click. Subclasses supply row views through
 * createViewHolder.
 */
package com.dangdang.buy2.shop.view.treelist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TreeListAdapter<T extends TreeNode> extends BaseAdapter {

    /**
     * Top-level nodes in the order given to setNodes; also used to tell root rows apart in
     * getItemViewType and onNodeClick.
     */
    private List<T> rootNodes = new ArrayList();
    private List<T> visibleNodes = new ArrayList();
    private OnItemClickListener itemClickListener;
    private ListView listView;

    @Override
    public Object getItem(int paramInt) {
        return this.getNodeAt(paramInt);
    }

    public TreeListAdapter(ListView paramListView) {
        this.listView = paramListView;
    }

    public final void setNodes(ArrayList<T> paramArrayList) {
        if (PatchProxy.proxy(new Object[]{paramArrayList}, this, changeQuickRedirect, false, 23592, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the roots rather than appending, and forces each one to level 0. It does not
        // call notifyDataSetChanged, so the caller must refresh the list.
        this.rootNodes.clear();
        Iterator iterator = paramArrayList.iterator();
        while (iterator.hasNext()) {
            TreeNode treeNode = (TreeNode) iterator.next();
            treeNode.level = 0;
            this.rootNodes.add((T) treeNode);
        }
        this.rebuildVisibleList();
    }

    private void rebuildVisibleList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.visibleNodes.clear();
        this.visibleNodes.addAll(this.rootNodes);
        this.insertExpandedChildren(0);
    }

    final void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Scans from paramInt for the first node that is expanded and has children, inserts those
     * children right after it one level deeper, then recurses from the first inserted child and
     * returns. The early return matters because size was read before the insert. With roots A
     * (expanded, children a1, a2) and B (expanded, child b1), the list A,B becomes A,a1,a2,B. The
     * recursive call then finds B and gives A,a1,a2,B,b1.
     */
    private void insertExpandedChildren(int paramInt) {
        if (PatchProxy.proxy(new Object[]{paramInt}, this, changeQuickRedirect, false, 23595, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int size = this.visibleNodes.size();
        for (int pos = paramInt; pos < size; ++pos) {
            TreeNode treeNode = this.visibleNodes.get(pos);
            if (treeNode.hasChild() && treeNode.isExpand) {
                paramInt = treeNode.getChildList().size();
                for (int i = 0; i < paramInt; ++i) {
                    TreeNode node = (TreeNode) treeNode.getChildList().get(i);
                    node.level = treeNode.level + 1;
                    this.visibleNodes.add(pos + i + 1, (T) node);
                }
                this.insertExpandedChildren(pos + 1);
                return;
            }
        }
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23596, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return this.visibleNodes.size();
    }

    private T getNodeAt(int paramInt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 23597, new Class[]{Integer.TYPE}, TreeNode.class);
        if (result.isSupported) {
            return (T) result.result;
        } else {
            return this.visibleNodes.get(paramInt);
        }
    }

    @Override
    public long getItemId(int paramInt) {
        return paramInt;
    }

    @Override
    public int getViewTypeCount() {
        // There are two row kinds: 0 for roots and for nodes with children, 1 for non-root leaves.
        // This count must cover every value getItemViewType returns.
        return 2;
    }

    @Override
    public int getItemViewType(int paramInt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramInt}, this, changeQuickRedirect, false, 23598, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            TreeNode treeNode = this.visibleNodes.get(paramInt);
            return !this.rootNodes.contains(treeNode) && !treeNode.hasChild() ? 1 : 0;
        }
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramInt, paramView, paramViewGroup}, this, changeQuickRedirect, false, 23599, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            TreeViewHolder holder;
            // A holder is created only when there is no view to recycle. A recycled view must
            // carry its TreeViewHolder as its tag, so the item view from createViewHolder needs
            // that tag set.
            if (paramView == null) {
                holder = this.createViewHolder(paramInt);
            } else {
                holder = (TreeViewHolder) paramView.getTag();
            }
            holder.bind(this.visibleNodes.get(paramInt), paramInt);
            return holder.getItemView();
        }
    }

    public abstract TreeViewHolder<T> createViewHolder(int paramInt);

    public final void onNodeClick(View paramView, int paramInt) {
        if (PatchProxy.proxy(new Object[]{paramView, Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 23600, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (paramInt >= 0 && paramInt < this.getCount()) {
            TreeNode treeNode = this.getNodeAt(paramInt);
            if (treeNode.hasChild()) {
                if (!PatchProxy.proxy(new Object[]{treeNode}, this, changeQuickRedirect, false, 23601, new Class[]{TreeNode.class}, Void.TYPE).isSupported) {
                    treeNode.isExpand = !treeNode.isExpand;
                    if (treeNode.isExpand) {
                        // a newly expanded root collapses every other root
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{treeNode}, this, changeQuickRedirect, false, 23602, new Class[]{TreeNode.class}, Boolean.TYPE);
                        // Only expanding a root collapses its siblings: every root is cleared,
                        // then the clicked one is set back to true. Expanding a deeper node leaves
                        // other branches alone. Collapsing keeps the children's own isExpand
                        // flags, so their open subtrees reappear when the parent reopens.
                        if (result.isSupported ? ((Boolean) result.result).booleanValue() : this.rootNodes.contains(treeNode)) {
                            for (Iterator iterator = this.rootNodes.iterator(); iterator.hasNext(); ((TreeNode) iterator.next()).isExpand = false) {
                            }
                            treeNode.isExpand = true;
                        }
                    }
                }
                this.rebuildVisibleList();
                // The index is looked up after the rebuild because collapsing an earlier root can
                // shift the clicked node up.
                this.listView.setSelection(this.visibleNodes.indexOf(treeNode));
                if (this.itemClickListener != null) {
                    this.itemClickListener.onItemClick(paramView, treeNode, paramInt);
                }
            } else if (this.itemClickListener != null) {
                this.itemClickListener.onItemClick(paramView, treeNode, paramInt);
            }
            this.notifyDataSetChanged();
        }
    }

    /**
     * The position passed is the row clicked before any rebuild, so after expanding a root below
     * an open one it no longer matches the node's new row.
     */
    public interface OnItemClickListener<T extends TreeNode> {
        void onItemClick(View paramView, T node, int paramInt);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
