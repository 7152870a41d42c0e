/*
 * Pairs a BroadcastReceiver with its IntentFilter. The handler reads the dead flag to skip
 * delivery to a record.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;


public final class ReceiverRecord {
   public final IntentFilter filter;
   public boolean broadcasting;
   public final BroadcastReceiver receiver;
   public boolean dead;

   public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
      this.filter = filter;
      this.receiver = receiver;
   }

   @Override
   public final String toString() {
      // Produces, for example, "Receiver{<receiver> filter=<filter> DEAD}" for a dead record, and
      // omits the DEAD suffix otherwise.
      StringBuilder builder = new StringBuilder(128);
      builder.append("Receiver{");
      builder.append(this.receiver);
      builder.append(" filter=");
      builder.append(this.filter);
      if(this.dead) {
         builder.append(" DEAD");
      }

      builder.append("}");
      return builder.toString();
   }
}
