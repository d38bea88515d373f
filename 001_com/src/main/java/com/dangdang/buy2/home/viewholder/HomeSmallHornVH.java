/*
 * Shows a floor as a title image beside a ViewFlipper that cycles through one line of text per
 * item, with a "more" control. bindComponent loads the header image and rebuilds the flipper's
 * children from the items. Flipping starts only when there is more than one child. onDetached
 * stops flipping, and onAttached starts it again under the same child-count rule.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.TitleLink;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 主页商城楼层-喇叭轮播视图
 *
 */
public class HomeSmallHornVH extends BaseComponentVH implements AttachListener {
    public static ChangeQuickRedirect changeRedirect;
    private final ImageView titleImage;
    /**
     * Holds one child per bound item; its child count decides whether flipping runs.
     */
    final ViewFlipper hornFlipper;

    public HomeSmallHornVH(Context context, @NonNull View view) {
        super(context, view);
        titleImage = view.findViewById(R.id.title_tv);
        hornFlipper = view.findViewById(R.id.horn_view_flipper);
        View moreIcon = view.findViewById(R.id.more_tv);
        // The "more" listener is set once for the life of the holder and is given the holder, not
        // a floor.
        moreIcon.setOnClickListener(new SmallHornClickListener(this));
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeRedirect, false, 14857, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        FloorHeader headInfo = floor.getHeaderInfo();
        setHeadInFo(headInfo);

        List<BaseHomeItem> items = floor.getItems();
        setItems(items);
    }

    private void setHeadInFo(FloorHeader headInfo) {
        if (PatchProxy.proxy(new Object[]{headInfo}, this, changeRedirect, false, 14858, new Class[]{FloorHeader.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no header, the previous title image stays as it was.
        if (headInfo == null) {
            return;
        }
        ImageLoader.getInstance().load(getContext2(), headInfo.titleImg, titleImage);

    }

    private void setItems(List<BaseHomeItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeRedirect, false, 14859, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Old children are removed before the empty check, so binding an empty list leaves the
        // flipper blank.
        if (hornFlipper.getChildCount() > 0) {
            hornFlipper.removeAllViews();
        }
        if (ListUtils.isEmpty(items)) {
            return;
        }
        for (BaseHomeItem item : items) {
            hornFlipper.addView(buildItemView(item));
        }
        // A single item is shown without rotating; the isFlipping check avoids starting a flipper
        // that is already running on a rebind.
        if (ListUtils.size(items) > 1 && !hornFlipper.isFlipping()) {
            hornFlipper.startFlipping();
        }
    }

    private View buildItemView(BaseHomeItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeRedirect, false, 14860, new Class[]{BaseHomeItem.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated without a parent; addView then gives it the flipper's default layout params.
        View view = LayoutInflater.from(getContext2()).inflate(R.layout.home_small_horn_content_item, null);
        TextView contentText = view.findViewById(R.id.horn_content_tv);
        // Only TitleLink items get text, a tag and a click listener; other items still add a blank
        // child to the flipper.
        if (item instanceof TitleLink) {
            contentText.setText(((TitleLink) item).title);
            // Stores the item on the view under a dedicated tag key, so code holding the view can
            // read its item back.
            view.setTag(R.id.home_small_horn_tag_key, item);
            view.setOnClickListener(new SmallHornItemClickListener(this, item));
        }
        return view;
    }

    @Override
    public void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 14861, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (hornFlipper != null && hornFlipper.isFlipping()) {
            hornFlipper.stopFlipping();
        }
    }

    @Override
    public void onAttached() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 14862, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resumes only when there is more than one child to rotate through.
        if (hornFlipper != null && hornFlipper.getChildCount() > 1 && !hornFlipper.isFlipping()) {
            hornFlipper.startFlipping();
        }
    }
}
