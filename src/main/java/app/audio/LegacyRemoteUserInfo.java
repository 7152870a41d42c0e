/*
 * Passes the package name, pid and uid unchanged to RemoteUserInfo and adds nothing else.
 */
package app.audio;

public final class LegacyRemoteUserInfo extends RemoteUserInfo {

  public LegacyRemoteUserInfo(String packageName, int pid, int uid) {
    super(packageName, pid, uid);
  }
}
