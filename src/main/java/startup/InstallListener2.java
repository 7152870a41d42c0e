package startup;

import listener.ResponseListener;

/**
 * Answer of the GCM registration request sent from the dashboard (kind 1): a response marks the
 * device as registered; a failure leaves it unregistered so the next launch tries again.
 */
public final class InstallListener2 implements ResponseListener {
    public final AppStartupChecker checker;
    public final int kind;

    public InstallListener2(AppStartupChecker checker, int kind) {
        this.checker = checker;
        this.kind = kind;
    }

    @Override
    public void onResponseObtained(int type, Object response) {
        System.out.println("EngineHandler.doGCMRequest response " + response);
        checker.gcmPreferences.setGCMRegister(Boolean.TRUE);
    }

    @Override
    public void onResponseFailed(int type, String error) {
        System.out.println("EngineHandler.doGCMRequest failed " + error);
        checker.gcmPreferences.setGCMRegister(Boolean.FALSE);
    }
}
