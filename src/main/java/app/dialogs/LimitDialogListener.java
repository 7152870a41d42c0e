package app.dialogs;

/**
 * Buttons of the usage-limit dialog (PrompterBaseFragment.showLimitDialog): get premium, the
 * alternative share action, and close.
 */
public interface LimitDialogListener {

    void onGetPremiumClicked();

    void onShareClicked();

    void onCancel();
}
