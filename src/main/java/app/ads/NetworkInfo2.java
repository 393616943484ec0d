/*
 * Pairs the mediation network a request went through with the name of the network that answered,
 * compared by value.
 */
package app.ads;

import dev.keego.haki.ads.base.Network;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkInfo2 {
    public final Network requestMediation;
    public final String responseNetwork;

    /**
     * Takes responseNetwork first and requestMediation second, the reverse of the field and
     * toString order, so callers pass the string before the enum.
     */
    public NetworkInfo2(String responseNetwork, Network requestMediation) {
        this.requestMediation = requestMediation;
        this.responseNetwork = responseNetwork;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkInfo2)) {
            return false;
        }
        NetworkInfo2 networkInfo2 = (NetworkInfo2) obj;
        // Network is an enum, so reference comparison suffices; responseNetwork is compared with
        // null-safe equals.
        if (this.requestMediation != networkInfo2.requestMediation) {
            return false;
        }
        if (!Intrinsics.areEqual(this.responseNetwork, networkInfo2.responseNetwork)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Network network = this.requestMediation;
        int responseHash = 0;
        // Enum hashes are identity-based, so this hash stays stable within one run but not across
        // processes; null fields add 0.
        int hashCode = (network == null ? 0 : network.hashCode()) * 31;
        String responseNetwork = this.responseNetwork;
        if (responseNetwork != null) {
            responseHash = responseNetwork.hashCode();
        }
        return hashCode + responseHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NetworkInfo(requestMediation=");
        builder.append(this.requestMediation);
        builder.append(", responseNetwork=");
        return androidx.camera.core.impl.f.l(builder, this.responseNetwork, ')');
    }
}
