package com.fenneLin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenneLin.zip.ZipEntry;
import com.fenneLin.zip.ZipReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class ZipUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File write(File dir, String name, String text) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    @Test
    public void extractsOnlyTheChosenEntry() throws Exception {
        File zip = new File(folder.getRoot(), "a.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        for (String name : new String[] {"one.txt", "dir/two.txt"}) {
            out.putNextEntry(new java.util.zip.ZipEntry(name));
            out.write(name.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        out.close();
        File target = folder.newFolder("out");
        ZipUtils.setFileFilter(new ArrayList<String>(Arrays.asList("dir/two.txt")));
        ZipUtils.extractTo(zip.getPath(), target.getPath());
        assertFalse(new File(target, "one.txt").exists());
        assertEquals("dir/two.txt", new String(Files.readAllBytes(new File(target, "dir/two.txt").toPath()), StandardCharsets.UTF_8));
        // The filter serves one extraction; the next takes the whole archive.
        ZipUtils.unzipToParent(zip.getPath());
        assertTrue(new File(folder.getRoot(), "one.txt").exists());
    }

    @Test
    public void zipsAFolderWithItsContents() throws Exception {
        File file = write(folder.getRoot(), "src/a.txt", "A");
        write(folder.getRoot(), "src/docs/b.txt", "B");
        File zip = new File(folder.getRoot(), "backup.zip");
        List<File> files = Arrays.asList(new File(folder.getRoot(), "src/docs"), file);
        ZipUtils.zipFileList(files, zip.getPath());

        String prefix = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92")));
        String separator = AESUtils.decrypt(AESUtils.decrypt("46ab333f602f84102831a1556ec801207daf44290bc4542a4cc5220433a14381bb35b0639ea95301ef76df5266a452ec"));
        List<String> names = new ArrayList<String>();
        ZipReader reader = new ZipReader(new FileInputStream(zip));
        for (ZipEntry e = reader.getNextEntry(); e != null; e = reader.getNextEntry()) {
            names.add(e.getName());
        }
        reader.close();
        assertTrue(names.toString(), names.contains(prefix + "docs" + separator + "b.txt"));
        assertTrue(names.toString(), names.contains(prefix + "a.txt"));
    }
}
