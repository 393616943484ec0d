/*
 * Tests the app's preference stores: AdStats and its per-property delegates, a small PrefsStore
 * subclass over a named file, a SyncedPreferences subclass that copies Firebase Remote Config
 * values, and AppPrefs with its own listeners. Remote values are supplied by setting Remote Config
 * defaults, and a store converts each one by the type of its local default, so the string "41" is
 * stored as an int. The sync finishes after the call that starts it, so awaitKey polls the
 * preferences for the expected value. AdStats, AppPrefs and Remote Config are shared between
 * tests, so tests undo what they set in finally blocks.
 */
package app.prefs;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import app.state.AdStats;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import prefs.AppPrefs;
import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
    /** A store built as the app's: each instance opens the same file again. */
    static final class Store extends PrefsStore {
        /**
         * A hand-built Kotlin property reference, so the delegate can be given a KProperty from
         * Java.
         */
        static final KProperty VISITS = new MutablePropertyReference1Impl(Store.class, "visits", "getVisits()Ljava/lang/Object;", 0);
        /**
         * The delegate reads and writes the key visit_count, with 7 as its default.
         */
        final PrefDelegate visits = intPref("visit_count", 7).provideDelegate(this, VISITS);

        Store() {
            // Every Store opens the file i3_store, so separate instances share its values.
            super("i3_store");
        }
    }

    static final class Synced extends SyncedPreferences {
        Synced(Map<String, Object> defaults) {
            super("i3_synced");
            // The defaults decide which remote keys are copied and as what type.
            get_defaults().putAll(defaults);
        }
    }

    static final class Errors extends Timber.Tree {
        final List<Throwable> seen = new ArrayList<>();

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Only logged throwables are kept; the test checks the type of the first one.
            if (t != null) seen.add(t);
        }
    }

    @Test
    public void adStatsValuesAreWrittenReadBackAndHeard() {
        AdStats stats = AdStats.INSTANCE;
        AtomicInteger heard = new AtomicInteger();
        // The listener is a single-method interface, so a method reference can count the calls.
        SharedPrefsListener listener = heard::incrementAndGet;
        stats.addListener(listener);
        Errors errors = new Errors();
        Timber.plant(errors);
        try {
            // Each default is recorded under the key reads and writes use: the property name.
            assertEquals(0, stats.get_defaults().get("viewCount"));
            assertEquals(0f, stats.get_defaults().get("totalRevenue"));
            // PROPERTIES index 6 goes with viewCount and index 5 with totalRevenue; each delegate
            // is given its matching property.
            int views = (Integer) AdStats.viewCount.readPref(stats, AdStats.PROPERTIES[6]);
            AdStats.viewCount.writePref(stats, AdStats.PROPERTIES[6], views + 1);
            assertEquals(views + 1, AdStats.viewCount.readPref(stats, AdStats.PROPERTIES[6]));
            assertEquals(views + 1, stats.getPrefs().getInt("viewCount", -1));
            float total = (Float) AdStats.totalRevenue.readPref(stats, AdStats.PROPERTIES[5]);
            AdStats.totalRevenue.writePref(stats, AdStats.PROPERTIES[5], total + 0.25f);
            assertEquals(total + 0.25f, (Float) AdStats.totalRevenue.readPref(stats, AdStats.PROPERTIES[5]), 0f);
            // Two successful writes, two notifications.
            assertEquals(2, heard.get());
            // A value of another type is logged, stores nothing and tells nobody.
            AdStats.viewCount.writePref(stats, AdStats.PROPERTIES[6], "many");
            assertEquals(views + 1, AdStats.viewCount.readPref(stats, AdStats.PROPERTIES[6]));
            assertEquals(2, heard.get());
            // The type mismatch reaches Timber as a ClassCastException, which Errors keeps.
            assertTrue(errors.seen.get(0) instanceof ClassCastException);

            // The other preference kind of the app: the "jutsu_pref" file, with its own listeners.
            AtomicInteger told = new AtomicInteger();
            // The listener is a Kotlin function type, hence the Unit return.
            AppPrefs.INSTANCE.addListener(() -> { told.incrementAndGet(); return Unit.INSTANCE; });
            AppPrefs.INSTANCE.setPurchaseFlag(true);
            assertTrue(AppPrefs.INSTANCE.getPurchaseFlag());
            assertTrue(AppPrefs.INSTANCE.getSharedPreferences().getBoolean("purchase_flag", false));
            AppPrefs.INSTANCE.setPurchaseFlag(false);
            assertFalse(AppPrefs.INSTANCE.getPurchaseFlag());
            // Both writes notify, the change back to false included.
            assertEquals(2, told.get());
        } finally {
            stats.removeListener(listener);
            Timber.uproot(errors);
        }
    }

    @Test
    public void aNewStoreOverTheSameFileReadsWhatWasWritten() {
        Store first = new Store();
        // On a new file nothing is stored yet, so the default 7 is read.
        assertEquals(7, first.visits.getValue(first, Store.VISITS));
        first.visits.setValue(first, Store.VISITS, 3);
        Store second = new Store();
        assertEquals(3, second.visits.getValue(second, Store.VISITS));
        // A stored value of another type is read as the default.
        second.getPrefs().edit().putString("visit_count", "x").commit();
        assertEquals(7, new Store().visits.getValue(second, Store.VISITS));
    }

    private static void setRemote(Map<String, Object> values) {
        FirebaseRemoteConfig.getInstance().setDefaults(values);
    }

    private static void awaitKey(SharedPreferences prefs, String key, Object value) throws InterruptedException {
        // Up to 300 waits of 20 ms, about 6 s; equals compares boxed values, so 41 must be stored
        // as an Integer, not a Long.
        for (int i = 0; i < 300 && !value.equals(prefs.getAll().get(key)); i++) {
            Thread.sleep(20);
        }
        assertEquals(value, prefs.getAll().get(key));
    }

    @Test
    public void theAppStoreCopiesRemoteValuesByTheTypeOfItsDefaults() throws Exception {
        AdStats stats = AdStats.INSTANCE;
        Map<String, Object> remote = new HashMap<>();
        // Remote values are strings; the store's int and float defaults turn 41 into an int and
        // 2.5 into a float.
        remote.put("totalRevenue", "2.5");
        remote.put("viewCount", "41");
        setRemote(remote);
        try {
            // The sync that creating the store started at app start, run again for values set now.
            stats.syncFromRemote();
            awaitKey(stats.getPrefs(), "viewCount", 41);
            assertEquals(2.5f, stats.getPrefs().getFloat("totalRevenue", 0f), 0f);
            assertEquals(41, AdStats.viewCount.readPref(stats, AdStats.PROPERTIES[6]));
        } finally {
            // Sets each remote key back with a null value and removes the copied prefs, so other
            // tests of the shared AdStats do not see these values.
            remote.replaceAll((k, v) -> null);
            setRemote(remote);
            stats.getPrefs().edit().remove("viewCount").remove("totalRevenue").commit();
        }
    }

    @Test
    public void remoteValuesAreTypedByTheirDefaultsAndABadOneLeavesTheOthers() throws Exception {
        Map<String, Object> remote = new HashMap<>();
        remote.put("i3_text", "remote");
        remote.put("i3_flag", "true");
        // 9000000000 is larger than Integer.MAX_VALUE, 2147483647, and is kept whole because its
        // default is the long 1L.
        remote.put("i3_big", "9000000000");
        remote.put("i3_bad", "many");
        remote.put("i3_empty", "");
        remote.put("i3_unknown", "x");
        setRemote(remote);
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("i3_text", "local");
        defaults.put("i3_flag", false);
        defaults.put("i3_big", 1L);
        defaults.put("i3_bad", 1);
        defaults.put("i3_empty", "d");
        try {
            // Creating the store starts its sync.
            Synced store = new Synced(defaults);
            // Written just after creation; the sync is expected to overwrite i3_bad with 0 and to
            // leave i3_empty as written.
            store.getPrefs().edit().putInt("i3_bad", 5).putString("i3_empty", "kept").commit();
            // i3_text arriving shows that the sync has written, and the other keys are checked
            // after it.
            awaitKey(store.getPrefs(), "i3_text", "remote");
            assertEquals(true, store.getPrefs().getBoolean("i3_flag", false));
            assertEquals(9000000000L, store.getPrefs().getLong("i3_big", 0));
            // A value that is no number reads as Remote Config's static default, 0; an empty string
            // is not written; a key without a local default is not copied.
            assertEquals(0, store.getPrefs().getInt("i3_bad", -1));
            assertEquals("kept", store.getPrefs().getString("i3_empty", null));
            assertFalse(store.getPrefs().contains("i3_unknown"));
        } finally {
            remote.replaceAll((k, v) -> null);
            setRemote(remote);
        }
    }
}
