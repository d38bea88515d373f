/*
 * Turns the host's cached floor models into the ordered list the product page shows. getProducts
 * walks FloorOrder.floorOrder, looks each type up in the view cache and skips types that are
 * absent. For each floor it finds, it may add a leading divider, then the floor, then a trailing
 * divider. addFloor stamps each entry with its data type and list index, hands it the price model
 * if it accepts product data, and sets its view type. Dividers are new BaseFloorModel entries of
 * type 34 that go through the same addFloor path.
 */
package com.dangdang.buy2.magicproduct.adapter2;

import android.text.TextUtils;
import android.util.SparseArray;

import com.dangdang.buy2.magicproduct.helper.Releasable;
import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.dangdang.buy2.magicproduct.model.BaseFloorModel;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.ProductDataCallback;
import com.dangdang.buy2.magicproduct.model.SimpleCallback;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.LinkedList;
import java.util.List;

public final class FloorListBuilder implements ProductDataProvider, Releasable {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The price model and floor cache are read from the host once, here, and every later call uses
     * these references.
     */
    public FloorListBuilder(MagicProductView host) {
        this.host = host;
        this.product = host.getPriceModel();
        this.componentMap = host.getViewCache();
        this.floors = new LinkedList<>();
    }

    @Override
    public final List<BaseFloorModel> getProducts() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15414, new Class[0], List.class);
        if (result.isSupported) {
            return (List<BaseFloorModel>) result.result;
        }
        // Order comes only from FloorOrder, which holds no duplicates, so each cached type is
        // listed at most once per pass, and a cached floor whose type is missing from the array is
        // never listed.
        for (final int i : FloorOrder.floorOrder) {
            // componentMap is a raw SparseArray, so this cast assumes every value stored under
            // these keys is a BaseFloorModel.
            final BaseFloorModel floor = (BaseFloorModel) componentMap.get(i);
            if (floor == null) {
                continue;
            }

            // Leading divider, floor, then trailing divider: for type 36 with a promotion and no
            // usable SPU group, this adds a divider, then floor 36, then another divider, because
            // 36 always gets a trailing one.
            final BaseFloorModel f = floor;
            {
                addLeadingDivider(f, i);
            }
            {
                addFloor(f, i);
            }
            {
                addDivider(f, i);
            }
        }
        return floors;
    }

    private void addFloor(BaseFloorModel floor, int floorType) {
        if (PatchProxy.proxy(new Object[]{floor, new Integer(floorType)}, this, patchRedirect, false, 15415, new Class[]{BaseFloorModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // dataType keeps the cache key even when applyViewType lets a SimpleCallback floor choose
        // a different viewType.
        floor.dataType = floorType;
        attachProduct(floor);
        applyViewType(floor, floorType);
        floors.add(floor);
        // floorIndex is the entry's position in the whole list, dividers included; with a divider
        // already at index 0, the next floor gets 1.
        floor.floorIndex = floors.size() - 1;
    }

    private void attachProduct(BaseFloorModel floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 15416, new Class[]{BaseFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only floors implementing ProductDataCallback receive the price model; other floors are
        // not touched.
        if (ProductDataCallback.class.isAssignableFrom(floor.getClass())) {
            ((ProductDataCallback) floor).onProductLoaded(product);
        }
    }

    // Floor 36 gets a divider in front of it when the product has a promotion but no usable SPU group
    private void addLeadingDivider(BaseFloorModel floor, int floorType) {
        if (PatchProxy.proxy(new Object[]{floor, new Integer(floorType)}, this, patchRedirect, false, 15418, new Class[]{BaseFloorModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: spuNum "3" with a non-empty spuId counts as a usable group, so no divider is
        // added; with hasPromotion true, spuNum "1" or an empty spuNum or spuId adds one.
        if (floorType == 36 && product.hasPromotion
                && !(!CommonUtils.isEmptyString(product.product.spuNum) && !CommonUtils.isEmptyString(product.product.spuId)
                && !TextUtils.equals(product.product.spuNum, "1"))) {
            addDividerFloor();
        }
    }

    private void addDivider(BaseFloorModel floor, int floorType) {
        if (PatchProxy.proxy(new Object[]{floor, new Integer(floorType)}, this, patchRedirect, false, 15417, new Class[]{BaseFloorModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Types not listed here get no trailing divider; for example, floor 5 of a book product
        // gets none, while floor 5 of any other category is followed by one.
        switch (floorType) {
            case 5:
                if (!product.isBookCategory) {
                    addDividerFloor();
                }
                break;

            case 8:
            case 15:
            case 26:
            case 27:
            case 28:
            case 36:
            case 58:
                addDividerFloor();
                break;
            case 10:
                if (!product.isSecondHand) {
                    addDividerFloor();
                }
                break;
            case 14:
                // Depends on the host's scroll offset at the moment the list is built.
                if (host.getScrollOffset() == 2) {
                    addDividerFloor();
                }
                break;
            case 35:
                // The A/B flag is read from KvStore on every build, so its value at build time
                // decides.
                if (KvStore.getInstance().getBoolean("product_202006_ab")) {
                    addDividerFloor();
                }
                break;
        }
    }

    private void addDividerFloor() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15419, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each divider is a new model, never taken from the cache; view type 34 maps to
        // MagicDividerVH in ComponentFactory.
        BaseFloorModel divider = new BaseFloorModel();
        divider.viewType = 34;
        // Going through addFloor gives the divider a dataType and floorIndex like any other floor.
        addFloor(divider, 34);
    }

    private void applyViewType(BaseFloorModel floor, int floorType) {
        if (PatchProxy.proxy(new Object[]{floor, new Integer(floorType)}, this, patchRedirect, false, 15420, new Class[]{BaseFloorModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A SimpleCallback floor sets its own viewType, so one data type can map to another
        // holder; any other floor uses its data type as the view type.
        if (SimpleCallback.class.isAssignableFrom(floor.getClass())) {
            ((SimpleCallback) floor).updateViewType();
        } else {
            floor.viewType = floorType;
        }
    }

    private MagicProduct product;
    /**
     * Raw map keyed by floor type; release empties the map object itself, not just this reference,
     * so the object that came from the host is cleared too.
     */
    private SparseArray componentMap;
    /**
     * Built in the constructor and returned by getProducts directly, not copied.
     */
    private List<BaseFloorModel> floors;
    private MagicProductView host;

    /**
     * Empties the floor cache and the floor list, then drops all references; nothing else in this
     * class may be called afterward, because every field is then null.
     */
    @Override
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15421, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        product = null;
        componentMap.clear();
        componentMap = null;
        floors.clear();
        floors = null;
        host = null;
    }
}
