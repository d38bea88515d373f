/*
 * Shows incoming live-chat messages as a vertical list. Construction inflates the layout first,
 * then builds the type filter and then the RecyclerView with its adapter. Messages arrive one at a
 * time through addMessage or in batches through addMessages. Both paths filter by type, hand
 * accepted entries to the adapter and scroll to the last row; addMessage also drops entries with
 * an empty sender name. A click listener given to setMessageListener is stored and passed on to
 * the adapter once the adapter exists.
 */
package com.dangdang.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dangdang.utils.StringUtils;
import com.dangdang.live.R;
import com.dangdang.live.adapter.DDLiveDangmuAdpater;
import com.dangdang.live.model.TCIMMsgEntity;
import com.dangdang.live.viewer.ui.TopFadingEdgeRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class DDLiveDanmuView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TopFadingEdgeRecyclerView recyclerView;
    private DDLiveDangmuAdpater adapter;
    /**
     * Accepted message types, filled with 1 and 2 by initDanmuTypes; an entity whose getType() is
     * any other value is never added to the adapter.
     */
    private List<Integer> danmuTypes;
    private DanmuMessageListener messageListener;
    private Context context;

    public DDLiveDanmuView(@NonNull Context context) {
        super(context);
        this.context = context;
        this.init();
    }

    public DDLiveDanmuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.init();
    }

    public DDLiveDanmuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.init();
    }

    /**
     * Every method here first offers its call to Robust's PatchProxy; when the returned result
     * isSupported, the patched result is used and the body that follows is skipped.
     */
    private DDLiveDanmuView init() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35593, new Class[0], DDLiveDanmuView.class);
        if (result.isSupported)
            return (DDLiveDanmuView) result.result;
        // The inflate must run before initRecyclerView, because that method finds rv_danmu inside
        // this view; attachToRoot true makes the layout a child of this FrameLayout.
        LayoutInflater.from(this.context).inflate(R.layout.ddlive_video_danmu_view, this, true);
        this.initDanmuTypes();
        this.initRecyclerView();
        return this;
    }

    private void initDanmuTypes() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35594, new Class[0], Void.TYPE).isSupported) {
            this.danmuTypes = new ArrayList<>();
            this.danmuTypes.add(1);
            this.danmuTypes.add(2);
        }
    }

    private void initRecyclerView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35595, new Class[0], Void.TYPE).isSupported) {
            this.recyclerView = (TopFadingEdgeRecyclerView) this.findViewById(R.id.rv_danmu);
            // A vertical, non-reversed layout puts the newest item at index getItemCount() - 1,
            // which is the row the add methods scroll to.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
            this.recyclerView.setLayoutManager(layoutManager);
            this.adapter = new DDLiveDangmuAdpater();
            // The constructors reach this point before any setter can run, so the listener is
            // still null here; setMessageListener covers a listener assigned later.
            if (this.messageListener != null)
                this.adapter.setListener(this.messageListener);

            this.recyclerView.setAdapter(this.adapter);
        }
    }

    public final void addMessage(TCIMMsgEntity messageEntity) {
        if (!PatchProxy.proxy(new Object[]{messageEntity}, this, changeQuickRedirect, false, 35596, new Class[]{TCIMMsgEntity.class}, Void.TYPE).isSupported) {
            // An entity with an empty sender name is ignored completely, so the scroll below is
            // skipped as well.
            if (!StringUtils.isEmpty(messageEntity.getSenderName())) {
                if (this.danmuTypes != null && this.danmuTypes.contains(messageEntity.getType()) && this.adapter != null) {
                    this.adapter.addMessage(messageEntity);
                    // removeOldestMessage is called right after each accepted add, never for a
                    // filtered-out entity.
                    this.adapter.removeOldestMessage();
                }

                // This scroll also runs when the type filter rejected the entity, as long as the
                // list already has rows.
                if (this.adapter != null && this.adapter.getItemCount() > 0)
                    this.recyclerView.smoothScrollToPosition(this.adapter.getItemCount() - 1);

            }
        }
    }

    public final void addMessages(List<TCIMMsgEntity> messages) {
        if (!PatchProxy.proxy(new Object[]{messages}, this, changeQuickRedirect, false, 35597, new Class[]{List.class}, Void.TYPE).isSupported) {
            if (messages != null) {
                for (TCIMMsgEntity entity : messages) {
                    // The type is checked here and again inside addMessage, so an entity also
                    // needs a non-empty sender name to appear.
                    if (this.danmuTypes != null && this.danmuTypes.contains(entity.getType()))
                        this.addMessage(entity);
                }
            }

            // After the batch the view scrolls to the last row once more; with a null or empty
            // list it still scrolls to whatever row is already last.
            if (this.adapter.getItemCount() > 0)
                this.recyclerView.smoothScrollToPosition(this.adapter.getItemCount() - 1);

        }
    }

    public final void setMessageListener(DanmuMessageListener messageListener) {
        if (!PatchProxy.proxy(new Object[]{messageListener}, this, changeQuickRedirect, false, 35598, new Class[]{DanmuMessageListener.class}, Void.TYPE).isSupported) {
            this.messageListener = messageListener;
            if (this.adapter != null) {
                this.adapter.setListener(this.messageListener);
            }
        }
    }

    /**
     * Handed to the adapter through setListener with the entity of the message involved.
     */
    public interface DanmuMessageListener {
        void onMessageClicked(TCIMMsgEntity entity);
    }
}
