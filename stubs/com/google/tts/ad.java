package com.google.tts;

/**
 * Stand-in for the utterance-done callback of an old text-to-speech add-on library (outside code,
 * shrunk, not served): told when a sentence has been spoken.
 */
public interface ad {
    void a();
}
