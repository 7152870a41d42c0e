/*
 * Gives every activity a context in the chosen language and a Hilt activity component built
 * lazily. attachBaseContext wraps the incoming context before the activity uses it. The first
 * request to componentManager or generatedComponent builds the component from the application's
 * singleton component. Later requests return that same cached object. The view-model factory is
 * routed through Hilt so injected view models can be created.
 */
package base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import di.ActivityComponentImpl;
import di.SingletonComponentImpl;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import locale.LanguageListLoader;

/**
 * Base of the app's activities: shows them in the chosen language, and plays the part of Hilt's
 * generated activity base (its component lets Hilt fragments and view models be created).
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Lock for the second check in createComponent, so two threads racing on first use build only
     * one component.
     */
    private final Object componentLock = new Object();
    /**
     * Volatile so the unlocked first check sees a fully built component published by another
     * thread.
     */
    private volatile ActivityComponentImpl component;
    /**
     * The manager delegates to createComponent, so this manager and generatedComponent below both
     * return the one cached component.
     */
    private final GeneratedComponentManager<Object> componentManager = this::createComponent;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapped context is handed to super, so the whole activity, resources included,
        // starts out in the chosen language.
        super.attachBaseContext(LanguageListLoader.wrap(newBase));
    }

    private Object createComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    // The application must implement GeneratedComponentManager, and its component
                    // must be a SingletonComponentImpl; otherwise these casts throw
                    // ClassCastException.
                    Object singleton = ((GeneratedComponentManager<?>) getApplication()).generatedComponent();
                    component = ((SingletonComponentImpl) singleton).activityComponent(this);
                }
            }
        }
        return component;
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The super factory is passed in as the fallback for view models that Hilt does not create
        // itself.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
