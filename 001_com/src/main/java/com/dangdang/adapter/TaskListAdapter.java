/*
 * Holds its own list of TaskInfo and binds each one into task_list_item: the name, a reward line
 * and the picture. addTasks swaps the whole content and redraws, so each call replaces what an
 * earlier call put in. The reward line uses one of two format strings, both filled with
 * task.reward; which one depends on two flags of the task.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.TaskInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the ingot task list (MyTaskActivity): each task's picture, name and reward; the sign task
 * also tells whether today's sign-in is done.
 */
public final class TaskListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * A list owned by the adapter and filled by copying, so later changes to the caller's list do
     * not change what is shown.
     */
    private final List<TaskInfo> tasks = new ArrayList<TaskInfo>();

    public TaskListAdapter(Context context) {
        this.context = context;
    }

    /** Shows these tasks in place of the ones shown before. */
    public final void addTasks(List<TaskInfo> list) {
        // Cleared first so a null list still empties the adapter instead of leaving the old tasks.
        tasks.clear();
        if (list != null) {
            tasks.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return tasks.size();
    }

    @Override
    public final Object getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated only when no view is recycled; otherwise every child is set again, so no
            // text from an earlier task is left over.
            view = LayoutInflater.from(context).inflate(R.layout.task_list_item, parent, false);
        }
        TaskInfo task = tasks.get(position);
        ((TextView) view.findViewById(R.id.task_name)).setText(task.name);
        TextView reward = (TextView) view.findViewById(R.id.task_reward);
        // Only a sign task that is already signed gets task_list_signed; any other case, such as
        // isSignTask true with isSign false, or any task that is not a sign task, gets
        // task_list_reward.
        if (task.isSignTask && task.isSign) {
            reward.setText(context.getString(R.string.task_list_signed, task.reward));
        } else {
            reward.setText(context.getString(R.string.task_list_reward, task.reward));
        }
        ImageLoader.display(context, task.img_url, (ImageView) view.findViewById(R.id.task_icon));
        return view;
    }
}
