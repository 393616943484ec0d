// Stand-in for R8-merged helpers: Hilt's FragmentGetContextFix flag and the ParametersBuilder "param(key, double)" call.
package com.bumptech.glide;

import android.content.Context;

import com.applovin.mediation.MaxAd;

public final class e_2 {
    private e_2() {
    }

    /** Hilt keeps the Fragment.getContext() fix unless the app turns it off; this app does not. */
    public static boolean D(Context context) {
        return false;
    }

    public static void Q(a4.b_2 params, String key, MaxAd ad) {
        params.a.putDouble(key, ad.getRevenue());
    }
}
