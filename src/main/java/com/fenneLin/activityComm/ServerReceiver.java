/*
 * Refreshes FtpServer's status through FtpServer.updateStatus on every broadcast it receives,
 * whatever the intent holds.
 */
package com.fenneLin.activityComm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ServerReceiver extends BroadcastReceiver
    {
		private final FtpServer server;

		ServerReceiver(FtpServer ftpServer) {
			server = ftpServer;
		}

		public void onReceive(Context context, Intent intent)
        {
            FtpServer.updateStatus(this.server);
        }
    }
