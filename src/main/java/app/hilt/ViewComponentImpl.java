package app.hilt;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ViewComponent;

/** Component of a Hilt view; the app binds nothing in it. */
public final class ViewComponentImpl implements GeneratedComponent, ViewComponent {
}
