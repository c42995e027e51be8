package com.fenneLin.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathParserTest {
    @Test
    public void splitsPathsAsTheFileScreensUseThem() {
        assertArrayEquals(new String[]{"/a/", "b"}, PathParser.splitPath("/a/b/c.txt"));
        assertNull(PathParser.splitPath("c.txt"));
        assertEquals("/a/b/", PathParser.getParentPath("/a/b/c.txt"));
        assertEquals("txt", PathParser.getExtension("/a/b.c/d.txt"));
        assertEquals(".gz", PathParser.getExtensionWithDot("x.tar.gz"));
        assertEquals("/a/b", PathParser.removeExtension("/a/b.txt"));
    }
}
