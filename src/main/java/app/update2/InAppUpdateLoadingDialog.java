/*
 * A dialog that cannot be cancelled, shows a feature text and a version text, and asks the user to
 * update now or later. onCreate inflates the layout, checks each required child view, stores the
 * binding, and logs a view event to Firebase Analytics and through a background log coroutine.
 * onAttachedToWindow runs once show has created the content: it fills in the texts and wires both
 * buttons through UpdateDialogClickListener. Pressing either button dismisses the dialog, and the
 * DialogDismissListener installed here then passes updateRequested to onResult, so the caller
 * learns the user's choice.
 */
package app.update2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import callbacks.UpdateResultCallback;

import com.keego.voicechanger.voiceeffects.soundeffects.R;

import app.collect.AppContextProvider;

import databinding.DialogInAppUpdateBinding;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function1;

import app.coroutines.ScopeLauncher;

import kotlinx.coroutines.CoroutineScopeKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final  class InAppUpdateLoadingDialog extends Dialog {

   /**
    * Shown in tvFeature; the constructor rejects null.
    */
   public final String feature;

   public final String version;

    /**
     * Null until onCreate finishes; if onAttachedToWindow ran earlier, it would throw an
     * uninitialized-property exception.
     */
    public DialogInAppUpdateBinding binding;

    /**
     * Invoked by the dismiss listener with the updateRequested flag as its argument.
     */
    public final Function1 onResult;

    /**
     * Set to true only by the update button, just before it dismisses; the later button leaves it
     * false, so onResult then receives false.
     */
    public boolean updateRequested;

    public InAppUpdateLoadingDialog(String featureTag, String version2, ComponentActivity componentActivity, UpdateResultCallback callback) {
        // The activity supplies the context, and the dialog uses the loading-ad dialog style from
        // resources.
        super(componentActivity, R.style.Haki_Dialog_LoadingAd);
        Intrinsics.checkNotNullParameter(featureTag, "feature");
        Intrinsics.checkNotNullParameter(version2, "version");
        Intrinsics.checkNotNullParameter(componentActivity, "activity");

        this.feature = featureTag;
        this.version = version2;
        this.onResult = callback;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (window != null) {
            // Full width with height fitted to the content; this is skipped when there is no
            // window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Id 0 selects the DialogDismissListener branch that reports updateRequested to onResult.
        setOnDismissListener(new DialogDismissListener(this, 0));
        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // two buttons or a direct dismiss call.
        setCancelable(false);

        DialogInAppUpdateBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            currentBinding.tvFeature.setText(this.feature);
            binding.tvVersion.setText(this.version);
            // Id 0 logs a click event, sets updateRequested and dismisses; id 1 only dismisses.
            binding.btnSubmit.setOnClickListener(new UpdateDialogClickListener(this, 0));
            binding.btnLater.setOnClickListener(new UpdateDialogClickListener(this, 1));
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Inflated with no parent, so the root's size comes from the window layout set in
        // onAttachedToWindow.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_in_app_update, null, false);
        // resourceId is updated before each lookup, so when a view is missing it holds that view's
        // id for the exception below. For example, if btnSubmit is absent, the chain stops with
        // resourceId equal to R.id.btnSubmit.
        int resourceId = R.id.btnLater;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, resourceId);
        if (appCompatButton != null) {
            resourceId = R.id.btnSubmit;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, resourceId);
            if (appCompatButton2 != null) {
                resourceId = R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, resourceId);
                if (imageView != null) {
                    resourceId = R.id.img;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, resourceId);
                    if (imageView2 != null) {
                        resourceId = R.id.title;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, resourceId);
                        if (appCompatTextView != null) {
                            resourceId = R.id.tvFeature;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, resourceId);
                            if (appCompatTextView2 != null) {
                                resourceId = R.id.tv_version;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, resourceId);
                                if (appCompatTextView3 != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    // Only the root, both buttons and the two text views are kept.
                                    // image, img and title must be present but are not stored.
                                    binding = new DialogInAppUpdateBinding(constraintLayout, appCompatButton, appCompatButton2, appCompatTextView2, appCompatTextView3);
                                    setContentView(constraintLayout);

                                    // The view event goes to Analytics and also to the log
                                    // coroutine, which is launched on a new scope using the IO
                                    // dispatcher.
                                    FirebaseAnalytics.getInstance(AppContextProvider.getContext()).logEvent("hk_app_update_view", null);
                                    ScopeLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new EventLogContinuation("hk_app_update_view", null, null));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; getResourceName puts that view's resource
        // entry name into the message.
        String resourceName = inflate.getResources().getResourceName(resourceId);
        String concat = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(concat);
    }
}
