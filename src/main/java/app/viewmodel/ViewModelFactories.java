/*
 * Builds the view-model factory for a fragment. It resolves the fragment's entry point, reads the
 * class-name set and the builder from the parent component, and wraps the given default factory.
 * Only listed classes then take the injected path.
 */
package app.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import entrypoint.EntryPointResolver;

import graph.FragmentComponentImpl;

public abstract class ViewModelFactories {

    public static FilteringViewModelFactory createFactory(Fragment fragment, ViewModelProvider .Factory factory) {

        ViewModelFactoryEntryPoint viewModelFactoryEntryPoint = (ViewModelFactoryEntryPoint) EntryPointResolver.resolve(ViewModelFactoryEntryPoint.class, fragment);
        // The entry point is cast to FragmentComponentImpl, so resolution must return that type or
        // a ClassCastException follows.
        FactoryComponents factoryComponents = ((FragmentComponentImpl) viewModelFactoryEntryPoint).parent.getFactoryComponents();
        fragment.getArguments();
        factory.getClass();
        return new FilteringViewModelFactory(factoryComponents.viewModelClassNames, factory, factoryComponents.viewModelDelegate);
    }
}
