/*
 * Identifies a remote caller by package name, pid and uid, with an equality test that drops pid
 * when either side's pid is negative.
 */
package app.audio;

import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

public class RemoteUserInfo {

  public final String packageName;
  public final int pid;
  public final int uid;

  public RemoteUserInfo(String packageName, int pid, int uid) {
    this.packageName = packageName;
    this.pid = pid;
    this.uid = uid;
  }

  @Override
  public final int hashCode() {
    // pid is left out of the hash because equals may ignore it, so equal objects always hash
    // alike.
    return ObjectsCompat.hash(new Object[] {this.packageName, this.uid});
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof RemoteUserInfo)) {
      return false;
    }
    RemoteUserInfo otherUserInfo = (RemoteUserInfo) obj;
    // (pkg, -1, 10) equals (pkg, 42, 10), while (pkg, 7, 10) and (pkg, 42, 10) differ.
    if (this.pid >= 0 && otherUserInfo.pid >= 0) {
      return TextUtils.equals(this.packageName, otherUserInfo.packageName)
          && this.pid == otherUserInfo.pid && this.uid == otherUserInfo.uid;
    } else {
      // A negative pid is unknown, so the pid is left out of the comparison.
      return TextUtils.equals(this.packageName, otherUserInfo.packageName)
          && this.uid == otherUserInfo.uid;
    }
  }
}
