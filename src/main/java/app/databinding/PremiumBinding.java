/*
 * Binds the root of premium.xml and its fifteen named children. inflate always inflates without
 * attaching, adds the root to parent when asked and passes it to bind. bind looks up each child by
 * id in a fixed order. It either builds the binding from all of them or throws, naming the first
 * one it did not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.keego.voicechanger.voiceeffects.soundeffects.R;

/**
 * View binding of layout/premium.xml.
 */
public final class PremiumBinding implements ViewBinding {
    /**
     * The layout's root; getRoot exposes it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnContinue;
    /**
     * The monthly and yearly rows each have a check mark and a discount label; the lifetime row
     * has neither, only its icon, container and price.
     */
    @NonNull
    public final ImageView checkMonthly;
    @NonNull
    public final ImageView checkYearly;
    @NonNull
    public final TextView discountMonthly;
    @NonNull
    public final TextView discountYearly;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivLifetime;
    @NonNull
    public final ImageView ivMonthly;
    @NonNull
    public final ImageView ivYearly;
    @NonNull
    public final LinearLayout layoutLifetime;
    @NonNull
    public final LinearLayout layoutMonthly;
    @NonNull
    public final LinearLayout layoutYearly;
    /**
     * The three price labels, one per plan row.
     */
    @NonNull
    public final TextView priceLifetime;
    @NonNull
    public final TextView priceMonthly;
    @NonNull
    public final TextView priceYearly;

    /**
     * Private: bind is the only caller, and it calls it only once every view was found, so no
     * field is ever null.
     */
    private PremiumBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
            @NonNull ImageView checkMonthly, @NonNull ImageView checkYearly,
            @NonNull TextView discountMonthly, @NonNull TextView discountYearly,
            @NonNull ImageView ivClose, @NonNull ImageView ivLifetime, @NonNull ImageView ivMonthly,
            @NonNull ImageView ivYearly, @NonNull LinearLayout layoutLifetime,
            @NonNull LinearLayout layoutMonthly, @NonNull LinearLayout layoutYearly,
            @NonNull TextView priceLifetime, @NonNull TextView priceMonthly,
            @NonNull TextView priceYearly) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.checkMonthly = checkMonthly;
        this.checkYearly = checkYearly;
        this.discountMonthly = discountMonthly;
        this.discountYearly = discountYearly;
        this.ivClose = ivClose;
        this.ivLifetime = ivLifetime;
        this.ivMonthly = ivMonthly;
        this.ivYearly = ivYearly;
        this.layoutLifetime = layoutLifetime;
        this.layoutMonthly = layoutMonthly;
        this.layoutYearly = layoutYearly;
        this.priceLifetime = priceLifetime;
        this.priceMonthly = priceMonthly;
        this.priceYearly = priceYearly;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params from the XML are not resolved against
     * any container.
     */
    @NonNull
    public static PremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is always false here, so the inflater returns the layout root rather than
        // parent. When true is asked for, the root is added afterwards, and parent must then be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PremiumBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id that failed.
        int id;
        // Each missing view breaks out of this labeled block. The code after the block is reached
        // only by such a break, since the full path returns inside it.
        missingId: {
            // Lookups run in field order, so if both btn_continue and price_yearly are missing,
            // btn_continue is the one reported.
            id = R.id.btn_continue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }
            id = R.id.check_monthly;
            ImageView checkMonthly = ViewBindings.findChildViewById(rootView, id);
            if (checkMonthly == null) {
                break missingId;
            }
            id = R.id.check_yearly;
            ImageView checkYearly = ViewBindings.findChildViewById(rootView, id);
            if (checkYearly == null) {
                break missingId;
            }
            id = R.id.discount_monthly;
            TextView discountMonthly = ViewBindings.findChildViewById(rootView, id);
            if (discountMonthly == null) {
                break missingId;
            }
            id = R.id.discount_yearly;
            TextView discountYearly = ViewBindings.findChildViewById(rootView, id);
            if (discountYearly == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_lifetime;
            ImageView ivLifetime = ViewBindings.findChildViewById(rootView, id);
            if (ivLifetime == null) {
                break missingId;
            }
            id = R.id.iv_monthly;
            ImageView ivMonthly = ViewBindings.findChildViewById(rootView, id);
            if (ivMonthly == null) {
                break missingId;
            }
            id = R.id.iv_yearly;
            ImageView ivYearly = ViewBindings.findChildViewById(rootView, id);
            if (ivYearly == null) {
                break missingId;
            }
            id = R.id.layout_lifetime;
            LinearLayout layoutLifetime = ViewBindings.findChildViewById(rootView, id);
            if (layoutLifetime == null) {
                break missingId;
            }
            id = R.id.layout_monthly;
            LinearLayout layoutMonthly = ViewBindings.findChildViewById(rootView, id);
            if (layoutMonthly == null) {
                break missingId;
            }
            id = R.id.layout_yearly;
            LinearLayout layoutYearly = ViewBindings.findChildViewById(rootView, id);
            if (layoutYearly == null) {
                break missingId;
            }
            id = R.id.price_lifetime;
            TextView priceLifetime = ViewBindings.findChildViewById(rootView, id);
            if (priceLifetime == null) {
                break missingId;
            }
            id = R.id.price_monthly;
            TextView priceMonthly = ViewBindings.findChildViewById(rootView, id);
            if (priceMonthly == null) {
                break missingId;
            }
            id = R.id.price_yearly;
            TextView priceYearly = ViewBindings.findChildViewById(rootView, id);
            if (priceYearly == null) {
                break missingId;
            }
            // The cast assumes the view passed to bind is the LinearLayout root of premium.xml; a
            // root of another type throws ClassCastException.
            return new PremiumBinding((LinearLayout) rootView, btnContinue, checkMonthly, checkYearly,
                    discountMonthly, discountYearly, ivClose, ivLifetime, ivMonthly, ivYearly,
                    layoutLifetime, layoutMonthly, layoutYearly, priceLifetime, priceMonthly,
                    priceYearly);
        }
        // getResourceName gives the full name in package:type/entry form, ending in id/ and the
        // missing entry, such as id/price_monthly.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown with that name, so the failure points at the view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
