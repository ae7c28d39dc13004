/*
 * Plain java.io file operations for the folder browser and the text preview. They take absolute
 * paths or Files. rename, delete and move report failure with a false return, while copy and
 * readText throw IOException.
 */
package helpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The file work of the folder browser.
 */
public class FileHelper {

    public boolean rename(String path, String newPath) {
        // renameTo returns false instead of throwing when it fails, for example across file
        // systems.
        return new File(path).renameTo(new File(newPath));
    }

    /**
     * Deletes a file, or a folder with everything it holds.
     */
    public boolean delete(File file) {
        // listFiles is null for a plain file, which ends the recursion; children go first because
        // File.delete removes only an empty folder.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Only the top entry's result is returned; the results for its children are dropped.
        return file.delete();
    }

    /**
     * Moves the file into the folder, which is made when missing.
     */
    public boolean move(File file, File folder) {
        folder.mkdirs();
        // Keeps the file's name in the target folder.
        return file.renameTo(new File(folder, file.getName()));
    }

    /**
     * Copies the file into the folder, which is made when missing.
     */
    public void copy(File file, File folder) throws IOException {
        folder.mkdirs();
        try (InputStream in = new FileInputStream(file);
             OutputStream out = new FileOutputStream(new File(folder, file.getName()))) {
            byte[] buffer = new byte[8192];
            int read;
            // read gives -1 at the end of the stream, which ends the loop.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    public String readText(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int offset = 0;
            int read;
            // Fills at most the length read beforehand, so bytes appended later are not read, and
            // a file that shrank leaves offset short.
            while (offset < bytes.length && (read = in.read(bytes, offset, bytes.length - offset)) > 0) {
                offset += read;
            }
            // Decodes only the bytes actually read, so a 3-byte file of 'aaa' gives "aaa".
            return new String(bytes, 0, offset, "UTF-8");
        }
    }
}
