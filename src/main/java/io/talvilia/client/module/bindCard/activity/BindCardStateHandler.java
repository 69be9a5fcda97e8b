/*
 * Turns messages sent to the bind state screen into changes on that screen: it either opens the
 * result screen for an outcome or shows the remaining seconds.
 */
package io.talvilia.client.module.bindCard.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import io.talvilia.client.session.ActivityLauncher;

class BindCardStateHandler extends Handler {
   final BindCardStateActivity activity;

   BindCardStateHandler(BindCardStateActivity activity) {
      this.activity = activity;
   }

   // what: 1 = bind succeeded, 2 = bind failed, 3 = countdown update with "event_time" seconds
   public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch(msg.what) {
         case 1:
            ActivityLauncher.openBindCardResult(this.activity, true);
            break;
         case 2:
            ActivityLauncher.openBindCardResult(this.activity, false);
            break;
         case 3:
            Bundle bundle = msg.getData();
            // A null bundle skips the update; any what value other than 1, 2 or 3 falls through
            // the switch with no effect.
            if(bundle != null) {
               // If the bundle has no "event_time" key, getLong yields 0 and the text shows "0s";
               // a value of 15 shows "15s".
               long time = bundle.getLong("event_time");
               this.activity.tv_open_remind.setVisibility(View.VISIBLE);
               this.activity.tv_open_remind.setText(time + "s");
            }
      }

   }
}
