/*
 * A subclass names its binding, view model and main view model types. typeArgument resolves those
 * against the class hierarchy. onCreateView inflates the binding from the first, and getViewModel
 * builds a ViewModelLazy from the second and keeps it. The binding field is assigned only in
 * onCreateView.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import app.fragments.OwnerCreationExtras;
import app.fragments.OwnerFactoryProvider;
import app.fragments.ViewModelStoreSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;

/**
 * Base of the app's screens. The binding class VB and the view model class VM are read from the
 * type arguments a subclass gives: the binding is inflated in onCreateView, and the view model is
 * created on first use through this fragment's default factory and store.
 */
public abstract class BaseVoiceFragment<VB extends ViewBinding, VM extends BaseViewModel, MVM extends BaseMainViewModel> extends Fragment {
    public VB binding;
    private ViewModelLazy<VM> viewModelLazy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) without
            // attaching, because the fragment manager adds the returned root to the container
            // itself.
            binding = (VB) typeArgument(0).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so that the failure inside inflate itself is
            // reported.
            throw new IllegalStateException(e.getCause());
        }
        return binding.getRoot();
    }

    public VM getViewModel() {
        // Built once per fragment; later calls get the view model the lazy already holds.
        if (viewModelLazy == null) {
            Lazy<ViewModelStoreOwner> owner = LazyKt.lazyOf((ViewModelStoreOwner) this);
            viewModelLazy = new ViewModelLazy<>(JvmClassMappingKt.getKotlinClass((Class<VM>) typeArgument(1)),
                    new ViewModelStoreSupplier(owner, 0), new OwnerFactoryProvider(this, owner), new OwnerCreationExtras(owner));
        }
        return viewModelLazy.getValue();
    }

    public VM viewModel() {
        return getViewModel();
    }

    /**
     * Resolves parameter index of BaseVoiceFragment (0 binding, 1 view model, 2 main view model)
     * by recording what each superclass's type variables stand for. For S extends Mid<FooBinding>
     * and Mid<B> extends BaseVoiceFragment<B, …>, Mid's B maps to FooBinding, and then VB maps
     * through B to FooBinding as well.
     */
    private Class<?> typeArgument(int index) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> type = getClass();
        while (type != BaseVoiceFragment.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) superType;
                type = (Class<?>) parameterized.getRawType();
                TypeVariable<?>[] variables = type.getTypeParameters();
                Type[] arguments = parameterized.getActualTypeArguments();
                for (int i = 0; i < variables.length; i++) {
                    Type argument = arguments[i];
                    // An argument that is a subclass's type variable is replaced by what that
                    // variable was already bound to.
                    bound.put(variables[i], bound.containsKey(argument) ? bound.get(argument) : argument);
                }
            } else {
                // A non-generic superclass moves the walk one step up.
                type = (Class<?>) superType;
            }
        }
        Type argument = bound.get(BaseVoiceFragment.class.getTypeParameters()[index]);
        if (argument instanceof ParameterizedType) {
            // A generic argument such as List<X> reduces to its raw class.
            argument = ((ParameterizedType) argument).getRawType();
        }
        if (argument instanceof Class) {
            return (Class<?>) argument;
        }
        throw new IllegalStateException(getClass().getName() + " must name type argument " + index + " of BaseVoiceFragment");
    }
}
