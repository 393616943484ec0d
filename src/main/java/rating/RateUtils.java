package rating;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

/**
 * Opens this app's page in the store, so the user can rate (or update) it.
 */
public final class RateUtils {
    private RateUtils() {
    }

    /**
     * inStoreApp true opens the store app's page, falling back to the web page when no store app
     * handles it; false opens the web page directly.
     */
    public static void openRate(FragmentActivity activity, boolean inStoreApp) {
        String id = activity.getPackageName();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id));
        if (!inStoreApp) {
            activity.startActivity(web);
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(web);
        }
    }
}
