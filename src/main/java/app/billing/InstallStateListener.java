/*
 * Listens to in-app update install progress, logging each status and unregistering a listener from
 * the update manager once the download has finished.
 */
package app.billing;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.io.PrintStream;

import app.ads.ComponentHolder;

public final class InstallStateListener implements InstallStateUpdatedListener {
    /**
     * Holds the AppUpdateManager in first and the registered listener in second; if either is
     * null, nothing is unregistered.
     */
    public final ComponentHolder owner;

    public InstallStateListener(ComponentHolder componentHolder) {
        this.owner = componentHolder;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        PrintStream printStream = System.out;
        printStream.println("InAppUpdateManager.onStateUpdate " + installState.installStatus());
        // Status 11 is InstallStatus.DOWNLOADED; other statuses are only logged. The listener
        // removed is the one stored in second, which need not be this object.
        if (installState.installStatus() == 11) {
            ComponentHolder componentHolder = this.owner;
            AppUpdateManager appUpdateManager = (AppUpdateManager) componentHolder.first;
            if (appUpdateManager != null) {
                InstallStateListener installStateListener = (InstallStateListener) componentHolder.second;
                if (installStateListener != null) {
                    appUpdateManager.unregisterListener(installStateListener);
                }
            }
        }
        printStream.println("InAppUpdateManager.onStateUpdate InstallStatus.DOWNLOADED");
    }
}
