package app.callbacks;

import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tools.prompter.fragments.DashboardFragment;

import app.dialogs.PrompterBaseFragment;

import D4.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final DashboardFragment fragment;

    public PopupDismissListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Restores full window opacity when the popup closes. requireActivity throws if the fragment
     * has no activity.
     */
    @Override
    public final void onDismiss() {
        Fragment host = (Fragment) fragment;
        Intrinsics.f(host, "this$0");
        FragmentActivity hostActivity = host.requireActivity();
        Intrinsics.e(hostActivity, "requireActivity(...)");
        PrompterBaseFragment.setWindowAlpha(hostActivity, 1.0F);
    }
}
