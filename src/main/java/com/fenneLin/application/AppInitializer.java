package com.fenneLin.application;

/**
 * Start-up work that MyApplication.onCreate runs before the stores and the theme are loaded.
 */
final class AppInitializer
{
  /**
   * Registers the storage state holder, so AppEnvironment.getInstance() is set before any screen
   * reads it.
   */
  static void initialize()
  {
    AppEnvironment.register();
  }
}
