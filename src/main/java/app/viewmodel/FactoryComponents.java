/*
 * Pairs the set of view-model class names with the component builder, which ViewModelFactories
 * reads and passes to FilteringViewModelFactory.
 */
package app.viewmodel;

import collect.ClassKeySet;

import di.ViewModelComponentBuilderImpl;

import injection.ViewModelComponentBuilder;

import java.util.Set;

public final class FactoryComponents {

    /**
     * Compared against Class.getName values in FilteringViewModelFactory.
     */
    public final Set viewModelClassNames;
    public final ViewModelComponentBuilder viewModelDelegate;

    public FactoryComponents(ClassKeySet viewModelClassNames, ViewModelComponentBuilderImpl viewModelDelegate) {
        this.viewModelClassNames = viewModelClassNames;
        this.viewModelDelegate = viewModelDelegate;
    }
}
