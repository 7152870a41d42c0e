package app.dashboard;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.c0_2;

import pager.BasePagerAdapter;

import runtime.Intrinsics;

/**
 * Pager adapter that batches fragment detaches into one transaction and runs it in
 * commitTransaction.
 */
public final class CompatFragmentStatePagerAdapter extends BasePagerAdapter {
   public androidx.fragment.app.a_2 currentTransaction = null;
   public Fragment currentFragment = null;
   public final c0_2 fragmentManager;
   public final int offscreenLimit;
   public final int limit;
   public boolean executingTransaction;

   public CompatFragmentStatePagerAdapter(c0_2 fm) {
      super();
      Intrinsics.checkNotNull(fm);
      this.fragmentManager = fm;
      this.offscreenLimit = 3;
      this.limit = 3;
   }

   @Override
   public final void detachFragment(Fragment fragment) {
      // The transaction is opened lazily and shared by every detach until commitTransaction runs
      // it.
      if (this.currentTransaction == null) {
         this.currentTransaction = new androidx.fragment.app.a_2(this.fragmentManager);
      }

      this.currentTransaction.f(fragment);
      // Clears currentFragment so it never points at a detached fragment.
      if (fragment.equals(this.currentFragment)) {
         this.currentFragment = null;
      }

   }

   // Runs the pending transaction right away, unless a run is already in progress.
   @Override
   public final void commitTransaction() {
      androidx.fragment.app.a_2 transaction = this.currentTransaction;
      if (transaction != null) {
         // In both cases the pending transaction is cleared below, so a call made during a run
         // drops it without running it.
         if (!executingTransaction) {
            try {
               executingTransaction = true;
               if (!((transaction).g)) {
                  (transaction).h = false;
                  ((transaction).q).y((transaction), true);
               } else {
                  throw new IllegalStateException("This transaction is already being added to the back stack");
               }
            } finally {
               // The flag is reset even when the run throws, so later commits are not blocked.
               this.executingTransaction = false;
            }
         }

         this.currentTransaction = null;
      }

   }

   @Override
   public final void startUpdate(ViewGroup container) {
      // -1 is View.NO_ID; the pager container must have an id.
      if (container.getId() == -1) {
         throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
      }
   }
}
