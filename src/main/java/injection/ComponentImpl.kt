package injection

import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewWithFragmentComponent

/** Hilt service / view-with-fragment component: the app injects nothing at these scopes. */
class ComponentImpl : ServiceComponent, ViewWithFragmentComponent
