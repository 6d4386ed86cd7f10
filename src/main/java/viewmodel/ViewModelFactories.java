package viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The view-model factories of Hilt activities and fragments.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    /**
     * Wraps a fragment's default factory so Hilt view models are built by the component.
     */
    public static ViewModelProvider.Factory forFragment(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }

    /**
     * The keys of the Hilt view models plus the builder of their component.
     */
    public static final class FactorySource {
        public final DefaultViewModelFactories.InternalFactoryFactory factory;

        public FactorySource(Set<?> keys, ViewModelComponentBuilder builder) {
            Map<Class<?>, Boolean> keyMap = new HashMap<>();
            for (Object key : keys) {
                keyMap.put((Class<?>) key, Boolean.TRUE);
            }
            this.factory = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, builder);
        }
    }

    /**
     * Activity component entry point for the factory source.
     */
    public interface ActivityEntry extends DefaultViewModelFactories.ActivityEntryPoint, ActivityComponent {
        FactorySource getHiltViewModelFactory();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return getHiltViewModelFactory().factory;
        }
    }

    /**
     * Fragment component entry point for the factory source.
     */
    public interface FragmentEntry extends DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent {
        FactorySource getHiltViewModelFactory();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return getHiltViewModelFactory().factory;
        }
    }
}
