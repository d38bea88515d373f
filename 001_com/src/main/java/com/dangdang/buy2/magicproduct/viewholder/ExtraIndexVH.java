/*
 * Shows up to three tag labels from a TagListModel in three fixed TextView slots. The whole root
 * is hidden when there is no complete tag list to show.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.model.TagListModel;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressWarnings("unused")
public final class ExtraIndexVH implements ItemBinder<TagListModel>
{
    public static ChangeQuickRedirect patchRedirect;
    private View root;
    private TextView indexView1;
    private TextView indexView2;
    private TextView indexView3;

    public ExtraIndexVH(View root)
    {
        this.root = root;

        indexView1 = (TextView) root.findViewById(R.id.tv_extra_index1);
        indexView2 = (TextView) root.findViewById(R.id.tv_extra_index2);
        indexView3 = (TextView) root.findViewById(R.id.tv_extra_index3);
    }

    @Override
    public final void bind(int index, TagListModel tagListModel)
    {
        // 热修复修改
        if (PatchProxy.proxy(new Object[]{new Integer(index), tagListModel}, this, patchRedirect, false, 16335, new Class[]{Integer.TYPE, TagListModel.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // end

        if (tagListModel == null || tagListModel.tags == null || tagListModel.tags.size() == 0 || !tagListModel.isComplete()) {
            ViewUtils.hide(root);
            return;
        }
        // The root is shown again because an earlier bind on this holder may have hidden it.
        ViewUtils.show(root);
        // The tag count decides which slots are used; each case sets text on the slots it shows
        // and hides the rest.
        switch (tagListModel.tags.size()) {
            case 1:
                indexView1.setText(tagListModel.tags.get(0));

                ViewUtils.show(indexView1);
                ViewUtils.hide(indexView2);
                ViewUtils.hide(indexView3);
                break;
            // Two tags fill the first and third slots and hide the second.
            case 2:
                indexView1.setText(tagListModel.tags.get(0));
                indexView3.setText(tagListModel.tags.get(1));

                ViewUtils.show(indexView1);
                ViewUtils.hide(indexView2);
                ViewUtils.show(indexView3);
                break;
            case 3:
                indexView1.setText(tagListModel.tags.get(0));
                indexView2.setText(tagListModel.tags.get(1));
                indexView3.setText(tagListModel.tags.get(2));

                ViewUtils.show(indexView1);
                ViewUtils.show(indexView2);
                ViewUtils.show(indexView3);
                break;
        }
    }
}
