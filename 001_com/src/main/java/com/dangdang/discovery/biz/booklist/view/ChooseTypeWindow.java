/*
 * Shows a full-screen pop-up that lays out book types three to a row and posts the chosen type on
 * EventBus. The constructor groups the given types into TypeRow objects and hands them to
 * TypeAdapter. The adapter's BookTypeHolder selection is the shared state: setSelectedType writes
 * its bookType and redraws, onBind reads it to highlight the matching cell, and the confirm button
 * posts that holder before dismissing. Cancel and the root view only dismiss.
 */
package com.dangdang.discovery.biz.booklist.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.wrapper.BookTypeHolder;
import com.dangdang.discovery.model.BookType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public final class ChooseTypeWindow extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled once in the constructor; the adapter reads this list directly.
     */
    List<TypeRow> rows = new ArrayList<>();
    RecyclerView listView;
    TextView cancelView;
    TextView specifyView;
    BookType selectedType = null;
    TypeAdapter typeAdapter = null;

    Context context;

    public ChooseTypeWindow(Context context, List<BookType> types) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.window_createbook_type, null);
        view.findViewById(R.id.window_createbook_type_rootview).setOnClickListener(this);
        cancelView = (TextView) view.findViewById(R.id.window_createbook_type_cancel);
        specifyView = (TextView) view.findViewById(R.id.window_createbook_type_specify);
        cancelView.setOnClickListener(this);
        specifyView.setOnClickListener(this);
        // 分行
        int size = types.size();
        TypeRow row = null;
        // Index modulo 3 picks the column: 0 starts a new row and flushes the previous one, while
        // 1 and 2 fill the centre and right. Seven types give rows [0,1,2], [3,4,5] and [6], with
        // the last row added after the loop. An empty list gives no rows.
        for (int i = 0; i < size; i++) {
            int remainder = i % 3;
            if (remainder == 0) {
                if (row != null) {
                    rows.add(row);
                }
                row = new TypeRow();
                row.leftType = types.get(i);
            } else if (remainder == 1) {
                // row is non-null here, because index i - 1 had remainder 0 and created it; the
                // same holds for the right column.
                row.centerType = types.get(i);
            } else if (remainder == 2) {
                row.rightType = types.get(i);
            }
        }
        // Flushes the last, possibly partial, row. row stays null only when types is empty.
        if (row != null) {
            rows.add(row);
        }

        listView = (RecyclerView) view.findViewById(R.id.window_createbook_type_list);
        // One row per list item; the three columns live inside each item's layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        listView.setLayoutManager(linearLayoutManager);
        typeAdapter = new TypeAdapter(context, rows);
        listView.setAdapter(typeAdapter);

        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);

        // A non-null background lets setOutsideTouchable take effect, so a tap outside dismisses
        // the window.
        setBackgroundDrawable(new BitmapDrawable());
    }

    public final void show(View anchor) {
        if (PatchProxy.proxy(new Object[]{anchor}, this, changeQuickRedirect, false, 30722,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // The anchor only supplies the window token; with NO_GRAVITY and 0, 0 the window sits at
        // the top-left corner.
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
    }

    public final void setSelectedType(BookType type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 30723,
                new Class[]{BookType.class}, void.class).isSupported) {
            return;
        }
        // Mutates the holder that onClick later posts, so a preselected type is sent even if the
        // user confirms without tapping. A null value clears the highlight.
        typeAdapter.selection.bookType = type;
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports isSupported for changeQuickRedirect, the handler body is
        // skipped, but the tracking exit calls still run.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30724,
                new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.window_createbook_type_cancel) {
            dismiss();
        } else if (v.getId() == R.id.window_createbook_type_specify) {
            // Posts the adapter's own BookTypeHolder instance, not a copy. It is posted even when
            // no type was chosen, so subscribers must handle a null type.
            EventBus.getDefault().post(typeAdapter.selection);
            dismiss();
        } else if (v.getId() == R.id.window_createbook_type_rootview) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Binds one TypeRow per item. selection lives as long as the adapter and is the only record of
     * the chosen type.
     */
    static class TypeAdapter extends SuperAdapter<TypeRow> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public BookTypeHolder selection = new BookTypeHolder();

        public TypeAdapter(Context context, List<TypeRow> items) {
            super(context, items, R.layout.window_createbook_type_item);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TypeRow item) {
            if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, item}, this, changeQuickRedirect, false, 30725,
                    new Class[]{SuperViewHolder.class, int.class, int.class, TypeRow.class}, void.class).isSupported) {
                return;
            }
            // Read once, so all three cells compare against the same choice.
            BookType type = selection.bookType;

            // Unlike the centre and right cells, the left cell's visibility is never toggled,
            // since each row starts with a left type.
            if (item.leftType != null) {
                holder.setText(R.id.leftview, item.leftType.name);
                // A cell counts as chosen when it is the same object or has an equal id. With no
                // selection, meaning type is null, every cell takes the normal style. Both colour
                // and background are set in each branch because recycled holders keep their
                // earlier styling.
                if (item.leftType.equals(type) || (type != null && item.leftType.id.equals(type.id))) {
                    holder.setTextColor(R.id.leftview, mContext.getResources().getColor(R.color.white));
                    holder.setBackgroundResource(R.id.leftview, R.drawable.shape_bg_createbook_type_checked);
                } else {
                    holder.setTextColor(R.id.leftview, mContext.getResources().getColor(R.color.new_base_red));
                    holder.setBackgroundResource(R.id.leftview, R.drawable.shape_bg_createbook_type_normal);
                }
                // Click listeners are rebuilt on each bind with this adapter and the row, so after
                // recycling they refer to the current row.
                holder.setOnClickListener(R.id.leftview, new ChooseTypeAClickListener(this, item));
            }

            if (item.centerType != null) {
                holder.setVisibility(R.id.centerview, View.VISIBLE);
                holder.setText(R.id.centerview, item.centerType.name);
                if (item.centerType.equals(type) || (type != null && item.centerType.id.equals(type.id))) {
                    holder.setTextColor(R.id.centerview, mContext.getResources().getColor(R.color.white));
                    holder.setBackgroundResource(R.id.centerview, R.drawable.shape_bg_createbook_type_checked);
                } else {
                    holder.setTextColor(R.id.centerview, mContext.getResources().getColor(R.color.new_base_red));
                    holder.setBackgroundResource(R.id.centerview, R.drawable.shape_bg_createbook_type_normal);
                }
                holder.setOnClickListener(R.id.centerview, new ChooseTypeBClickListener(this, item));
            } else {
                // Missing centre or right types make those cells INVISIBLE rather than GONE. They
                // keep their space, so a short last row stays aligned under the columns above.
                holder.setVisibility(R.id.centerview, View.INVISIBLE);
            }

            if (item.rightType != null) {
                holder.setVisibility(R.id.rightview, View.VISIBLE);
                holder.setText(R.id.rightview, item.rightType.name);
                if (item.rightType.equals(type) || (type != null && item.rightType.id.equals(type.id))) {
                    holder.setTextColor(R.id.rightview, mContext.getResources().getColor(R.color.white));
                    holder.setBackgroundResource(R.id.rightview, R.drawable.shape_bg_createbook_type_checked);
                } else {
                    holder.setTextColor(R.id.rightview, mContext.getResources().getColor(R.color.new_base_red));
                    holder.setBackgroundResource(R.id.rightview, R.drawable.shape_bg_createbook_type_normal);
                }
                holder.setOnClickListener(R.id.rightview, new ChooseTypeCClickListener(this, item));
            } else {
                holder.setVisibility(R.id.rightview, View.INVISIBLE);
            }
        }
    }

    /**
     * Holds up to three types for one row; the constructor fills leftType first, and centreType
     * and rightType may be null in the last row.
     */
    static class TypeRow {
        BookType leftType;
        BookType centerType;
        BookType rightType;

        private TypeRow() {}
    }
}
