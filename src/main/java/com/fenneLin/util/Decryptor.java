package com.fenneLin.util;

import com.fenneLin.zip.ZipEntry;
import com.fenneLin.zip.ZipReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Opens the packed books (type 1 downloads, archive mode 1): a pack is a zip archive, handled as
 * ZipUtils handles one.
 */
public final class Decryptor {
    public static void setFileFilter(List<String> names) {
        ZipUtils.setFileFilter(names);
    }

    public static int countEntries(String packPath) throws IOException {
        return ZipUtils.countEntries(packPath);
    }

    public static List<Map<String, Object>> listEntries(File pack) {
        return ZipUtils.listEntries(pack);
    }

    public static void decryptToParent(String packPath) throws IOException {
        ZipUtils.unzipToParent(packPath);
    }

    public static void decryptFile(String packPath, String outputPath) throws IOException {
        ZipUtils.extractTo(packPath, outputPath);
    }

    /**
     * Unpacks the pack beside itself and returns the path of the book it held (its first file),
     * or null when it holds none.
     */
    public static String decryptFile(String packPath) throws IOException {
        ZipReader reader = new ZipReader(new FileInputStream(packPath));
        String name = null;
        for (ZipEntry entry = reader.getNextEntry(); entry != null && name == null; entry = reader.getNextEntry()) {
            if (!entry.isDirectory()) {
                name = entry.getName();
            }
        }
        reader.close();
        if (name == null) {
            return null;
        }
        ZipUtils.unzipToParent(packPath);
        return new File(new File(packPath).getParent(), name).getPath();
    }
}
