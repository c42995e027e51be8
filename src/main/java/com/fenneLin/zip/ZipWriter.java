package com.fenneLin.zip;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.ZipOutputStream;

/**
 * Writes a zip archive whose entry names are encoded in the given charset.
 */
public class ZipWriter extends ZipOutputStream
{
    public ZipWriter(OutputStream out, String charset)
    {
        super(out, Charset.forName(charset));
    }
}
