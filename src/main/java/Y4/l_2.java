package Y4;

import android.app.Activity;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.tools.prompter.R;

/** The main screen's NavController under its shrunk name: d finds it, i navigates. */
public final class l_2 {
    public final NavController controller;

    public l_2(NavController controller) {
        this.controller = controller;
    }

    /** The controller of the activity's main nav host. */
    public static l_2 d(Activity activity) {
        return new l_2(Navigation.findNavController(activity, R.id.main_nav_host_fragment));
    }

    /** Navigates to the destination or action id with args. */
    public void i(int id, Bundle args) {
        controller.navigate(id, args);
    }
}
