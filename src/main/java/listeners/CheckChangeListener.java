package listeners;

import android.widget.CompoundButton;

import dev.keego.voice.changer.model.MediaContentDTO;

/**
 * Checked-state changes of a row's selection radio (kind 1): the content's selection follows the
 * radio.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MediaContentDTO content;
    public final int kind;

    public CheckChangeListener(MediaContentDTO content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        content.isSelected().setValue(isChecked);
    }
}
