/*
 * Keeps the shown rows in currentList and replaces them by diffing each new list against it,
 * dispatching only the changed positions. Each row's binding is found by reflection on the
 * subclass's type arguments and passed to the subclass's createViewHolder. Every bind and recycle
 * first cancels the coroutines the holder launched for its previous item.
 */
package base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List adapter whose rows are BaseViewHolders. Submitted lists are diffed with the given item
 * callback; currentList and items name the same shown list. Unless a subclass builds its own
 * holders in onCreateViewHolder, the row binding is the class a subclass names as VB, inflated
 * and handed to createViewHolder.
 */
public abstract class BaseListAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter<BaseViewHolder> {
    public final DiffUtil.ItemCallback diffCallback;
    /**
     * Starts as an empty immutable list, so counts and binds work before the first submit.
     */
    public List currentList = Collections.emptyList();
    public List items = currentList;

    public BaseListAdapter(DiffUtil.ItemCallback diffCallback) {
        this.diffCallback = diffCallback;
    }

    public abstract BaseViewHolder createViewHolder(ViewGroup parent, ViewBinding binding, int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent, inflateBinding(parent), viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Cancelling first stops collectors started for the holder's old item from writing into a
        // row that now shows another item.
        holder.cancelJobs();
        holder.bind(currentList.get(position));
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        holder.cancelJobs();
    }

    @Override
    public int getItemCount() {
        return currentList.size();
    }

    /**
     * The diff runs synchronously on the calling thread, and null counts as an empty list.
     */
    public void submitItems(List list) {
        final List oldList = currentList;
        // The copy means later changes to the caller's list do not alter what is shown without a
        // new diff.
        final List newList = list == null ? Collections.emptyList() : new ArrayList(list);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return diffCallback.areItemsTheSame(oldList.get(oldPosition), newList.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return diffCallback.areContentsTheSame(oldList.get(oldPosition), newList.get(newPosition));
            }
        });
        // The new list is in place before updates are dispatched, so any bind they trigger reads
        // the new items.
        currentList = newList;
        items = newList;
        result.dispatchUpdatesTo(this);
    }

    public void clear() {
        submitItems(Collections.emptyList());
    }

    /**
     * Walks up from the concrete class to the first superclass written as BaseListAdapter<T, VB>.
     * For MediaAdapter extends BaseListAdapter<Item, ItemMediaBinding> it calls
     * ItemMediaBinding.inflate(inflater, parent, false).
     */
    private ViewBinding inflateBinding(ViewGroup parent) {
        Type type = getClass();
        while (type instanceof Class && type != BaseListAdapter.class) {
            type = ((Class<?>) type).getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseListAdapter.class) {
                Type binding = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (binding instanceof Class) {
                    try {
                        return (ViewBinding) ((Class<?>) binding).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
                    } catch (NoSuchMethodException | IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        // Rethrows the exception raised inside inflate itself rather than the
                        // reflection wrapper.
                        throw new IllegalStateException(e.getCause());
                    }
                }
                // A VB given as a type variable cannot be inflated, so the search ends here and
                // falls through to the exception.
                break;
            }
            // A generic intermediate superclass is followed through its raw class.
            if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            }
        }
        throw new IllegalStateException(getClass().getName() + " must name its row binding as type argument VB of BaseListAdapter");
    }
}
