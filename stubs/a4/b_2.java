// Stand-in for Firebase Analytics KTX ParametersBuilder: collects event parameters into a Bundle.
package a4;

import android.os.Bundle;

public final class b_2 {
    public final Bundle a = new Bundle();

    public final void a(String key, String value) {
        a.putString(key, value);
    }
}
