package app.dashboard;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import pager.BasePagerAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pager adapter that batches fragment detaches into one transaction and runs it in
 * commitTransaction.
 */
public final class CompatFragmentStatePagerAdapter extends BasePagerAdapter {
   public FragmentTransaction currentTransaction = null;
   public Fragment currentFragment = null;
   public final FragmentManager fragmentManager;
   public final int offscreenLimit;
   public final int limit;
   public boolean executingTransaction;

   public CompatFragmentStatePagerAdapter(FragmentManager fm) {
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
         this.currentTransaction = this.fragmentManager.beginTransaction();
      }

      this.currentTransaction.detach(fragment);
      // Clears currentFragment so it never points at a detached fragment.
      if (fragment.equals(this.currentFragment)) {
         this.currentFragment = null;
      }

   }

   // Runs the pending transaction right away, unless a run is already in progress.
   @Override
   public final void commitTransaction() {
      FragmentTransaction transaction = this.currentTransaction;
      if (transaction != null) {
         // In both cases the pending transaction is cleared below, so a call made during a run
         // drops it without running it.
         if (!executingTransaction) {
            try {
               executingTransaction = true;
               // Throws IllegalStateException if the transaction is already being added to the
               // back stack.
               transaction.commitNowAllowingStateLoss();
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
