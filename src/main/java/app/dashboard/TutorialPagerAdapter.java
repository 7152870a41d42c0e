package app.dashboard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import tutorial.TutorialPageFragment;

/**
 * Pager adapter of the tutorial: one fragment per page, kept by the fragment manager (the
 * batched detach/commit and the view-id check are AndroidX FragmentPagerAdapter's own).
 */
public final class TutorialPagerAdapter extends FragmentPagerAdapter {

   public TutorialPagerAdapter(FragmentManager fm) {
      super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
   }

   @Override
   public Fragment getItem(int position) {
      return TutorialPageFragment.newInstance(position);
   }

   @Override
   public int getCount() {
      return TutorialPageFragment.getPageCount();
   }
}
