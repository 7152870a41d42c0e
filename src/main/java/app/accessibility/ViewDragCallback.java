package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * An accessibility action performed on a view (AccessibilityViewCommand): perform(View,
 * CommandArguments) is called when the action runs.
 */
public interface ViewDragCallback extends AccessibilityViewCommand {
}
