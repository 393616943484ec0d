package actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.mediaList.MediaAdapter;
import app.mediaList.MediaAdapterLegacy;
import app.mediaList.MediaItem;

import base.ListPopup;

import callbacks.ItemSelectListener;

import dev.keego.voice.changer.model.MediaContentDTO;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Clicks on a media row. 9 and 11: the row itself (MediaAdapter / MediaAdapterLegacy and the
 * row's content): in selection mode it flips the content's selection, and the adapter's select
 * listener gets the content either way. 10 and 12: the more button (the row's popup and holder):
 * it shows the popup under the button.
 */
public final class ClickAction implements Function1<View, Unit> {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit invoke(View view) {
        switch (kind) {
            case 9: {
                MediaAdapter adapter = (MediaAdapter) first;
                onRowClick(adapter, adapter.currentList, adapter.isSelectable, adapter.onItemSelect, (MediaContentDTO) second);
                break;
            }
            case 11: {
                MediaAdapterLegacy adapter = (MediaAdapterLegacy) first;
                onRowClick(adapter, adapter.currentList, adapter.isSelectable, adapter.onItemSelect, (MediaContentDTO) second);
                break;
            }
            default:
                ((ListPopup) first).showAsDropDown(view);
                break;
        }
        return Unit.INSTANCE;
    }

    private static void onRowClick(RecyclerView.Adapter adapter, List rows, StateFlow<Boolean> isSelectable,
                                   ItemSelectListener onItemSelect, MediaContentDTO content) {
        if (Boolean.TRUE.equals(isSelectable.getValue())) {
            MutableStateFlow<Boolean> selected = content.isSelected();
            selected.setValue(!selected.getValue());
            for (int i = 0; i < rows.size(); i++) {
                Object row = rows.get(i);
                if (row instanceof MediaItem && ((MediaItem) row).mediaContent == content) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
        onItemSelect.invoke(content);
    }
}
