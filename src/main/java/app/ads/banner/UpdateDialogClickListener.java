/*
 * Handles the buttons of an update dialog, and the constructor's argument order picks the mode.
 * With the context first, it opens the update link in a view intent; with the boolean first, it
 * only cancels. Both cancel the dialog and can then finish the activity.
 */
package app.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import engine.app.server.v2.Slave;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
   public final Context context;
   /**
    * When true, the context must be an Activity, because it is cast to one in order to finish it.
    */
   public final boolean finishOnClick;
   public final int mode;

   public UpdateDialogClickListener(Context context, boolean finishOnClick) {
      this.mode = 0;
      this.context = context;
      this.finishOnClick = finishOnClick;
   }

   public UpdateDialogClickListener(boolean finishOnClick,Context context){
      this.mode =1;
      this.finishOnClick = finishOnClick;
      this.context = context;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      switch(mode){
         case 0:
            // The link comes from a static field that is read at click time.
            Intent browse = new Intent("android.intent.action.VIEW");
            browse.setData(Uri.parse(Slave.UPDATES_appurl));
            this.context.startActivity(browse);
            dialog.cancel();
            if (this.finishOnClick) {
               ((Activity)this.context).finish();
            }
            break;

         default:
            dialog.cancel();
            if (this.finishOnClick) {
               ((Activity)this.context).finish();
            }
      }
   }
}
