package callbacks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.tools.prompter.fragments.TextScripFragment;

/**
 * Hilt entry point installed in the fragment component for TextScripFragment.
 */
@OriginatingElement(topLevelClass = TextScripFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TextScripFragmentInjector {}
