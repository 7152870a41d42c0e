/*
 * Empty Hilt entry-point interface for VoiceScriptFragment, installed in the fragment component.
 * With no methods, it exposes no bindings.
 */
package app.callbacks;

import com.tools.prompter.fragments.VoiceScriptFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = VoiceScriptFragment.class)
@GeneratedEntryPoint
public interface VoiceScriptEntryPoint {
}
