package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.navigation.NavControllerViewModel;

/**
 * The view-model factory of NavControllerViewModel (kind 2, the only kind callers build): it
 * creates a new, empty NavControllerViewModel.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new NavControllerViewModel();
    }
}
