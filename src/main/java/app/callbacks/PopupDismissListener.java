/*
 * Runs when a dashboard popup menu closes and sets the host activity's window alpha back to fully
 * opaque, 1.0.
 */
package app.callbacks;

import androidx.appcompat.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tools.prompter.fragments.DashboardFragment;

import app.dialogs.PrompterBaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupMenu.OnDismissListener {
    public final DashboardFragment fragment;

    public PopupDismissListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(PopupMenu menu) {
        Fragment host = (Fragment) fragment;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the menu closes.
        FragmentActivity hostActivity = host.requireActivity();
        Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
        PrompterBaseFragment.setWindowAlpha(hostActivity, 1.0F);
    }
}
