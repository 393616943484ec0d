package callback;

import app.effects.AdjustItem;
import app.effects.EffectsAdapter;
import app.effects.ListItem;
import app.voicesettings.VoiceSettingsViewModel;

import dev.keego.voice.changer.activitity.mainactivity.fragment.changevoice.ChangeVoiceFrag;
import dev.keego.voice.changer.model.effect.AmbientSound;
import dev.keego.voice.changer.model.effect.VoiceModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Selection of a voice model in an effects grid (kind 7, with the effects adapter and the grid's
 * row): the adapter shows that model's slider block right under the row, in place of any block
 * shown before; a voice becomes the current voice of the change-voice screen, an ambient sound its
 * ambient sound.
 */
public final class ItemSelectCallback implements Function1<VoiceModel, Unit> {
    public final int kind;
    public final EffectsAdapter adapter;
    public final ListItem row;

    public ItemSelectCallback(int kind, EffectsAdapter adapter, ListItem row) {
        this.kind = kind;
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public Unit invoke(VoiceModel voiceModel) {
        List items = new ArrayList();
        for (Object item : adapter.items) {
            if (!(item instanceof AdjustItem)) {
                items.add(item);
            }
        }
        items.add(items.indexOf(row) + 1, new AdjustItem(voiceModel));
        adapter.submitItems(items);
        VoiceSettingsViewModel settings = ((ChangeVoiceFrag) adapter.fragment).getViewModel().voiceSettings;
        if (voiceModel instanceof AmbientSound) {
            settings.getRepository().setPrimaryAmbient(voiceModel);
        } else {
            settings.selectVoice(voiceModel);
        }
        return Unit.INSTANCE;
    }
}
