/*
 * Hilt entry point installed in the fragment component for PrompterBaseFragment. It declares no
 * methods.
 */
package app.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = PrompterBaseFragment.class)
@GeneratedEntryPoint
public interface FragmentEntryPoint {
}
