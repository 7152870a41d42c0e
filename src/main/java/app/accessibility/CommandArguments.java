package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/** Arguments of an accessibility action (AccessibilityViewCommand.CommandArguments). */
public class CommandArguments extends AccessibilityViewCommand.CommandArguments {
}
