/*
 * Binds a media row for MediaAdapterLegacy: the selection checkbox or the more-options button is
 * shown according to isSelectable, the title and a duration-and-size line are filled in, and
 * handlers are attached. Checkbox changes go through a CheckChangeListener rather than a click
 * handler, and each bind builds a new options popup with four entries wired to MenuAction.
 */
package app.mediaList;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import base.BaseViewHolder;
import base.ListPopup;

import com.keego.voicechanger.voiceeffects.soundeffects.R;

import dev.keego.voice.changer.model.MediaContentDTO;

import bindings.ItemMediaLegacyBinding;
import bindings.LayoutUltilitiesMediaBinding;

import listeners.CheckChangeListener;
import kotlin.jvm.internal.Intrinsics;
import utils.MediaFormat;

import actions.ClickAction;

import views.ViewUtils;

import java.util.Arrays;

public final class MediaViewHolderLegacy extends BaseViewHolder {
    public final MediaAdapterLegacy adapter;
    public final ItemMediaLegacyBinding binding;

    public MediaViewHolderLegacy(MediaAdapterLegacy adapter, ItemMediaLegacyBinding binding) {
        super(binding);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void bind(Object item) {
        MediaListEntry data = (MediaListEntry) item;
        Intrinsics.checkNotNullParameter(data, "data");
        MediaItem mediaItem = (MediaItem) data;
        MediaAdapterLegacy adapter = this.adapter;
        // Read once per bind; toggling the flow affects only rows bound afterwards.
        boolean isSelectable = adapter.isSelectable.getValue();
        final ItemMediaLegacyBinding binding = this.binding;
        View rbSelect = binding.rbSelect;
        Intrinsics.checkNotNullExpressionValue(rbSelect, "binding.rbSelect");
        rbSelect.setVisibility(isSelectable ? View.VISIBLE : View.GONE);
        View imgMore = binding.imgMore;
        Intrinsics.checkNotNullExpressionValue(imgMore, "binding.imgMore");
        // Selectable mode shows the checkbox and hides the more button; otherwise the reverse.
        imgMore.setVisibility(isSelectable ? View.GONE : View.VISIBLE);
        final MediaContentDTO mediaContent = mediaItem.mediaContent;
        // The previous item's listener is dropped and the checked state restored before this
        // item's listener is attached, so restoring it reports no change to either item.
        binding.rbSelect.setOnCheckedChangeListener(null);
        binding.rbSelect.setChecked(((Boolean) mediaContent.isSelected().getValue()).booleanValue());
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Row clicks go to ClickAction with code 11, carrying the adapter and this DTO.
        ViewUtils.setOnClick(root, new ClickAction(11, adapter, mediaContent));
        // CheckChangeListener receives this DTO and code 1.
        binding.rbSelect.setOnCheckedChangeListener(new CheckChangeListener(mediaContent, 1));
        binding.tvTitle.setText(mediaContent.getName());
        Object[] args = new Object[2];
        args[0] = MediaFormat.formatDuration(mediaContent.getDuration());
        args[1] = MediaFormat.formatSize(mediaContent.getSize());
        // Produces the formatted duration and the formatted size joined by " | ".
        String token2 = String.format("%s | %s", Arrays.copyOf(args, 2));
        binding.tvInfo.setText(token2);
        // With a null parent the menu root's XML layout params are ignored; a new popup per bind
        // keeps its entries tied to the current DTO.
        View view = LayoutInflater.from(binding.getRoot().getContext()).inflate(R.layout.layout_ultilities_media, null);
        LayoutUltilitiesMediaBinding itemSealAdapterBinding = LayoutUltilitiesMediaBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(view, "layoutAdapter");
        // The popup uses the holder's lifecycle, closes on outside touches, and gets elevation 10.
        ListPopup listPopup = new ListPopup(this.lifecycle, view, -2);
        listPopup.setOutsideTouchable(true);
        listPopup.setAnimationStyle(R.style.MyAnimation1_Window);
        listPopup.setElevation(10.0f);
        // The more button gets ClickAction code 12 with this popup and holder.
        ViewUtils.setOnClick(imgMore, new ClickAction(12, listPopup, this));
        // This list offers no "set as ringtone" entry
        itemSealAdapterBinding.llSetAsRingtone.setVisibility(View.GONE);
        // Asks the menu root to lay out again after the ringtone entry is hidden.
        itemSealAdapterBinding.getRoot().requestLayout();
        LinearLayout linearLayout = itemSealAdapterBinding.llDelete;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "itemSealAdapterBinding.llDelete");
        // MenuAction codes here are delete 5, rename 6, share 7 and change effect 8, separate from
        // the 0 to 4 used by MediaViewHolder.
        ViewUtils.setOnClick(linearLayout, new MenuAction(listPopup, mediaContent, 5));
        LinearLayout linearLayout2 = itemSealAdapterBinding.llRename;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "itemSealAdapterBinding.llRename");
        ViewUtils.setOnClick(linearLayout2, new MenuAction(listPopup, mediaContent, 6));
        LinearLayout linearLayout3 = itemSealAdapterBinding.llShare;
        Intrinsics.checkNotNullExpressionValue(linearLayout3, "itemSealAdapterBinding.llShare");
        ViewUtils.setOnClick(linearLayout3, new MenuAction(listPopup, mediaContent, 7));
        LinearLayout linearLayout4 = itemSealAdapterBinding.llChangeEffect;
        Intrinsics.checkNotNullExpressionValue(linearLayout4, "itemSealAdapterBinding.llChangeEffect");
        ViewUtils.setOnClick(linearLayout4, new MenuAction(listPopup, mediaContent, 8));
    }
}
