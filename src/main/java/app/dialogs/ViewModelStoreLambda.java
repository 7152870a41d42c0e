/*
 * Supplies ViewModel lookups from a lazily resolved owner. Mode 0 returns the owner's
 * ViewModelStore. Every other mode returns the creation extras for building ViewModels.
 */
package app.dialogs;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final int mode;
    public final Lazy lazy;

    public ViewModelStoreLambda(Lazy lazy, int mode) {
        // The arity is 0 because invoke takes no arguments. The Lazy is read on each call, not at
        // construction.
        super(0);
        this.mode = mode;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // The lazy value must be a ViewModelStoreOwner, or the cast throws
                // ClassCastException.
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();

            default:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                // An owner without a default factory falls back to CreationExtras.Empty instead of
                // returning null.
                HasDefaultViewModelProviderFactory extended = owner instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) owner : null;
                return extended != null ? extended.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
}
