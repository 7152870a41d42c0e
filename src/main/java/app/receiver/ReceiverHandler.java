/*
 * Handles looper messages in one of two modes fixed by the constructor. In mode 0 it drains a
 * BroadcastDispatcher's pending queue. Under the dispatcher's lock it copies and clears the
 * batches, then outside the lock hands each batch's intent to every live receiver record. It
 * repeats until the queue is empty. In mode 1 it forwards dialog button messages to their listener
 * or dismisses the dialog.
 */
package app.receiver;

import broadcast.PendingReceiverBatch;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class ReceiverHandler extends Handler {
   // 0 delivers pending broadcasts of a BroadcastDispatcher, 1 handles dialog button messages
   public final int mode;
   // BroadcastDispatcher in mode 0, WeakReference to the dialog in mode 1
   public Object target;

   /**
    * Mode 1 leaves target unset, so the caller assigns the WeakReference to the dialog.
    */
   public ReceiverHandler() {
      super();
      this.mode = 1;
   }

   public ReceiverHandler(BroadcastDispatcher receiverDispatcher, Looper looper) {
      super(looper);
      this.mode = 0;
      this.target = receiverDispatcher;
   }

   @Override
   public final void handleMessage(Message message) {
      switch (this.mode) {
         case 0:
            if (message.what == 1) {
               while(true) {
                  BroadcastDispatcher dispatcher = (BroadcastDispatcher)this.target;
                  PendingReceiverBatch[] batches;
                  int count;
                  int i;
                  // Only the copy-and-clear holds the lock, so receivers run unlocked and batches
                  // queued meanwhile are caught by the next pass of the outer loop.
                  synchronized(dispatcher.lock) {
                     count = dispatcher.pending.size();
                     if (count <= 0) {
                        return;
                     }

                     batches = new PendingReceiverBatch[count];
                     dispatcher.pending.toArray(batches);
                     dispatcher.pending.clear();
                     i = 0;
                  }

                  while(i < count) {
                     PendingReceiverBatch batch = batches[i];
                     final int recordCount = batch.records.size();
                     for(int k = 0; k < recordCount; k++) {
                        ReceiverRecord receiverRecord = (ReceiverRecord) batch.records.get(k);
                        // Records marked dead are skipped but stay in the batch.
                        if (!receiverRecord.dead) {
                           receiverRecord.receiver.onReceive(dispatcher.context, batch.intent);
                        }
                     }

                     ++i;
                  }
               }
            } else {
               super.handleMessage(message);
            }
            return;
         default: {
            // negative codes are dialog button clicks, 1 dismisses the dialog
            int what = message.what;
            // -1, -2 and -3 are DialogInterface's positive, negative and neutral button codes.
            // get() yields null once the dialog has been collected.
            if (what != -3 && what != -2 && what != -1) {
               if (what == 1) {
                  ((DialogInterface) message.obj).dismiss();
               }
            } else {
               ((DialogInterface.OnClickListener) message.obj)
                     .onClick((DialogInterface) ((WeakReference) this.target).get(), message.what);
            }
            return;
         }
      }
   }
}
