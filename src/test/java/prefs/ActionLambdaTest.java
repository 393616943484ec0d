/*
 * Shows three confirm dialogs on a started MainActivity, taps each one's confirm button and checks
 * that it closes and that its callback, where set, runs. The counter adds distinct amounts so the
 * total tells which callbacks ran: 1 + 10 = 11. The third dialog has no callback, adds nothing and
 * still closes without failing.
 */
package prefs;

import app.dialogs.VoiceConfirmDialog;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import app.dialogs.ConfirmDialog;
import com.keego.voicechanger.voiceeffects.soundeffects.R;
import dev.keego.voice.changer.activitity.mainactivity.MainActivity;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionLambdaTest {
    @Test
    public void confirmRunsTheCallbackThenClosesEitherConfirmDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] confirmed = {0};
        // Kind 12 (ConfirmDialog) and kind 13 (VoiceConfirmDialog) with a callback; kind 12 without one.
        ConfirmDialog[] dialogs = {new ConfirmDialog("Delete?"), new VoiceConfirmDialog("Discard?"), new ConfirmDialog("Delete?")};
        dialogs[0].setOnConfirm(() -> { confirmed[0]++; return Unit.INSTANCE; });
        dialogs[1].setOnConfirm(() -> { confirmed[0] += 10; return Unit.INSTANCE; });
        // Every dialog uses the tag "confirm". Each is dismissed before the next is shown, so only
        // one is on screen at a time.
        for (ConfirmDialog dialog : dialogs) {
            dialog.show(activity.getSupportFragmentManager(), "confirm");
            // Lets the show transaction finish so that requireView returns the dialog's view.
            shadowOf(getMainLooper()).idle();
            dialog.requireView().findViewById(R.id.btn_confirm).performClick();
            shadowOf(getMainLooper()).idle();
            assertFalse(dialog.isAdded());
        }
        assertEquals(11, confirmed[0]);
    }
}
