/*
 * Turns a view model class into an instance by asking the component builder. The form that takes
 * creation extras ignores them and goes down the same path, so creation depends only on the class.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import injection.ViewModelComponentBuilder;

/**
 * Creates the view models whose dependencies are supplied by the component builder.
 */
public final class InjectedViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelComponentBuilder viewModelComponentBuilder;

    public InjectedViewModelFactory(ViewModelComponentBuilder viewModelComponentBuilder) {
        this.viewModelComponentBuilder = viewModelComponentBuilder;
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return create(modelClass);
    }

    @Override
    public ViewModel create(Class modelClass) {
        // The builder returns null for a class it cannot supply; that case fails here with the
        // class name rather than handing null to the provider.
        ViewModel viewModel = viewModelComponentBuilder.build(modelClass);
        if (viewModel == null) {
            throw new IllegalStateException("Expected the injected class '" + modelClass.getName()
                    + "' to be available from the view model component, but none was found.");
        }
        return viewModel;
    }
}
