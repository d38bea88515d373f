/*
 * Binds the search-box floor of the product page: the constructor looks up the QuerySearchView,
 * and each bind passes the floor's hint words and interval to it, then posts a log event with
 * floor=搜索楼层 when the host is MagicProductActivity.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.business.product.R;
import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.QuerySearchFloor;
import com.dangdang.buy2.magicproduct.widget.QuerySearchView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashMap;

/**
 * 搜索框楼层ViewHolder
 */
public class QuerySearchVH extends ComponentVH implements ClickListenerBinder {
    /**
     * Redirect shared by the class and passed to every PatchProxy.proxy call; when the result
     * reports isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeRedirect;
    private QuerySearchView searchView;
    private View.OnClickListener clickListener;

    @Override
    public final void bind(int position, Object _model) {
        MagicModel model = (MagicModel) _model;
        if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, changeRedirect, false, 19454, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any other MagicModel subtype is ignored, so the search view keeps its previous hints and
        // no log is sent.
        if (model instanceof QuerySearchFloor) {
            QuerySearchFloor floor = (QuerySearchFloor) model;
            searchView.setHintWords(floor.searchHintWords, floor.interval);
            // Only the log depends on this check; other hosts still get the hint words.
            if (context instanceof MagicProductActivity) {
                LinkedHashMap<String, String> map = new LinkedHashMap<>(16);
                map.put("floor", "搜索楼层");
                ((MagicProductActivity) context).postlog(6403, map);
            }
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public QuerySearchVH(Context context, View itemView) {
        super(context, itemView);
        searchView = (QuerySearchView) itemView.findViewById(R.id.v_query_search);
    }
}
