package mainnav;

import android.app.Activity;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.tools.prompter.R;

/** The main screen's NavController: of finds it, navigate navigates. */
public final class MainNavController {
    public final NavController controller;

    public MainNavController(NavController controller) {
        this.controller = controller;
    }

    /** The controller of the activity's main nav host. */
    public static MainNavController of(Activity activity) {
        return new MainNavController(Navigation.findNavController(activity, R.id.main_nav_host_fragment));
    }

    /** Navigates to the destination or action id with args. */
    public void navigate(int id, Bundle args) {
        controller.navigate(id, args);
    }
}
