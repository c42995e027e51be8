/*
 * Packs files and directory trees into archives, lists and extracts archive entries, and inflates
 * raw compressed bytes. Zipping walks each source recursively through addEntries, which writes a
 * data-less entry for each directory and streams each file through addFileEntry. Extraction runs
 * extractEntries over a ZipReader and writes each entry through writeEntry after a path check.
 * Progress and cancellation go through TaskRunner, with one increment per file or entry and
 * cancellation polled between items. The static buffer is shared by both copy loops and by
 * inflate, and the static fileFilter narrows countEntries and extraction until an extraction loop
 * ends and clears it.
 */
package com.fenneLin.util;

import com.fenneLin.R;
import com.fenneLin.feedback.FileHelper;
import com.fenneLin.zip.ZipEntry;
import com.fenneLin.zip.ZipReader;
import com.fenneLin.zip.ZipWriter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.CheckedOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipFile;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class ZipUtils {
    /**
     * Scratch array shared by addFileEntry, writeEntry and inflate; inflate fills it whole, while
     * the copy loops read at most bufferSize bytes into it.
     */
    public static byte[] buffer = new byte[4096];
    /**
     * Must not exceed buffer.length, or the reads in addFileEntry and writeEntry would run past
     * the array.
     */
    private static int bufferSize = 4096;
    /**
     * Entry names to extract, with null meaning all entries. It is set by setFileFilter, read by
     * countEntries and extractEntries, and put back to null by extractEntries when its loop ends.
     */
    private static List fileFilter = null;

    /**
     * Adds one source under the name prefix entryName. A directory gets its own entry with no
     * data, closed at once, and each child is then added recursively with the prefix extended by
     * the directory name; a plain file goes to addFileEntry.
     */
    private static void addEntries(File file, ZipWriter zipOutputStream, String entryName) throws IOException {
        nop();
        if (file.isDirectory()) {
            ZipEntry entry = new ZipEntry(entryName + file.getName() + AESUtils.decrypt("cc2e11693c4e54bbc0c4f678cf86b568"));
            zipOutputStream.putNextEntry(entry);
            zipOutputStream.closeEntry();
            // Like countFilesRecursive, a null result from listFiles counts as an empty directory.
            File[] listFiles = file.listFiles();
            int length = listFiles == null ? 0 : listFiles.length;
            int i;
            for (i = 0; i < length; i++) {
                nop();
                // Cancellation is checked before each child, so a cancelled run stops
                // mid-directory and leaves the remaining children out.
                if (!TaskRunner.isCurrentCancelled()) {
                    nop();
                    addEntries(listFiles[i], zipOutputStream, entryName + file.getName() + AESUtils.decrypt(AESUtils.decrypt("46ab333f602f84102831a1556ec801207daf44290bc4542a4cc5220433a14381bb35b0639ea95301ef76df5266a452ec")));
                } else {
                    return;
                }
            }
            return;
        }
        addFileEntry(file, zipOutputStream, entryName);
    }

    /**
     * Streams one file into a new entry named prefix plus file name, with its size taken from
     * file.length() and set, along with prepare(), before putNextEntry starts the entry.
     */
    private static void addFileEntry(File file, ZipWriter zipOutputStream, String entryName) throws IOException {
        ZipEntry entry = new ZipEntry(entryName + file.getName());
        entry.setSize(file.length());
        entry.prepare();
        zipOutputStream.putNextEntry(entry);
        InputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
        while (true) {
            // A read of -1 marks the end of the file, after which the input and the entry are
            // closed and progress advances by one, so progress counts files, as countFiles does.
            int count = bufferedInputStream.read(buffer, 0, bufferSize);
            if (count != -1) {
                zipOutputStream.write(buffer, 0, count);
            } else {
                bufferedInputStream.close();
                zipOutputStream.closeEntry();
                TaskRunner.incrementProgress();
                return;
            }
        }
    }

    /**
     * With a filter set, this returns the number of filter names, not the number of matching
     * entries; otherwise it opens the archive and returns its entry count.
     */
    public static int countEntries(String zipFilePath) throws IOException {
        return fileFilter != null ? fileFilter.size() : new ZipFile(zipFilePath).size();
    }

    /**
     * Used by zipFilesTo as the progress maximum: a directory holding two files plus one loose
     * file gives 3, matching the three addFileEntry increments.
     */
    private static int countFiles(List<File> files) {
        int count = 0;
        for (File countFilesRecursive : files) {
            count += countFilesRecursive(countFilesRecursive);
        }
        return count;
    }

    /**
     * A plain file counts as 1; a directory counts the files below it at any depth, directories
     * themselves add nothing, and a null listing counts as 0.
     */
    private static int countFilesRecursive(File directory) {
        if (directory.isFile()) {
            return 1;
        }
        int count = 0;
        File[] files = directory.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    count += countFilesRecursive(child);
                } else {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Creates missing ancestors top-down: the recursion runs before mkdir, so the grandparent
     * exists before the parent is made.
     */
    private static void ensureParentDir(File file) {
        File parentDir = file.getParentFile();
        if (!parentDir.exists()) {
            ensureParentDir(parentDir);
            parentDir.mkdir();
        }
    }

    private static void extractEntries(File outputDir, ZipReader zipInputStream) throws IOException {
        while (true) {
            ZipEntry entry = zipInputStream.getNextEntry();
            // The filter is cleared both at the last entry and on cancellation, so each extraction
            // needs it set again.
            if (entry == null || TaskRunner.isCurrentCancelled()) {
                fileFilter = null;
                return;
            } else if (fileFilter == null || fileFilter.contains(entry.getName())) {
                File outputFile = new File(outputDir.getPath() + File.separator + entry.getName());
                // An entry whose resolved path leaves outputDir is not written, but it is still
                // closed and counted, so progress reaches the same total.
                if (!isInsideDir(new File(outputDir.getPath() + File.separator), outputFile)) {
                    zipInputStream.closeEntry();
                    TaskRunner.incrementProgress();
                    continue;
                }
                // The entry's parent directories may not exist yet when the entry arrives, so they
                // are made first.
                ensureParentDir(outputFile);
                if (entry.isDirectory()) {
                    outputFile.mkdirs();
                } else {
                    writeEntry(outputFile, zipInputStream);
                }
                zipInputStream.closeEntry();
                TaskRunner.incrementProgress();
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments are resolved first. The prefix always ends in a
     * separator: with base /data/out, /data/out/a passes, while /data/outside fails, and so does
     * an entry ../x resolving to /data/x.
     */
    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.equals(basePath) || filePath.startsWith(prefix);
    }

    private static void extractTo(File zipFile, String outputPath) throws IOException {
        unzip(zipFile, new File(outputPath));
    }

    /**
     * Both extractTo overloads end in unzip, which does the work.
     */
    public static void extractTo(String zipFilePath, String outputPath) throws IOException {
        extractTo(new File(zipFilePath), outputPath);
    }

    // Returns the input unchanged if it cannot be inflated.
    public static byte[] inflate(byte[] compressedData) {
        // A fresh Inflater per call; end() below releases its native resources.
        Inflater inflater = new Inflater();
        inflater.reset();
        inflater.setInput(compressedData);
        byte[] result = compressedData;
        // The input length is only the starting capacity, and the stream grows as the inflated
        // output exceeds it.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(compressedData.length);
        try {
            // If the data is truncated, inflate returns 0 without finishing, so the loop stops once
            // no output is produced and more input or a dictionary is needed.
            while (!inflater.finished()) {
                int decompressedCount = inflater.inflate(buffer);
                if (decompressedCount == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    // The catch block prints the trace and leaves result pointing at the input.
                    throw new DataFormatException("Incomplete compressed data");
                }
                outputStream.write(buffer, 0, decompressedCount);
            }
            nop();
            result = outputStream.toByteArray();
        } catch (Exception e) {
            nop();
            e.printStackTrace();
        } finally {
            try {
                nop();
                outputStream.close();
            } catch (IOException e3) {
                nop();
                e3.printStackTrace();
            }
        }
        inflater.end();
        return result;
    }

    /**
     * Reads the archive at listFile into one map per entry for display, in archive order. It
     * returns null when the archive has no entries or fails before the first one; a later failure
     * returns the entries read so far.
     */
    public static List<Map<String, Object>> listEntries(File listFile) {
        List<Map<String, Object>> list = null;
        try {
            ZipReader zipInputStream = new ZipReader(new BufferedInputStream(new FileInputStream(listFile)));
            while (true) {
                ZipEntry entry = zipInputStream.readNextEntry();
                // Cancellation ends the listing early and returns what has been collected.
                if (entry == null || TaskRunner.isCurrentCancelled()) {
                    break;
                }
                if (list == null) {
                    list = new ArrayList<>();
                }
                Map<String, Object> itemMap = new HashMap<>();
                // Both branches store the same icon, name and size keys, but the size is an
                // Integer 0 for directories and a Long for files, so readers must treat it as a
                // Number.
                if (entry.isDirectory()) {
                    itemMap.put(AESUtils.decrypt("67429770b37bf56bbb28933f4ce1964a"), Boolean.valueOf(true));
                    itemMap.put(AESUtils.decrypt(AESUtils.decrypt("8b3c622fd1a84b3563ebc4bfaed96735c753250ddfe288ec913dc0d9eca3466d130dbf73856e5c9b2bb989bde9cd1770")), Integer.valueOf(R.drawable.folder));
                    String entryName = entry.getName();
                    nop();
                    // The last character of a directory entry's name is dropped for display.
                    itemMap.put(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")), entryName.substring(0, entryName.length() - 1));
                    itemMap.put(AESUtils.decrypt(AESUtils.decrypt("8138cb835b0fd0930296c3aa308f1ea7ef12248ff23ed561201b076c5aafdea9ee1c209dc937800814214295cdc5bebc")), Integer.valueOf(0));
                } else {
                    itemMap.put(AESUtils.decrypt(AESUtils.decrypt("b5c359dba7c9f83920145ec7b851f1ec8503d08bd3a699211ea46ddd934780228e6efaaf9f6b4c1830c080e6744dd483")), Boolean.valueOf(false));
                    // The icon id is R.drawable.file offset by the value FileHelper.getFileType
                    // gives for the entry name.
                    itemMap.put(AESUtils.decrypt(AESUtils.decrypt("8b3c622fd1a84b3563ebc4bfaed96735c753250ddfe288ec913dc0d9eca3466d130dbf73856e5c9b2bb989bde9cd1770")), Integer.valueOf(R.drawable.file + FileHelper.getFileType(entry.getName())));
                    // Files also get a human-readable size from FileHelper.formatFileSize,
                    // alongside the raw byte count stored below.
                    itemMap.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("eba998789f903fb71b960a8b45b1c6ecb8e2c867c423ba4e8763512ddbf8134a3d415c2c470f27a0974d7369984535b395dac62911f82ea1a003574516f4d8a0a3bfc970e25a851cadc24313c6b6c8129a655396601065fd99fed85d8c4573691d638893b81eb4940f5832e5ca5d51a6"))), FileHelper.formatFileSize(entry.getSize()));
                    itemMap.put(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")), entry.getName());
                    itemMap.put(AESUtils.decrypt(AESUtils.decrypt("8138cb835b0fd0930296c3aa308f1ea7ef12248ff23ed561201b076c5aafdea9ee1c209dc937800814214295cdc5bebc")), Long.valueOf(entry.getSize()));
                }
                // The entry time is stored for both directories and files.
                itemMap.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7524dbbb64b6acc9f31a03853e163806e3ecf0c08a48883e41093b4ba095a73cd10cfbc88197c95d3f2cee55ccac5cf1a7e44fac7ee8c51fc439c8f952ad634233451df6dc217cf9181b9c88bab4b31207d40f46092e444daa5ee33d97cea262b57eeabab62ca99b1f0275f3d5da742b"))), Long.valueOf(entry.getTime()));
                list.add(itemMap);
                TaskRunner.incrementProgress();
            }
            zipInputStream.close();
            return list;
        } catch (Exception e) {
            nop();
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Has an empty body, so every call to it in this class does nothing.
     */
    public static void nop() {
    }

    /**
     * Must be called before countEntries and the extraction for the filter to apply.
     */
    public static void setFileFilter(List<String> filterList) {
        fileFilter = filterList;
    }

    /**
     * Opens the archive file, extracts it into outputDir through extractEntries, then closes the
     * reader; the CRC32 wrapper updates a checksum as bytes are read.
     */
    public static void unzip(File zipFile, File outputDir) throws IOException {
        InputStream inputStream = new FileInputStream(zipFile);
        ZipReader zipInputStream = new ZipReader(new CheckedInputStream(inputStream, new CRC32()));
        extractEntries(outputDir, zipInputStream);
        zipInputStream.close();
    }

    /**
     * Same as unzip, but reads from a stream the caller supplies.
     */
    public static void unzipStream(InputStream zipStream, String outputPath) throws IOException {
        ZipReader zipInputStream = new ZipReader(new CheckedInputStream(zipStream, new CRC32()));
        extractEntries(new File(outputPath), zipInputStream);
        zipInputStream.close();
    }

    /**
     * Extracts the archive into the directory that holds it, so /a/b.zip goes into /a.
     */
    public static void unzipToParent(String zipPath) throws IOException {
        File zipFile = new File(zipPath);
        extractTo(zipFile, zipFile.getParent());
    }

    /**
     * Copies the current entry's bytes until read returns -1, then flushes and closes the output
     * file; the reader stays open for the next entry.
     */
    private static void writeEntry(File outputFile, ZipReader zipInputStream) throws IOException {
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
        while (true) {
            int count = zipInputStream.read(buffer, 0, bufferSize);
            if (count != -1) {
                bufferedOutputStream.write(buffer, 0, count);
            } else {
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
                return;
            }
        }
    }

    /**
     * Each file or directory in the list goes in at the top of the archive, a directory with its
     * contents.
     */
    private static void zipFiles(List<File> files, File zipFile) throws IOException {
        // Creates the archive's parent directories before the file is opened.
        ensureParentDir(zipFile);
        CheckedOutputStream checkedOutputStream = new CheckedOutputStream(new FileOutputStream(zipFile), new CRC32());
        ZipWriter zipOutputStream = new ZipWriter(checkedOutputStream, AESUtils.decrypt(AESUtils.decrypt("704695d49444a64a787db98909c461e26e13b5ba66c8a22552f35b3c4cacc151a21888d5e508ca7cd1aae971d4034d3d")));
        // Every top-level source shares this one name prefix.
        String entryName = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92")));
        nop();
        for (File file : files) {
            addEntries(file, zipOutputStream, entryName);
        }
        zipOutputStream.flush();
        zipOutputStream.close();
    }

    /**
     * Writes the archive straight to targetPath; unlike zipFilesTo, it sets no progress maximum
     * and checks cancellation only inside directories.
     */
    public static void zipFileList(List<File> sourceFiles, String targetPath) throws IOException {
        zipFiles(sourceFiles, new File(targetPath));
    }

    /**
     * Zips into a temporary file named from targetPath plus the current time, then renames it to a
     * final name. targetPath is a plain string prefix, so it needs its own trailing separator if
     * it names a directory.
     */
    public static void zipFilesTo(List<File> sourceFiles, String targetPath) throws IOException {
        String tempZipPath = targetPath + System.currentTimeMillis() + AESUtils.decrypt(AESUtils.decrypt("1aa6fc7f5ab59cc90fb5231e2b3120b4f137ae90460dbb417805798d381c128cc03f0b9ab0adcfb075fc59fbec1be044"));
        // The maximum is set from countFiles before any entry is written, matching one increment
        // per file.
        TaskRunner.setMaxProgress(countFiles(sourceFiles));
        FileOutputStream fileOutputStream = new FileOutputStream(tempZipPath);
        CheckedOutputStream checkedOutputStream = new CheckedOutputStream(fileOutputStream, new CRC32());
        ZipWriter zipOutputStream = new ZipWriter(checkedOutputStream, AESUtils.decrypt(AESUtils.decrypt("704695d49444a64a787db98909c461e26e13b5ba66c8a22552f35b3c4cacc151a21888d5e508ca7cd1aae971d4034d3d")));
        Iterator it = sourceFiles.iterator();
        while (it.hasNext()) {
            File sourceFile = (File) it.next();
            // Cancellation is checked before each source; a cancelled run still closes the writer
            // and renames whatever was written.
            if (TaskRunner.isCurrentCancelled()) {
                break;
            }
            addEntries(sourceFile, zipOutputStream, AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177")));
        }
        zipOutputStream.flush();
        zipOutputStream.close();
        File tempFile;
        // With several sources, the name comes from the second part that PathParser.splitPath
        // returns for targetPath; with one source, it comes from that source's own name.
        if (sourceFiles.size() > 1) {
            String[] parts = PathParser.splitPath(targetPath);
            tempFile = new File(targetPath + parts[1] + AESUtils.decrypt(AESUtils.decrypt("1aa6fc7f5ab59cc90fb5231e2b3120b4f137ae90460dbb417805798d381c128cc03f0b9ab0adcfb075fc59fbec1be044")));
        } else {
            String fileName = sourceFiles.get(0).getName();
            int dotIndex = fileName.lastIndexOf('.');
            // String.replace swaps every occurrence of the extension text, so notes.txt has its
            // .txt swapped, and a.txt.txt has both copies swapped.
            if (dotIndex != -1) {
                fileName = fileName.replace(fileName.substring(dotIndex), AESUtils.decrypt(AESUtils.decrypt("1aa6fc7f5ab59cc90fb5231e2b3120b4f137ae90460dbb417805798d381c128cc03f0b9ab0adcfb075fc59fbec1be044")));
            } else {
                // A name without a dot gets a different fixed suffix appended.
                fileName = fileName + AESUtils.decrypt("b07db424a8c49deb3fca410c47da1896");
            }
            tempFile = new File(targetPath + fileName);
        }
        File tempZipFile = new File(tempZipPath);
        // The rename runs only after the writer is flushed and closed, so the final name refers to
        // the finished archive.
        tempZipFile.renameTo(tempFile);
    }
}
