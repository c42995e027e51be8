package com.google.tts;

/**
 * Stand-in for the init callback of an old text-to-speech add-on library (outside code, shrunk,
 * not served): told the engine's status once it is ready (0 = ok).
 */
public interface ac {
    void a(int status);
}
