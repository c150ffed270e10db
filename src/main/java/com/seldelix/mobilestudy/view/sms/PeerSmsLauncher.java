/*
 * Starts the SMS screen with a prepared message when the current module and paper config enables
 * PEER_SMS. The text is AppUtils.loadTemplateMessage filled from the PEER_SMS_TEMPLATE entry,
 * wrapped in a Message and passed as the seldelixMessageObj extra. Otherwise a short toast says
 * the feature is off.
 */
package com.seldelix.mobilestudy.view.sms;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.seldelix.config.SubMenu;
import com.seldelix.mobilestudy.view.adapter.AppUtils;
import com.seldelix.mobilestudy.view.settings.AppConfig;
import com.seldelix.sms.SMS;
import com.seldelix.sms.model.Message;

public class PeerSmsLauncher {
    private static final String TAG = PeerSmsLauncher.class.getName();

    /**
     * Reads the PEER_SMS flag of the current module and paper config; any thrown exception,
     * including a null config, is caught and only printed.
     */
    public static void launchPeerSms(Context context) {
        try {
            SubMenu config = AppConfig.findConfig(AppConfig.getModuleId(),
                    AppConfig.getPaperId());

            Object peerSMSObj = config.getOptionalConfiguration().getValue("PEER_SMS");

            // Boolean.valueOf(String) is true only for "true" in any letter case, so values such
            // as "yes" or "1" leave the feature off, as does a missing key.
            boolean isPeerSmsIntegrated = peerSMSObj != null ? Boolean
                    .valueOf(peerSMSObj.toString()) : false;

            if (isPeerSmsIntegrated) {

                Intent intent = new Intent(context, SMS.class);

                // A missing template key gives an empty string, so the SMS screen opens with an
                // empty message.
                String template = AppUtils.loadTemplateMessage(context, "PEER_SMS_TEMPLATE");

                Message message = new Message();

                message.setMessage(template);

                intent.putExtra("seldelixMessageObj", message);
                // No new-task flag is added, so the context should be an Activity.
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "Peer SMS is not activiated", Toast.LENGTH_SHORT)
                        .show();
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
