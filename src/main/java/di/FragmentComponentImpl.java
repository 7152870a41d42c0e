/*
 * Per-fragment component created by FragmentCBuilder.build; it keeps the fragment and its activity
 * component. Its only method forwards the view-model factory request to the activity. As a result,
 * a fragment's Hilt view models come from the same key set and providers as its activity's.
 */
package di;

import dagger.hilt.internal.GeneratedComponent;
import androidx.fragment.app.Fragment;

import app.callbacks.AIScriptEntryPoint;
import app.callbacks.DashboardEntryPoint;
import app.callbacks.EditScriptEntryPoint;
import app.callbacks.VoiceScriptEntryPoint;
import app.dialogs.FragmentEntryPoint;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Component of one Hilt fragment: answers the fragments' entry points (none injects a field) and
 * hands out the activity's view-model factory.
 */
public final class FragmentComponentImpl implements GeneratedComponent, FragmentComponent, FragmentEntryPoint,
        AIScriptEntryPoint, DashboardEntryPoint, EditScriptEntryPoint, VoiceScriptEntryPoint,
        callbacks.TextScripFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint {
    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(ActivityComponentImpl activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Returns a fresh factory on every call, because the activity component builds a new one
        // per request.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
