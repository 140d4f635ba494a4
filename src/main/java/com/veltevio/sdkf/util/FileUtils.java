/*
 * Reads a whole file as text and deletes folder trees.
 */
package com.veltevio.sdkf.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

public class FileUtils {

    public static StringBuilder readFile(String path, String charset) throws IOException {
        StringBuilder content = new StringBuilder();
        // The reader is closed even when reading throws; a missing file throws
        // FileNotFoundException to the caller.
        try (Reader reader = new InputStreamReader(new FileInputStream(path), charset)) {
            char[] buffer = new char[4096];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                content.append(buffer, 0, n);
            }
        }
        return content;
    }

    /**
     * Deletes the folder and everything in it.
     */
    public static void deleteDir(String path) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete fails on a non-empty folder; a plain file
                // has null children and is just deleted.
                deleteDir(child.getPath());
            }
        }
        dir.delete();
    }
}
