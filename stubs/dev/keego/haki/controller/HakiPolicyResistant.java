// Stand-in for the haki ad library's click-policy guard: the view drops touches while another window covers it.
package dev.keego.haki.controller;

import android.view.View;

public final class HakiPolicyResistant {
    private HakiPolicyResistant() {
    }

    public static void applyTo(View view) {
        view.setFilterTouchesWhenObscured(true);
    }
}
