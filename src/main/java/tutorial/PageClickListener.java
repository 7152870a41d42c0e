package tutorial;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tools.prompter.activities.TutorialActivity;

/**
 * Mode 0 is the Next/Done button: it moves to the next page, and on the last page ends the
 * tutorial. Mode 1 is Skip: it ends the tutorial at once.
 */
public final class PageClickListener implements View.OnClickListener {
    public final TutorialActivity activity;
    public final int mode;

    public PageClickListener(TutorialActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0 && activity.getBinding() != null) {
            ViewPager pager = activity.getBinding().pager;
            PagerAdapter adapter = pager.getAdapter();
            int next = pager.getCurrentItem() + 1;
            if (adapter != null && next < adapter.getCount()) {
                pager.setCurrentItem(next, true);
                return;
            }
        }
        activity.completeTutorial();
    }
}
