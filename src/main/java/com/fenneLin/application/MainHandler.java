/*
 * Passes messages to the owning MyApplication: only what == 3 calls monitorActivities(), and all
 * other codes are ignored.
 */
package com.fenneLin.application;

import android.os.Handler;
import android.os.Message;

final class MainHandler extends Handler
{
  
  final MyApplication app;
  
  MainHandler(MyApplication app)
  {
    this.app = app;
  }
  
  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 3: 

      this.app.monitorActivities();
      break;
    }
  }
}
