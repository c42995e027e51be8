package com.fenneLin.common;

import com.fenneLin.application.MyApplication;

/**
 * Shared request settings; defaultHost is the program's own server, shown on the About screen.
 */
public class BaseRequestor
{
  public static String defaultHost = MyApplication.apiBaseUrl;
}
