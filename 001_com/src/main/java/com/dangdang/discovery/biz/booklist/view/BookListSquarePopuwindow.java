/*
 * Shows a full-width pop-up grid of SquareNavigation names, four per row, and reports a tapped
 * item's position through OnPositionSelectedListener. The constructor inflates the layout, wires
 * the RecyclerView to the inner Adapter, and makes the window focusable and dismissible by outside
 * touches. Adapter reads the window's navigations list and the static selectedPosition. A click
 * calls the listener, records the new position, then refreshes every item so only the selected one
 * is drawn orange. setListener must be called before the first tap.
 */
package com.dangdang.discovery.biz.booklist.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.model.SquareNavigation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public final class BookListSquarePopuwindow extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    OnPositionSelectedListener listener;
    /**
     * Stores the single receiver of selections; a later call replaces it. onClick calls it without
     * a null check.
     */
    public final void setListener(OnPositionSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }

    /**
     * Kept by reference; the adapter reads it on every bind and count, so changes to the list show
     * after a refresh.
     */
    private List<SquareNavigation> navigations;
    private RecyclerView recyclerView;

    public BookListSquarePopuwindow(Context context, List<SquareNavigation> navigations) {
        this.context = context;
        this.navigations = navigations;
        View contentView = LayoutInflater.from(context).inflate(R.layout.book_list_square_popuwindow, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv);
        setContentView(contentView);
        // Four columns per row. With the decoration below, each cell gets 15dp on every side, so
        // neighbours sit 30dp apart and the outer edges get 15dp.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.addItemDecoration(new SpaceItemDecoration(StringUtils.dp(this.context, 15)));
        adapter = new Adapter(context);
        recyclerView.setAdapter(adapter);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // A non-null background lets setOutsideTouchable take effect, so a tap outside the window
        // dismisses it.
        setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Created once in the constructor and public, so callers can refresh it after changing the
     * navigations list.
     */
    public Adapter adapter;

    public class Adapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final Context context;

        private Adapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // When PatchProxy reports isSupported for changeQuickRedirect, the redirected result
            // is returned and the body is skipped; the other methods below open with the same
            // guard.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 30712,
                    new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
            if (result.isSupported) {
                return (ViewHolder) result.result;
            }
            View view = LayoutInflater.from(context).inflate(R.layout.book_list_square_popuwindow_rv_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (PatchProxy.proxy(new Object[]{viewHolder, position}, this, changeQuickRedirect, false, 30713,
                    new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
                return;
            }
            // position must be inside navigations; getItemCount keeps the adapter's range equal to
            // the list size.
            viewHolder.titleView.setText(navigations.get(position).name);
            // Both colour branches are set because holders are recycled, and a reused row must not
            // keep an earlier orange.
            if (selectedPosition == position) {
                viewHolder.titleView.setTextColor(Color.parseColor("#FF4500"));
            } else {
                viewHolder.titleView.setTextColor(Color.parseColor("#000000"));
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The enter and exit tracking calls bracket the handler on both return paths.
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30715,
                            new Class[]{View.class}, void.class).isSupported) {
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Order matters here. The listener sees the new position before
                    // selectedPosition changes, and notifyDataSetChanged then rebinds all items,
                    // so the old highlight turns black and the new one orange. The position used
                    // is the one captured at bind time.
                    listener.onPositionSelected(position);
                    selectedPosition = position;
                    notifyDataSetChanged();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30714,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Returns 0 when ListUtils reports the list empty, so an empty grid draws nothing.
            return ListUtils.isEmpty(navigations) ? 0 : navigations.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView;

            private ViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.tv_title);
            }
        }
    }

    /**
     * Static, so one selection is shared by all instances of this window and survives dismissal.
     * It starts at 0, so the first item is highlighted until another is picked.
     */
    public static int selectedPosition;

    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 30716,
                    new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, void.class).isSupported) {
                return;
            }
            // Every side gets the same spacing, whatever the item's position.
            super.getItemOffsets(outRect, view, parent, state);
                outRect.top = spacing;
                outRect.left = spacing;
                outRect.bottom = spacing;
                outRect.right = spacing;
        }
    }
}
