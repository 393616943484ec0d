/*
 * Drives the app from its launch intent under Robolectric with native graphics. It starts the
 * launcher activity, prints its view tree and clicks the Next button, up to ten times, until an
 * activity start is recorded. It then starts that next activity, prints its tree and renders it
 * into a 1080x1920 PNG. The helper start resolves an intent's component class by name and drives
 * it through setup, and print walks the view tree depth first with growing indent.
 */
package dev.keego.voice.changer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.android.providers.media.MediaProvider;
import com.keego.voicechanger.voiceeffects.soundeffects.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The start: the launcher that the manifest names, under Robolectric; prints its view tree, follows its
 * Next / Start button into the main screen, prints that and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The device's media store: the stand-in provider for the "media" authority.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, which resolves the launcher entry of
        // the app's manifest.
        Activity launcher = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = null;
        // Stops at the first click that records a started activity, or after ten clicks; if none
        // is recorded, next stays null and start(next) throws a NullPointerException on
        // getComponent.
        for (int i = 0; i < 10 && next == null; i++) {
            // The tree is printed before every click, so a launcher that pages through several
            // screens shows each page before it is advanced.
            print(launcher.getWindow().getDecorView(), "");
            TextView button = launcher.findViewById(R.id.btn_next);
            System.out.println("click \"" + button.getText() + "\"");
            button.performClick();
            // Running the posted tasks first lets a start that the click handler posts be recorded
            // before getNextStartedActivity reads it.
            shadowOf(getMainLooper()).idle();
            next = shadowOf(launcher).getNextStartedActivity();
        }
        Activity activity = start(next);
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // An explicit exact measure and layout gives every view sizes that match the 1080x1920
        // bitmap, whatever display Robolectric simulates.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so it resolves against the working directory, and the target
        // folder must already exist for FileOutputStream to open it.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, post-create, resume and becoming
        // visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        System.out.println("== " + type.getSimpleName());
        return activity;
    }

    private static void print(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Ids made at runtime have no resource entry, so the catch falls back to printing
                // the bare number.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Both INVISIBLE and GONE print as hidden; only the view's own flag is read, not those of
        // its ancestors.
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level down adds two spaces, so the depth of a view can be read from its indent.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
