package actions;

import android.view.View;
import android.widget.CompoundButton;

import dev.keego.voice.changer.model.MediaContentDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Click on a row's selection radio (kind 8): flips the content's selection and shows the new
 * state on the radio.
 */
public final class CheckAction implements Function1<View, Unit> {
    public final MediaContentDTO content;
    public final int kind;

    public CheckAction(MediaContentDTO content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        MutableStateFlow<Boolean> selected = content.isSelected();
        boolean nowSelected = !selected.getValue();
        selected.setValue(nowSelected);
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(nowSelected);
        }
        return Unit.INSTANCE;
    }
}
