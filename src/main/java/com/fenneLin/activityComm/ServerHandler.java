/*
 * Handles FtpServer's messages on the thread whose Looper the handler was created with.
 */
package com.fenneLin.activityComm;

import android.os.Handler;
import android.os.Message;

final class ServerHandler extends Handler
    {
		private final FtpServer server;

		ServerHandler(FtpServer ftpServer) {
			server = ftpServer;
		}

		public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
            // Message 0 drops any queued copies before refreshing the status, so a burst of
            // requests gives one refresh; message 1 only clears pending 1s.
            case 0:
                removeMessages(0);
                FtpServer.updateStatus(this.server);
                break;
            case 1:
                removeMessages(1);
                break;
            default:
            }
        }
    }
