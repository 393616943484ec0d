package graph;

import androidx.fragment.app.Fragment;

import app.viewmodel.FactoryComponents;
import collect.ClassKeySet;
import components.FragmentComponentBuilder;
import di.ViewModelComponentBuilderImpl;

/**
 * The component of one activity: it builds the components of the activity's fragments and the
 * parts of its view-model factories.
 */
public final class ActivityComponentImpl implements FragmentComponentBuilder {
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    public FactoryComponents getFactoryComponents() {
        return new FactoryComponents(new ClassKeySet(), new ViewModelComponentBuilderImpl(singletonComponent));
    }

    @Override
    public Object buildFragmentComponent(Fragment fragment) {
        return new FragmentComponentImpl(this, fragment);
    }
}
