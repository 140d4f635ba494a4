/*
 * Copies chosen entries of a zip into a folder, reporting through Result whether any file was
 * written.
 */
package com.veltevio.sdkf.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {

    public static class Result {
        public boolean success;
    }

    /**
     * Writes the entry name, or with folder every file under the folder name, flat into outDir,
     * replacing what is there. Succeeds when a file was written.
     */
    public static Result extract(File zip, String outDir, String name, boolean folder) {
        Result result = new Result();
        // The slash keeps a name like lib/x from matching lib/xy/a.so, while lib/x/a.so still
        // matches.
        String prefix = name.endsWith("/") ? name : name + "/";
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Directory entries are skipped; with folder false only an entry named exactly
                // name counts.
                if (entry.isDirectory()
                        || !(folder ? entry.getName().startsWith(prefix) : entry.getName().equals(name))) {
                    continue;
                }
                new File(outDir).mkdirs();
                // Only the last path part is kept, so lib/a/x.so and lib/b/x.so both write
                // outDir/x.so and the later one wins.
                File out = new File(outDir, new File(entry.getName()).getName());
                try (InputStream in = zipFile.getInputStream(entry);
                     OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
                // Set for each written file, so a zip with no matching entry returns false.
                result.success = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An error after some files were written still gives false and leaves those files in
            // place.
            result.success = false;
        }
        return result;
    }
}
