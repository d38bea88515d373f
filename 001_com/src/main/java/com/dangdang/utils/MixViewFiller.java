/*
 * Loads one section of a mixed server response into a list adapter. fillAdapterFromMix walks the
 * MixViewInfo entries in order and uses the first entry whose type equals the requested type and
 * whose data list is non-null. It clears the adapter first unless append is true, adds that data,
 * and returns true.
 */
package com.dangdang.utils;

import com.dangdang.adapter.BaseListAdapter;
import com.dangdang.buy2.model.MixViewEntity;
import com.dangdang.buy2.model.MixViewInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;

public final class MixViewFiller<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final boolean fillAdapterFromMix(BaseListAdapter<T> adapter, String type, Object mixData, boolean append) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{adapter, type, mixData, append ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 33543, new Class[]{BaseListAdapter.class, String.class, Object.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            if (mixData instanceof MixViewInfo) {
                ArrayList<MixViewEntity> entities = ((MixViewInfo)mixData).mix_data;
                if (entities != null) {
                    Iterator<MixViewEntity> iterator = entities.iterator();
                    while(iterator.hasNext()){
                        MixViewEntity entity = iterator.next();
                        if (entity.type.equals(type)) {
                            ArrayList data = entity.data;
                            // An entry of the right type with null data is passed over, and the
                            // search goes on to later entries.
                            if (data != null) {
                                if (!append) {
                                    adapter.clearItems();
                                }

                                adapter.addItems(data);
                                return true;
                            }
                        }
                    }
                }
            }

            // Reached when mixData is not a MixViewInfo, has no entries, or nothing matched; the
            // adapter is left untouched.
            return false;
        }
    }
}
