/*
 * Shows FavoriteItem rows in a RecyclerView where the like button toggles the favorite flag in
 * both directions while the row stays in the list. Each row shows the text and the translation. A
 * tap on the container reports the item and its bind-time position to an optional listener, and
 * the copy button puts the text on the clipboard. Flag changes go to AppDatabase through
 * updateFavorite and are mirrored on the in-memory item, so the next bind colors the button to
 * match. Every position is given its own view type, which keeps row holders from being shared
 * between positions.
 */
package app.ui.lists;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.List;

import data.AppDatabase;
import helpers.ClipboardHelper;
import models.FavoriteItem;
import com.dornemex.uzbekrussian.R;
import app.ui.AppUtils;

public class ToggleListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Caller's raw list, kept by reference; each element is cast to FavoriteItem when read.
     */
    private List items;
    private OnItemClickListener listener;
    /**
     * Reassigned to a fresh AppDatabase on every like click.
     */
    private AppDatabase store;
    private int layoutRes;

    public interface OnItemClickListener {
        void onItemClick(View view, FavoriteItem item, int position);
    }

    public ToggleListAdapter(Context context, int layoutRes, List myDataset) {
        this.context = context;
        this.items = myDataset;
        this.layoutRes = layoutRes;
    }

    @NonNull
    @Override
    public ToggleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new ToggleViewHolder(v);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ToggleViewHolder) holder, position);
    }

    public void bindItem(ToggleViewHolder holder, int position) {
        holder.title.setText(((FavoriteItem) this.items.get(position)).getText());
        holder.subtitle.setText(((FavoriteItem) this.items.get(position)).getTranslation());
        if (AppUtils.getLanguage(this.context).equals("my")) {

            holder.subtitle.setText(((FavoriteItem) this.items.get(position)).getTranslation());
        } else {
            holder.subtitle.setText(((FavoriteItem) this.items.get(position)).getTranslation());
        }

        // "0" marks an item that is not a favorite, "1" a favorite
        if (((FavoriteItem) this.items.get(position)).getFavorite().matches("0")) {
            // Reached only when the flag is exactly "0", since matches needs the whole string to
            // fit the pattern; a flag other than "0" or "1" sets no color.
            holder.likeButton.setBtnColor(context.getResources().getColor(R.color.like_inactive));
            ((FavoriteItem) this.items.get(position)).setFavorite("0");
        } else if (((FavoriteItem) this.items.get(position)).getFavorite().matches("1")) {
            holder.likeButton.setBtnColor(Color.RED);
            ((FavoriteItem) this.items.get(position)).setFavorite("1");
        }
        // Installed on each bind so the captured position is the current one; a null listener
        // ignores the tap.
        holder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, (FavoriteItem) items.get(position), position);
                }

            }
        });
    }

    public class ToggleViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView subtitle;
        ShineButton likeButton;
        ImageView copyButton;
        View container;

        public ToggleViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
            subtitle = v.findViewById(R.id.subtitle);
            likeButton = v.findViewById(R.id.like_button);
            copyButton = v.findViewById(R.id.copy_button);
            container = v.findViewById(R.id.item_container);

            // Reads the position at tap time through getAdapterPosition. A "0" flag becomes 1 in
            // the database and "1" in memory, with a red fill. A "1" flag becomes 0 and "0", with
            // the inactive color. The row is kept either way, and exceptions from the database
            // call are not caught here.
            likeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    store = new AppDatabase(context);
                    if (((FavoriteItem) items.get(getAdapterPosition())).getFavorite().matches("0")) {
                        likeButton.setBtnFillColor(Color.RED);
                        store.updateFavorite(1, ((FavoriteItem) items.get(getAdapterPosition())).getId());
                        ((FavoriteItem) items.get(getAdapterPosition())).setFavorite("1");
                        Toast.makeText(context, context.getResources().getString(R.string.favorite_added), Toast.LENGTH_LONG).show();

                    } else if (((FavoriteItem) items.get(getAdapterPosition())).getFavorite().matches("1")) {
                        likeButton.setBtnFillColor(context.getResources().getColor(R.color.like_inactive));
                        store.updateFavorite(0, ((FavoriteItem) items.get(getAdapterPosition())).getId());
                        ((FavoriteItem) items.get(getAdapterPosition())).setFavorite("0");
                        Toast.makeText(context, context.getResources().getString(R.string.favorite_removed), Toast.LENGTH_LONG).show();
                    }
                }
            });
            copyButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Copies the original text, not the translation.
                    ClipboardHelper.copy(context, ((FavoriteItem) items.get(getAdapterPosition())).getText());

                    Toast.makeText(context, context.getResources().getString(R.string.copied), Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
