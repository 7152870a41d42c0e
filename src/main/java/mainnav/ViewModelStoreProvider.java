package mainnav;

import androidx.navigation.NavViewModelStoreProvider;

/** The NavViewModelStoreProvider. */
public interface ViewModelStoreProvider extends NavViewModelStoreProvider {
}
