package tutorial;

import androidx.viewpager.widget.ViewPager;

import com.tools.prompter.activities.TutorialActivity;

/** Keeps the tutorial's button text and indicators in step with the page shown. */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final TutorialActivity activity;

    public PageChangeListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.updatePage(position);
    }
}
