/*
 * Empty Hilt entry-point interface installed in the fragment component and tied to
 * AIScripFragment. It declares no methods, so it exposes no bindings.
 */
package app.callbacks;

import com.tools.prompter.fragments.AIScripFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AIScripFragment.class)
@GeneratedEntryPoint
public interface AIScriptEntryPoint {
}
