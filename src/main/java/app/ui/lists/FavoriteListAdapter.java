/*
 * Shows favorite entries in a RecyclerView, binding each FavoriteItem's text, detail and
 * translation into a row and coloring its like button by the item's favorite flag. Row taps go to
 * an optional OnItemClickListener with the item and the position captured when the row was bound.
 * The like button writes the flag through AppDatabase. Unliking a favorite also drops the row
 * through removeItem, which shrinks the list the caller passed in. Copy and share buttons hand the
 * text or the translation to ClipboardHelper.
 */
package app.ui.lists;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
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
import toast.ToastHelper;
import app.ui.AppUtils;

public class FavoriteListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Caller's raw list, kept by reference. Every element is cast to FavoriteItem, so any other
     * type fails with ClassCastException at bind or click time, and removeItem shrinks the
     * caller's list too.
     */
    private List items;
    private OnItemClickListener listener;
    /**
     * Replaced with a new AppDatabase on each like-button click rather than opened once.
     */
    private AppDatabase store;
    private int layoutRes;

    /**
     * Callback for taps on a row's container; the position passed is the one captured when the row
     * was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, FavoriteItem item, int position);
    }

    public FavoriteListAdapter(Context context, int layoutRes, List myDataset) {
        this.context = context;
        this.items = myDataset;
        this.layoutRes = layoutRes;
    }

    @NonNull
    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new FavoriteViewHolder(v);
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
        bindItem((FavoriteViewHolder) holder, position);
    }

    public void bindItem(FavoriteViewHolder holder, int position) {
        holder.title.setText(((FavoriteItem) this.items.get(position)).getText());

        // The detail is shown after a ": " prefix, so an item with detail "noun" displays ":
        // noun".
        holder.detail.setText(": " + ((FavoriteItem) this.items.get(position)).getDetail());
        if (AppUtils.getLanguage(this.context).equals("my")) {
            holder.subtitle.setText(((FavoriteItem) this.items.get(position)).getTranslation());
        } else {
            holder.subtitle.setText(((FavoriteItem) this.items.get(position)).getTranslation());
        }

        // "0" marks an item that is not a favorite
        if (((FavoriteItem) this.items.get(position)).getFavorite().equals("0")) {
            holder.likeButton.setBtnColor(Color.GRAY);
        } else {
            // Reached for every flag that is not exactly "0", not only "1"; a null flag throws at
            // equals before either branch runs.
            holder.likeButton.setBtnColor(Color.RED);
        }
        // The listener is installed on every bind so it carries the row's current position; with
        // no listener set, the tap does nothing.
        holder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (FavoriteListAdapter.this.listener != null) {
                    FavoriteListAdapter.this.listener.onItemClick(v, (FavoriteItem) FavoriteListAdapter.this.items.get(position), position);
                }

            }
        });
    }

    /**
     * Precondition: position must be a valid index into items, otherwise List.remove throws
     * IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        this.items.remove(position);
        this.notifyItemRemoved(position);
        // Rebinds every row from the removed index to the end so their container listeners pick up
        // the shifted positions. Removing index 2 from six items leaves five and rebinds 5 - 2 = 3
        // rows, indices 2 to 4.
        this.notifyItemRangeChanged(position, this.getItemCount() - position);
    }

    public class FavoriteViewHolder extends RecyclerView.ViewHolder {
        View container;
        TextView title;
        TextView subtitle;
        TextView detail;
        ShineButton likeButton;
        ImageView copyButton, shareButton;

        public FavoriteViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.item_container);
            title = v.findViewById(R.id.title);
            subtitle = v.findViewById(R.id.subtitle);
            detail = v.findViewById(R.id.detail);
            likeButton = v.findViewById(R.id.like_button);
            copyButton = v.findViewById(R.id.copy_button);
            shareButton = v.findViewById(R.id.share_button);
            // The click reads getAdapterPosition at tap time rather than a captured index, so it
            // follows the row after earlier removals. Flag "0" is written as 1 to the database and
            // mirrored in memory. Flag "1" is written as 0 and the row is removed. Any other flag
            // changes nothing.
            likeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        store = new AppDatabase(context);
                        if (((FavoriteItem) items.get(getAdapterPosition())).getFavorite().equals("0")) {
                            likeButton.setBtnFillColor(Color.RED);
                            store.updateFavorite(1, ((FavoriteItem) items.get(getAdapterPosition())).getId());
                            ((FavoriteItem) items.get(getAdapterPosition())).setFavorite("1");
                            ToastHelper.success(context, context.getResources().getString(R.string.favorite_added),
                                    Toast.LENGTH_LONG, true).show();
                        } else if (((FavoriteItem) items.get(getAdapterPosition())).getFavorite().equals("1")) {
                            likeButton.setBtnFillColor(Color.GRAY);
                            store.updateFavorite(0, ((FavoriteItem) items.get(getAdapterPosition())).getId());
                            ToastHelper.error(context, context.getResources().getString(R.string.favorite_removed),
                                    Toast.LENGTH_LONG, true).show();
                            // The item leaves both the list and the screen here, so its in-memory
                            // flag stays "1"; the removal also rebinds the rows after it.
                            removeItem(getAdapterPosition());
                        }
                    } catch (Exception e) {
                        // Any exception from the database write, the toast or the removal is
                        // logged and swallowed, so the steps before the failing one keep their
                        // effect.
                        Log.e("Memory exceptions", "exceptions" + e);
                    }
                }
            });
            copyButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Copy takes the original text, while share below takes the translation.
                    ClipboardHelper.copy(context, ((FavoriteItem) items.get(getAdapterPosition())).getText());
                    ToastHelper.normal(context, "Copied",
                            Toast.LENGTH_LONG).show();
                }
            });
            shareButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ClipboardHelper.share(context, ((FavoriteItem) items.get(getAdapterPosition())).getTranslation());
                }
            });
        }

    }
}
