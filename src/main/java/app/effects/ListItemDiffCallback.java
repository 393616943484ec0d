package app.effects;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Rows of the same kind are the same row; they are redrawn when they are not equal.
 */
public final class ListItemDiffCallback extends DiffUtil.ItemCallback<ListItem> {
    public static final ListItemDiffCallback INSTANCE = new ListItemDiffCallback();

    @Override
    public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
        return oldItem.getClass() == newItem.getClass();
    }

    @Override
    public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
        return oldItem.equals(newItem);
    }
}
