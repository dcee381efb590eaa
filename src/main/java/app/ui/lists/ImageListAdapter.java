/*
 * Lists asset-backed items in a RecyclerView, each row showing a title, a description and a
 * thumbnail that Picasso loads from the app's assets folder. Rows are inflated from the layout
 * resource given to the constructor. A tap on a row's container reports the AssetItem and its
 * bind-time position to an optional OnItemClickListener. Nothing is written back; the adapter only
 * reads the list it is given.
 */
package app.ui.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import models.AssetItem;
import com.dornemex.uzbekrussian.R;
import app.ui.AppUtils;

public class ImageListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Caller's list, kept by reference; its size is the row count.
     */
    private List<AssetItem> items;
    private OnItemClickListener listener;
    private int layoutRes;

    public interface OnItemClickListener {
        void onItemClick(View view, AssetItem item, int position);
    }

    public ImageListAdapter(Context ctx, int layoutRes, List<AssetItem> items) {
        this.context = ctx;
        this.layoutRes = layoutRes;
        this.items = items;
    }

    /**
     * Looks up the row's views once per inflated layout, so binding only sets their content.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnail;
        private TextView title;
        private TextView subtitle;
        private View actionView;

        private ImageViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.thumbnail);
            title = v.findViewById(R.id.title);
            subtitle = v.findViewById(R.id.subtitle);
            actionView = v.findViewById(R.id.item_container);
        }
    }

    public void bindItem(ImageViewHolder holder, int position) {

        holder.title.setText(items.get(position).getTitle());

        Picasso.get().load("file:///android_asset/" + items.get(position).getImage()).into(holder.thumbnail);
        if (AppUtils.getLanguage(context).equals("my")) {
            holder.subtitle.setText(items.get(position).getDescription());
        } else {
            holder.subtitle.setText(items.get(position).getDescription());
        }

        // A new listener is set on every bind so the captured position matches the row's current
        // data; with no listener set, the tap does nothing.
        holder.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, items.get(position), position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new ImageViewHolder(v);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ImageViewHolder) holder, position);
    }

}
