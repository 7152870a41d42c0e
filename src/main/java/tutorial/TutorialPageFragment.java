/*
 * Builds one tutorial page in code: newInstance stores the page index in the fragment arguments,
 * and onCreateView reads it back and stacks the logo, that page's title and its text in a centred
 * vertical LinearLayout. getPageCount is the size of TITLES, so indices 0 to getPageCount()-1 are
 * valid.
 */
package tutorial;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tools.prompter.R;

/** One page of the tutorial: the app logo, a title and a line of explanation. */
public final class TutorialPageFragment extends Fragment {
    private static final String ARG_POSITION = "position";
    /**
     * TITLES and TEXTS are read with the same index, so both must keep the same length.
     */
    static final String[] TITLES = {"Write your script", "Record with the prompter", "Save and share"};
    static final String[] TEXTS = {
            "Type, paste or dictate the text you want to read.",
            "The script scrolls over the camera preview while you record. Set the text size and speed.",
            "Your videos are kept with their scripts: play, trim and share them."};

    public static TutorialPageFragment newInstance(int position) {
        TutorialPageFragment fragment = new TutorialPageFragment();
        Bundle args = new Bundle();
        // Arguments are kept when the system recreates the fragment, so the index survives
        // recreation.
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    public static int getPageCount() {
        return TITLES.length;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments fall back to page 0; an index outside the arrays throws
        // ArrayIndexOutOfBoundsException when the title is set.
        int position = getArguments() != null ? getArguments().getInt(ARG_POSITION) : 0;
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        // 24 dp converted to pixels: at density 2.0 this is 48 px, and the title's bottom padding
        // is half of it.
        int padding = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        page.setPadding(padding, padding, padding, padding);

        ImageView image = new ImageView(inflater.getContext());
        image.setImageResource(R.drawable.logo);
        page.addView(image);

        TextView title = new TextView(inflater.getContext());
        title.setText(TITLES[position]);
        title.setTextSize(22);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, padding, 0, padding / 2);
        page.addView(title);

        TextView text = new TextView(inflater.getContext());
        text.setText(TEXTS[position]);
        text.setTextSize(16);
        text.setGravity(Gravity.CENTER);
        page.addView(text);
        return page;
    }
}
