// Stand-in for SuperAdapter (org.byteam.superadapter): a row's view holder that finds child views by id (cached) and sets them.
package org.byteam.superadapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SuperViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    /** The holder kept in a list row's tag, made for itemView when convertView is null. */
    public static SuperViewHolder get(View convertView, View itemView) {
        if (convertView == null) {
            SuperViewHolder holder = new SuperViewHolder(itemView);
            itemView.setTag(holder);
            return holder;
        }
        return (SuperViewHolder) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public <T extends View> T findViewById(int id) {
        return getView(id);
    }

    public View getItemView() {
        return itemView;
    }

    public SuperViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public SuperViewHolder setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }

    public SuperViewHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public SuperViewHolder setBackgroundColor(int id, int color) {
        getView(id).setBackgroundColor(color);
        return this;
    }

    public SuperViewHolder setBackgroundResource(int id, int resId) {
        getView(id).setBackgroundResource(resId);
        return this;
    }

    public SuperViewHolder setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
        return this;
    }

    public SuperViewHolder setImageDrawable(int id, Drawable drawable) {
        ((ImageView) getView(id)).setImageDrawable(drawable);
        return this;
    }

    public SuperViewHolder setImageBitmap(int id, Bitmap bitmap) {
        ((ImageView) getView(id)).setImageBitmap(bitmap);
        return this;
    }

    public SuperViewHolder setRating(int id, float rating) {
        ((RatingBar) getView(id)).setRating(rating);
        return this;
    }

    public SuperViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    public SuperViewHolder setTag(int id, Object tag) {
        getView(id).setTag(tag);
        return this;
    }

    public SuperViewHolder setTag(int id, int key, Object tag) {
        getView(id).setTag(key, tag);
        return this;
    }
}
