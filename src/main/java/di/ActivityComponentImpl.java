/*
 * Builds the activity-level Hilt graph by hand. The activity component gives fragments a
 * FragmentCBuilder and exposes a view-model factory built from viewModelKeys and a
 * ViewModelCBuilder. Each view model gets its own ViewModelCImpl, whose provider map creates
 * ScriptViewModel with the singleton repository, so all script view models share one MultiHandler.
 * The retained component is stored but nothing here reads it.
 */
package di;

import dagger.hilt.internal.GeneratedComponent;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.tools.prompter.viewmodels.ScriptViewModel;

import java.util.HashMap;
import java.util.Map;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Component of one Hilt activity, with its fragment and view-model components, written out as
 * Hilt would generate them: fragments get a component that answers their entry points, and the
 * default view-model factories create the app's Hilt view models (ScriptViewModel, given the
 * singleton script repository).
 */
public final class ActivityComponentImpl implements GeneratedComponent, ActivityComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint {
    /**
     * Passed on to every view-model builder created here; the script repository is obtained from
     * it lazily.
     */
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl retainedComponent;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    /** The classes of the app's @HiltViewModel view models. */
    Map<Class<?>, Boolean> viewModelKeys() {
        // Each key here needs a matching provider in ViewModelCImpl.getHiltViewModelMap, so adding
        // a view model means editing both places.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        keys.put(ScriptViewModel.class, Boolean.TRUE);
        return keys;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call creates a new factory and a new builder; nothing is cached between calls.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                viewModelKeys(), new ViewModelCBuilder(singletonComponent));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Creates a new builder per fragment. It holds this activity component, so the fragment
        // reuses the activity's view-model factory.
        return new FragmentCBuilder(this);
    }

    static final class FragmentCBuilder implements FragmentComponentBuilder {
        final ActivityComponentImpl activityComponent;
        Fragment fragment;

        FragmentCBuilder(ActivityComponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            // fragment() must be called before build; otherwise an IllegalStateException naming
            // the Fragment class is thrown.
            if (fragment == null) {
                throw new IllegalStateException(Fragment.class.getCanonicalName() + " must be set");
            }
            return new FragmentComponentImpl(activityComponent, fragment);
        }
    }

    static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        final SingletonComponentImpl singletonComponent;
        /**
         * Stored but never read by build, so the view models created here receive no
         * SavedStateHandle.
         */
        SavedStateHandle savedStateHandle;

        ViewModelCBuilder(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // The lifecycle is ignored; nothing here registers for view-model clearing.
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Builds a new component per view model; it holds only the singleton component.
            return new ViewModelCImpl(singletonComponent);
        }
    }

    static final class ViewModelCImpl implements GeneratedComponent, ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        final SingletonComponentImpl singletonComponent;

        ViewModelCImpl(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            Map<Class<?>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
            // Each time the provider is invoked it creates a new ScriptViewModel.
            // scriptRepository() returns the same instance after its first call, so every view
            // model shares one repository.
            map.put(ScriptViewModel.class, () -> new ScriptViewModel(singletonComponent.scriptRepository()));
            return map;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // No assisted-inject view models exist, so the assisted map is empty.
            return new HashMap<>();
        }
    }
}
