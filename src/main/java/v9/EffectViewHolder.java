/*
 * Keeps an onboarding item's binding next to its view, passing the binding root, which must be a
 * ConstraintLayout, as the item view.
 */
package v9;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import d8.OnboardingEffectItemBinding;

public final class EffectViewHolder extends RecyclerView.ViewHolder {
    public final OnboardingEffectItemBinding binding;

    public EffectViewHolder(OnboardingEffectItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
