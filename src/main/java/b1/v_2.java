package b1;

import androidx.navigation.NavViewModelStoreProvider;

/** The NavViewModelStoreProvider under its shrunk name. */
public interface v_2 extends NavViewModelStoreProvider {
}
