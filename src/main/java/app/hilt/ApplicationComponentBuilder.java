package app.hilt;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import di.SingletonComponentImpl;

/** The application's singleton component as the component supplier builds it. */
public final class ApplicationComponentBuilder extends SingletonComponentImpl {
    public ApplicationComponentBuilder(ApplicationContextModule applicationContextModule) {
        super(applicationContextModule);
    }
}
