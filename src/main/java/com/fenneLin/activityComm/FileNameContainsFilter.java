/*
 * Filename filter for File.list or File.listFiles that ignores the directory and accepts a name
 * only when it contains one fixed substring, built by three nested AESUtils.decrypt calls.
 */
package com.fenneLin.activityComm;

import java.io.File;
import java.io.FilenameFilter;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class FileNameContainsFilter implements FilenameFilter {
    FileNameContainsFilter() {
        super();
    }

    @Override
    public final boolean accept(File directory, String fileName) {
        // The substring is rebuilt through three decrypt calls for every entry tested, not once
        // per listing.
        return fileName.contains(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("e09560d798a763fb3b3c54c87a219dc110c6421a09ba1a7f65f359cd377d9c62f0c4d3bc738c887b2a80746f9d76cc0f2d7aec3e44cecd04e392f041897eeb5f17aa13804d8687ca69327c24cdb87e8aeef575d2d5e4ba71892d2b6d7b7cb55514d5d60d52a29b497363d7faaa40cc79"))));
    }
}
