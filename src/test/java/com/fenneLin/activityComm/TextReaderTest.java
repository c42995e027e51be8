package com.fenneLin.activityComm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

@RunWith(RobolectricTestRunner.class)
public class TextReaderTest {
    private static TextReader open(File book) {
        Bundle extras = new Bundle();
        extras.putString(AESUtils.decrypt("1a42c8102f6568790bd849875c3f8b9f"), book.getPath());
        TextReader reader = Robolectric.buildActivity(TextReader.class, new Intent().putExtras(extras)).create().start().resume().get();
        reader.pageView.surfaceChanged(reader.pageView.getHolder(), 0, 480, 800);
        return reader;
    }

    @Test
    public void opensATxtBookTurnsPagesAndComesBackToThePlaceItLeft() throws Exception {
        File book = File.createTempFile("book", ".txt");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 3000; i++) {
            text.append("Line number ").append(i).append(" of the book.\n");
        }
        Files.write(book.toPath(), text.toString().getBytes("UTF-8"));

        TextReader reader = open(book);
        String first = reader.pageView.getPageText();
        assertTrue(first, first.startsWith("Line number 0 of the book."));
        assertTrue(reader.nextPage());
        String second = reader.pageView.getPageText();
        assertFalse(second.contains("Line number 0 of"));
        for (int i = 0; i < 300; i++) {
            reader.nextPage();
        }
        assertTrue(reader.previousPage());
        String kept = reader.pageView.getPageText();
        reader.onPause();

        assertEquals(kept, open(book).pageView.getPageText());
    }
}
