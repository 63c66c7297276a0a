package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** Reads a value out of an APK's signing block (the block before the zip's central directory), by its id. */
public class FileUtils {
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig Block 42" as two little-endian longs
    private static final long MAGIC_HI = 0x3234206b636f6c42L;

    /** The UTF-8 text stored under that id, or null when the file has no signing block or no such id. */
    public static String readText(File file, int id) {
        try (RandomAccessFile apk = new RandomAccessFile(file, "r")) {
            long centralDir = centralDirOffset(apk);
            if (centralDir < 32) {
                return null;
            }
            ByteBuffer footer = read(apk, centralDir - 24, 24);
            if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
                return null;
            }
            long blockSize = footer.getLong(0);
            long start = centralDir - blockSize - 8;
            if (blockSize < 24 || start < 0 || blockSize > Integer.MAX_VALUE) {
                return null;
            }
            ByteBuffer pairs = read(apk, start + 8, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                if (length < 4 || length > pairs.remaining()) {
                    return null;
                }
                int key = pairs.getInt();
                byte[] value = new byte[(int) length - 4];
                pairs.get(value);
                if (key == id) {
                    return new String(value, StandardCharsets.UTF_8);
                }
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    /** The central directory's offset from the end-of-central-directory record (searched from the end). */
    private static long centralDirOffset(RandomAccessFile apk) throws IOException {
        long length = apk.length();
        for (long at = length - 22; at >= Math.max(0, length - 22 - 0xffff); at--) {
            ByteBuffer record = read(apk, at, 22);
            if (record.getInt(0) == 0x06054b50) {
                return record.getInt(16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile apk, long at, int size) throws IOException {
        byte[] bytes = new byte[size];
        apk.seek(at);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
