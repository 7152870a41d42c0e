package di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;

/** Component that outlives configuration changes of an activity; the app binds nothing in it. */
public final class ActivityRetainedComponentImpl implements GeneratedComponent, ActivityRetainedComponent {
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
