/*
 * Adapts ProfileInstaller's two diagnostics callbacks: diagnostic events reach onDiagnostic with
 * their code and data dropped, and result events reach onResult with both passed through.
 */
package profile;

import androidx.profileinstaller.ProfileInstaller;

/** ProfileInstaller.DiagnosticsCallback with short result/diagnostic hooks. */
public interface ProfileInstallCallback extends ProfileInstaller.DiagnosticsCallback {
    void onDiagnostic();

    void onResult(int resultCode, Object data);

    @Override
    default void onDiagnosticReceived(int code, Object data) {
        onDiagnostic();
    }

    @Override
    default void onResultReceived(int code, Object data) {
        onResult(code, data);
    }
}
