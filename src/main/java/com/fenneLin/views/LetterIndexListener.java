package com.fenneLin.views;

/**
 * Told by LetterIndexView which letter the finger is on: showHintText when the touch starts,
 * setHintText as it moves, hideHint when it is released.
 */
public interface LetterIndexListener {
    void showHintText(String letter);

    void setHintText(String letter);

    void hideHint();
}
