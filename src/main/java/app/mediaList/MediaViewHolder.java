/*
 * Binds a media row: depending on the adapter's isSelectable value it shows either a selection
 * checkbox or a more-options button, fills in the DTO's name and a duration-and-size line, and
 * wires click handlers. Each bind also builds a fresh options popup from layout_ultilities_media
 * whose entries act on this row's DTO through MenuAction.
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

import bindings.ItemMediaBinding;
import bindings.LayoutUltilitiesMediaBinding;

import kotlin.jvm.internal.Intrinsics;
import utils.MediaFormat;

import actions.CheckAction;
import actions.ClickAction;

import views.ViewUtils;

import java.util.Arrays;

public final class MediaViewHolder extends BaseViewHolder {
    public final MediaAdapter adapter;
    public final ItemMediaBinding binding;

    public MediaViewHolder(MediaAdapter adapter, ItemMediaBinding binding) {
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
        MediaAdapter adapter = this.adapter;
        // isSelectable is read once per bind; a later change to the flow only shows on rows that
        // get rebound.
        boolean isSelectable = adapter.isSelectable.getValue();
        final ItemMediaBinding binding = this.binding;
        View rbSelect = binding.rbSelect;
        Intrinsics.checkNotNullExpressionValue(rbSelect, "binding.rbSelect");
        rbSelect.setVisibility(isSelectable ? View.VISIBLE : View.GONE);
        View imgMore = binding.imgMore;
        Intrinsics.checkNotNullExpressionValue(imgMore, "binding.imgMore");
        imgMore.setVisibility(isSelectable ? View.GONE : View.VISIBLE);
        final MediaContentDTO mediaContent = mediaItem.mediaContent;
        binding.rbSelect.setChecked(((Boolean) mediaContent.isSelected().getValue()).booleanValue());
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Clicking the row passes the adapter and this DTO to ClickAction with code 9; tapping the
        // checkbox hands the DTO to CheckAction with code 8.
        ViewUtils.setOnClick(root, new ClickAction(9, adapter, mediaContent));
        ViewUtils.setOnClick(binding.rbSelect, new CheckAction(mediaContent, 8));
        binding.tvTitle.setText(mediaContent.getName());
        Object[] args = new Object[2];
        args[0] = MediaFormat.formatDuration(mediaContent.getDuration());
        args[1] = MediaFormat.formatSize(mediaContent.getSize());
        // The info line is the formatted duration, a space, a vertical bar, a space, then the
        // formatted size.
        String token2 = String.format("%s | %s", Arrays.copyOf(args, 2));
        binding.tvInfo.setText(token2);
        // Inflating with a null parent means the menu root's layout params from XML are not
        // applied; the popup is rebuilt on every bind, so its menu entries refer to the current
        // DTO.
        View view = LayoutInflater.from(binding.getRoot().getContext()).inflate(R.layout.layout_ultilities_media, null);
        LayoutUltilitiesMediaBinding itemSealAdapterBinding = LayoutUltilitiesMediaBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(view, "layoutAdapter");
        // The popup takes the holder's lifecycle and the inflated menu view; it closes on outside
        // touches and is raised with elevation 10.
        ListPopup listPopup = new ListPopup(this.lifecycle, view, -2);
        listPopup.setOutsideTouchable(true);
        listPopup.setAnimationStyle(R.style.MyAnimation1_Window);
        listPopup.setElevation(10.0f);
        // The more button gets ClickAction code 10 with this popup and holder.
        ViewUtils.setOnClick(imgMore, new ClickAction(10, listPopup, this));
        LinearLayout linearLayout = itemSealAdapterBinding.llDelete;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "itemSealAdapterBinding.llDelete");
        // Each menu entry gets a MenuAction holding the popup and DTO, told apart by its code:
        // delete 1, rename 2, share 3, change effect 4, and set as ringtone 0.
        ViewUtils.setOnClick(linearLayout, new MenuAction(listPopup, mediaContent, 1));
        LinearLayout linearLayout2 = itemSealAdapterBinding.llRename;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "itemSealAdapterBinding.llRename");
        ViewUtils.setOnClick(linearLayout2, new MenuAction(listPopup, mediaContent, 2));
        LinearLayout linearLayout3 = itemSealAdapterBinding.llShare;
        Intrinsics.checkNotNullExpressionValue(linearLayout3, "itemSealAdapterBinding.llShare");
        ViewUtils.setOnClick(linearLayout3, new MenuAction(listPopup, mediaContent, 3));
        LinearLayout linearLayout4 = itemSealAdapterBinding.llChangeEffect;
        Intrinsics.checkNotNullExpressionValue(linearLayout4, "itemSealAdapterBinding.llChangeEffect");
        ViewUtils.setOnClick(linearLayout4, new MenuAction(listPopup, mediaContent, 4));
        LinearLayout linearLayout5 = itemSealAdapterBinding.llSetAsRingtone;
        Intrinsics.checkNotNullExpressionValue(linearLayout5, "itemSealAdapterBinding.llSetAsRingtone");
        ViewUtils.setOnClick(linearLayout5, new MenuAction(listPopup, mediaContent, 0));
    }
}
