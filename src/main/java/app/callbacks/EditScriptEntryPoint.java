/*
 * Empty Hilt entry point installed in the fragment component and tied to EditScripFragment; it
 * declares no methods.
 */
package app.callbacks;

import com.tools.prompter.fragments.EditScripFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = EditScripFragment.class)
@GeneratedEntryPoint
public interface EditScriptEntryPoint {}
