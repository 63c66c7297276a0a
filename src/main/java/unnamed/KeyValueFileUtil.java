/*
 * Keeps string values in plain text files, one line per entry, each line written as key, then
 * separator, then value. saveValue and writeValue rewrite the whole file: they keep every line for
 * other keys and append the new entry last. readCachedValue and readValue scan every line and
 * return the value of the last line matching the key, or an empty string. Cache-file paths are
 * formed by concatenating StoragePaths2.CACHE_DIR with the file name as strings.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class KeyValueFileUtil {

    public static final String rootDir = StringDecoder.decrypt("");
    public static final String separator = StringDecoder.decrypt("");
    public static final String defaultValue = StringDecoder.decrypt("");

    public static void saveValue(String key, String fileName, String value) {
        // Empty or null values are dropped without touching the file, so a key can't be cleared
        // through this method.
        if (TextUtils.isEmpty(value)) {
            return;
        }

        File cachedFile = new File(StoragePaths2.CACHE_DIR + fileName);
        if (!cachedFile.exists()) {
            // Creates the cache root directory when it is missing; writeValue still creates the
            // file and its parents itself.
            ensureDirectory(fileName);
        }
        writeValue(cachedFile, key, value);
    }

    public static void writeValue(File file, String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // An IOException from createNewFile is swallowed, and the read below then fails and is
        // caught.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
            }
        }

        StringBuilder existContent = new StringBuilder();
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            String tempString;
            while ((tempString = bufferedReader.readLine()) != null) {
                // Matches on key plus separator, so key "a" does not remove lines for key "ab".
                // For example, lines a(sep)1 and b(sep)2 written with a,3 become b(sep)2 then
                // a(sep)3.
                if (!tempString.startsWith(key + separator)) {
                    existContent.append(tempString);
                    existContent.append("\n");
                }
            }
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file, false));
            bufferedWriter.write(String.valueOf(existContent));
            // No newline follows the last entry. The next write restores one, because readLine
            // returns the final line and a newline is appended after each kept line.
            bufferedWriter.write(key + separator + value);
            bufferedWriter.flush();
            bufferedWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static String readCachedValue(String fileName, String target) {
        File cachedFile = new File(StoragePaths2.CACHE_DIR + fileName);
        // A missing file yields an empty string here without creating it, unlike calling readValue
        // directly.
        if (!cachedFile.exists()) {
            return "";
        }
        return readValue(cachedFile, target);
    }

    public static String readValue(File file, String target) {
        BufferedReader bufferedReader = null;
        String value = "";
        // Reading has a side effect: a missing file, and its parent directories, are created
        // empty.
        if (!file.exists()) {
            File parentDir = file.getParentFile();
            if (!parentDir.mkdirs()) {
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
            }
            try {
                if (!file.createNewFile()) {
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");
                }
            } catch (IOException e) {
            }
        }
        try {
            bufferedReader = new BufferedReader(new FileReader(file));
        } catch (Exception e) {
            e.printStackTrace();
            return value;
        }

        // try-with-resources closes the reader even when readLine throws.
        try (BufferedReader bufferedReader1 = bufferedReader) {
            String tempString;
            while ((tempString = bufferedReader1.readLine()) != null) {
                if (!TextUtils.isEmpty(tempString) && tempString.startsWith(target + separator)) {
                    // split treats the separator as a regular expression and keeps only the text
                    // between the first and second separator. Later matching lines overwrite
                    // earlier ones, so the last one wins.
                    String[] split = tempString.split(separator);
                    if (split.length >= 2) {
                        value = split[1];
                    }
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return value;
    }

    public static void ensureDirectory(String filePath) {
        File cacheRootDir = new File(StoragePaths2.CACHE_DIR);

        if (!cacheRootDir.exists()) {
            cacheRootDir.mkdirs();
        }
        File cachedDir = new File(cacheRootDir, filePath);
    }

}
