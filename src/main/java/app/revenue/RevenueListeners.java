package app.revenue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Listeners that want every ad revenue record.
 */
public final class RevenueListeners {
    public static final List<Function1<AdRevenue, Unit>> listeners = new CopyOnWriteArrayList<>();

    private RevenueListeners() {
    }
}
