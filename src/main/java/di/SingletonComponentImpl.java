package di;

import dagger.hilt.internal.GeneratedComponent;
import android.app.Activity;
import android.content.Context;

import com.app.teleprompter.application.MainApplication;

import app.core.MultiHandler;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * The application's singleton component (Hilt's SingletonC), written out as Hilt would generate it (no annotation
 * processor runs): it keeps the application context and the one script repository (the Room
 * database "script_db"), and builds the component of each Hilt activity.
 */
public class SingletonComponentImpl implements ApplicationComponent, GeneratedComponent,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final ApplicationContextModule applicationContextModule;
    private volatile MultiHandler scriptRepository;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    /** Hilt's multibound flag set: the app declares no value, so it is empty (the fix stays on). */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    public Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /** The singleton repository given to the script view models; built on first use. */
    public MultiHandler scriptRepository() {
        MultiHandler repository = scriptRepository;
        if (repository == null) {
            synchronized (this) {
                repository = scriptRepository;
                if (repository == null) {
                    repository = new MultiHandler(context());
                    scriptRepository = repository;
                }
            }
        }
        return repository;
    }

    public ActivityComponentImpl activityComponent(Activity activity) {
        return new ActivityComponentImpl(this, new ActivityRetainedComponentImpl(this));
    }

    @Override
    public void injectMainApplication(MainApplication application) {
        // MainApplication has no injected fields.
    }
}
