/*
 * Base activity for screens that build their own content view and can show a permission prompt.
 * Its final onCreate calls the three abstract hooks in a fixed order, so subclasses do their setup
 * there rather than in onCreate. showPermissionDialog hands each button's press to a
 * PermissionDecisionListener through DialogButtonListener. reportEvent sends a combined event name
 * to analytics.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tools.prompter.R;

import analytics.AdLog;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialogActivity extends base.BaseActivity {

    public abstract void setupViews();

    public abstract View createContentView();

    public abstract void setupListeners();

    /**
     * The dialog is not cancelable and is not cancelled by touching outside it, so it closes only
     * through Grant (mode 0, which calls onGrant) or Deny (mode 1, which calls onDeny). The
     * checkNotNullExpressionValue call throws if create() returns null.
     */
    public final void showPermissionDialog(String message, PermissionDecisionListener listener) {

        MaterialAlertDialogBuilder b =
                new MaterialAlertDialogBuilder(this, R.style.MyCustomMaterialAlertDialogTheme);
        b.setIcon(R.mipmap.ic_launcher);
        b.setMessage(message);
        b.setCancelable(false);
        b.setPositiveButton("Grant", new DialogButtonListener(listener, 0));
        b.setNegativeButton("Deny", new DialogButtonListener(listener, 1));

        Dialog create = b.create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        create.setCanceledOnTouchOutside(false);
        create.show();
    }

    /** Logs a page event: the page name followed by how it was reached (e.g. RECORD_PAGE_DEFAULT). */
    public final void reportEvent(String eventName, String navigate) {
        AdLog.logEvent(this, eventName + navigate);
    }

    /**
     * This method is final, so subclasses cannot change the order. setupViews runs before any
     * content view exists, createContentView supplies the view to install, and setupListeners runs
     * only after that view is set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        setContentView(createContentView());
        setupListeners();
    }

}
