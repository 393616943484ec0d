/*
 * A ViewModelProvider.Factory that picks a factory for each request by class name. Classes whose
 * getName is in the set go to an InjectedViewModelFactory built from the component builder. All
 * other classes go to the fallback factory given at construction. Both create overloads apply this
 * rule.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import injection.ViewModelComponentBuilder;

import java.util.Set;

public final class FilteringViewModelFactory implements ViewModelProvider .Factory {

    public final Set classNames;
    public final InjectedViewModelFactory hiltFactory;
    public final ViewModelProvider .Factory fallbackFactory;

    public FilteringViewModelFactory(Set viewModelClasses, ViewModelProvider .Factory factory, ViewModelComponentBuilder delegate) {
        this.classNames = viewModelClasses;
        this.fallbackFactory = factory;
        this.hiltFactory = new InjectedViewModelFactory(delegate);
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras creationExtras) {
        String className = modelClass.getName();
        // The match uses the binary name, so a nested class must be listed as Outer$Inner, not
        // Outer.Inner, or it falls through to the fallback factory.
        if (this.classNames.contains(className)) {
            return this.hiltFactory.create(modelClass, creationExtras);
        }
        return this.fallbackFactory.create(modelClass, creationExtras);
    }

    @Override
    public ViewModel create(Class modelClass) {
        String className = modelClass.getName();
        if (this.classNames.contains(className)) {
            return this.hiltFactory.create(modelClass);
        }
        return this.fallbackFactory.create(modelClass);
    }
}
