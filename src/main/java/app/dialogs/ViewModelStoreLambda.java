package app.dialogs;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import functions.StoreProvider;
import runtime.ArityLambda;
import viewmodel.EmptyExtras;

/**
 * Takes no arguments. The lazy value is read on every call.
 */
public final class ViewModelStoreLambda extends ArityLambda implements StoreProvider {
    public final int mode;
    public final Lazy lazy;

    public ViewModelStoreLambda(Lazy lazy, int mode) {
        super(0);
        this.mode = mode;
        this.lazy = lazy;
    }

    @Override
    public final Object provide() {
        switch (mode) {
            case 0:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();

            // Falls back to EmptyExtras when the owner has no default factory.
            default:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory extended = owner instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) owner : null;
                return extended != null ? extended.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
        }
    }
}
