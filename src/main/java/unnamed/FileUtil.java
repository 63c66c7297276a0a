/*
 * Static file helpers for Android: read and write text files under a folder on external storage,
 * measure file or directory trees, gzip and gunzip byte arrays, take a name's extension and delete
 * single files. readExternalFile and writeExternalFile build their paths with the separator field;
 * loadExternalFile, appendExternalFile and writeExternalFileWithLog only delegate to those two.
 * computeDirectorySize and computeFileSize recurse into each other, and gunzipToString relies on
 * readUnsignedShort to detect the gzip header. Most I/O failures are printed and turned into an
 * empty string, false or null rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class FileUtil {
    /**
     * Placed between path parts when readExternalFile and writeExternalFile build a file path.
     */
    public static final String separator;
    public static final String emptyString;
    public static String pathBuffer;

    static {
        separator = StringDecoder.decrypt("");
        emptyString = StringDecoder.decrypt("");
        pathBuffer = StringDecoder.decrypt("");
    }

    public FileUtil() {
    }

    /**
     * Joins the first two bytes big-endian, masking only the low byte to 0..255; for {0x1f, 0x8b}
     * the result is 0x1f00 | 0x8b = 0x1f8b = 8075. Arrays shorter than two bytes throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int readUnsignedShort(byte[] bytes) {
        int high = bytes[0] << 8;
        int value = bytes[1] & 0xff | high;
        // Never true at runtime
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return value;
    }

    /**
     * The path is external storage root, separator, a StringDecoder.decrypt result, separator,
     * then name. Missing parent directories are created before reading, and the whole file is read
     * with one read call into a buffer sized by file.length() and decoded as UTF-8. A missing file
     * raises FileNotFoundException, an IOException, so the result is the empty string.
     */
    public static String readExternalFile(Context context, String name) {
        FileInputStream stream = null;
        String content;
        try {
            String path = Environment.getExternalStorageDirectory().getPath();
            String sep = separator;
            String filePath = path + sep + StringDecoder.decrypt("") + sep + name;
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }

            stream = new FileInputStream(file);
            byte[] buffer = new byte[(int) file.length()];
            stream.read(buffer);
            content = new String(buffer, StandardCharsets.UTF_8);
            StringDecoder.decrypt("");
            String message = StringDecoder.decrypt("") + filePath + StringDecoder.decrypt("") + content;
        } catch (IOException e) {
            e.printStackTrace();

            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return "";
        } catch (Throwable e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            throw e;
        }

        // On the success path the stream was opened, so it is non-null here.
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return content;
    }

    /**
     * Gives 0 for a null or missing file and the length of a plain file. For a directory it sums
     * computeFileSize over the children accepted by filter; that recursion passes a null filter,
     * so the filter applies only at the top level. A directory holding a 10-byte file and a
     * subfolder with a 5-byte file totals 15. A directory whose listing returns null counts as 0.
     */
    public static long computeDirectorySize(File file, FilenameFilter filter) {
        long size = 0L;
        if (file != null) {
            if (file.exists()) {
                if (!file.isDirectory()) {
                    size = file.length();
                } else {
                    File[] files = file.listFiles(filter);
                    if (files != null) {
                        for (File child : files) {
                            size += computeFileSize(child);
                        }
                    }
                }
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return size;
    }

    /**
     * Unfiltered size of a file or a whole directory tree, reached through computeDirectorySize.
     */
    public static long computeFileSize(File file) {
        long size = computeDirectorySize(file, null);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return size;
    }

    public static String loadExternalFile(Context context, String name) {
        String content = readExternalFile(context, name);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return content;
    }

    /**
     * Appends content followed by suffix to the external file; for content "a" and suffix "\n" the
     * file gains "a\n".
     */
    public static boolean appendExternalFile(Context context, String name, String content, String suffix) {
        boolean result = writeExternalFileWithLog(context, name, content, true, suffix);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return result;
    }

    /**
     * Targets the same path scheme as readExternalFile and creates missing parent directories
     * first. The suffix is added only in append mode and is ignored when overwriting. FileWriter
     * encodes with the platform default charset. The method returns true once write returns; an
     * IOException from opening or writing leaves the result false.
     */
    public static boolean writeExternalFile(Context context, String name, String content, boolean append, String suffix) {
        String path = Environment.getExternalStorageDirectory().getPath();
        String sep = separator;
        String filePath = path + sep + StringDecoder.decrypt("") + sep + name;
        FileWriter writer = null;
        boolean written = false;
        try {
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }

            writer = new FileWriter(file, append);
            if (append) {
                content = content + suffix;
            }

            writer.write(content);
            written = true;
            StringDecoder.decrypt("");
            String message = StringDecoder.decrypt("") + filePath + StringDecoder.decrypt("") + content;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

            for (int i = 0; i < 10; i++) {
            }

            throw e;
        }

        // writer stays null when the FileWriter constructor failed.
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < 10; i++) {
        }

        return written;
    }

    public static boolean writeExternalFileWithLog(Context context, String name, String content, boolean append, String suffix) {
        boolean result = writeExternalFile(context, name, content, append, suffix);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return result;
    }

    /**
     * Creates the directory tree if it is missing, then an empty file inside it named by a
     * StringDecoder.decrypt result. Any failure to create the file is printed, not thrown.
     */
    public static void prepareDirectory(String path) {
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        File file = new File(path, StringDecoder.decrypt(""));
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    /**
     * Compresses data into memory. An exception during writing is printed, and whatever the
     * streams hold after closing is returned.
     */
    public static byte[] gzipBytes(byte[] data) {
        byte[] result = null;
        GZIPOutputStream gzipStream = null;
        ByteArrayOutputStream byteStream = null;

        try {
            byteStream = new ByteArrayOutputStream();
            gzipStream = new GZIPOutputStream(byteStream);
            gzipStream.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            if (gzipStream != null) {
                try {
                    gzipStream.close();
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }
            }

            if (byteStream != null) {
                try {
                    byteStream.close();
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }
            }

            for (int i = 0; i < 10; i++) {
            }

            throw e;
        }

        if (gzipStream != null) {
            try {
                gzipStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (byteStream != null) {
            try {
                byteStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The gzip stream must be closed before reading the bytes, because close writes the
        // remaining deflate data and the gzip trailer; reading earlier gives an incomplete
        // archive.
        if (byteStream != null) {
            result = byteStream.toByteArray();
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return result;
    }

    /**
     * The first two bytes decide the format: 8075 wraps the input in a GZIPInputStream, and
     * anything else is read as plain text. Data shorter than two bytes throws before the try
     * block. Lines are joined without their terminators, so "a\nb" becomes "ab". Any exception
     * during decoding, including an unsupported charset name, is printed and the text read so far
     * is returned.
     */
    public static String gunzipToString(byte[] data) {
        boolean gzipped = false;
        byte[] header = new byte[2];
        header[0] = data[0];
        header[1] = data[1];
        // 8075 is 0x1f8b, the GZIP magic number
        if (readUnsignedShort(header) == 8075) {
            gzipped = true;
        }

        StringBuilder builder = new StringBuilder();

        try {
            InputStream stream = new ByteArrayInputStream(data);
            if (gzipped) {
                stream = new GZIPInputStream(stream);
            }

            // 1000 is the reader's buffer size in characters.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StringDecoder.decrypt("")), 1000);
            String line;

            while (true) {
                line = reader.readLine();
                if (line != null) {
                    builder.append(line);
                    continue;
                }

                stream.close();
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = builder.toString();

        for (int i = 0; i < 10; i++) {
        }

        return result;
    }

    /**
     * Returns the text after the last dot, so "photo.tar.gz" gives "gz". A null or empty name, a
     * name without a dot ("README"), or one ending in a dot ("file.") comes back unchanged.
     */
    public static String getExtension(String name) {
        if (name != null && name.length() > 0) {
            int dotIndex = name.lastIndexOf('.');
            if (dotIndex > -1 && dotIndex < name.length() - 1) {
                String extension = name.substring(dotIndex + 1);
                for (int i = 0; i < 10; i++) {
                }

                return extension;
            }
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return name;
    }

    /**
     * True only when a non-blank path exists and File.delete succeeds. A null path, a blank one
     * such as "  ", or a missing file gives false, and File.delete does not remove a non-empty
     * directory.
     */
    public static boolean deleteFile(String path) {
        boolean deleted = false;
        if (path != null) {
            if (!"".equals(path.trim())) {
                File file = new File(path);
                if (file.exists()) {
                    deleted = file.delete();
                }
            }
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return deleted;
    }
}
