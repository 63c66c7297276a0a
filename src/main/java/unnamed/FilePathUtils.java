/*
 * Resolves an Android Uri to a filesystem path string, and separately decodes a downsampled bitmap
 * from a path. getPath chooses the route by platform level: on KitKat and later it hands over to
 * getFilePath, and older platforms query the content resolver directly. getFilePath branches first
 * on whether the Uri is a document Uri and then on its authority or scheme, comparing each against
 * a decoded constant. The document and content branches end in queryColumnValue, which reads one
 * column from the first row returned. decodeSampledBitmap opens the file twice, once for the
 * bounds and once for the pixels.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class FilePathUtils {

    /**
     * True when the authority equals a decoded constant; getFilePath checks this for Uris of the
     * matched scheme and then returns the last path segment instead of querying.
     */
    public static boolean isPathSegmentUri(Uri uri) {
        return StringDecoder.decrypt("").equals(uri.getAuthority());
    }

    /**
     * getFilePath tests this after isExternalStorageDocument, so the else-if order decides which
     * branch wins if two constants match.
     */
    public static boolean isNumericIdDocument(Uri uri) {
        return StringDecoder.decrypt("").equals(uri.getAuthority());
    }

    /**
     * Third document branch in getFilePath, where the id's type prefix picks a media table.
     */
    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decrypt("").equals(uri.getAuthority());
    }

    /**
     * Resolves document Uris through their document id and other Uris through their scheme.
     * Returns null when no branch yields a path, for example a document Uri whose authority
     * matches none of the three checks, or an external-storage id whose type does not match.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getFilePath(final Context context, final Uri uri) {
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // Both conditions are needed because DocumentsContract exists only from KitKat;
        // non-document Uris fall through to the scheme checks below.
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Splits the id into a type and a remainder; split[1] assumes the id contains the
                // separator, otherwise indexing throws ArrayIndexOutOfBoundsException.
                final String[] split = docId.split(StringDecoder.decrypt(""));
                final String type = split[0];
                if (StringDecoder.decrypt("").equalsIgnoreCase(type)) {
                    // Joins the external storage directory, a decoded separator and the remainder
                    // of the id into one path.
                    return Environment.getExternalStorageDirectory() + StringDecoder.decrypt("") + split[1];
                }

            } else if (isNumericIdDocument(uri)) {

                final String id = DocumentsContract.getDocumentId(uri);
                // The id must parse as a long, otherwise Long.valueOf throws
                // NumberFormatException; it is appended to the parsed base Uri as its last
                // segment.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decrypt("")), Long.valueOf(id));

                return queryColumnValue(context, contentUri, null, null);

            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decrypt(""));
                final String type = split[0];

                // Chooses the external images, video or audio table from the type prefix, and
                // stays null if none of them matches.
                Uri contentUri = null;
                if (StringDecoder.decrypt("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decrypt("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decrypt("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = StringDecoder.decrypt("");
                // The remainder of the id becomes the only selection argument, so the query
                // filters the chosen table by that single value.
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                return queryColumnValue(context, contentUri, selection, selectionArgs);
            }
        } else if (StringDecoder.decrypt("").equalsIgnoreCase(uri.getScheme())) {
            if (isPathSegmentUri(uri))
                return uri.getLastPathSegment();

            return queryColumnValue(context, uri, null, null);

        } else if (StringDecoder.decrypt("").equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * 根据路径压缩图片
     *
     * @param src       图片路径
     * @param dstWidth  压缩至的宽
     * @param dstHeight 压缩至的高
     * @return 压缩后的Bitmap
     */
    public static Bitmap decodeSampledBitmap(String src, int dstWidth, int dstHeight) {
        try {
            File file = new File(src);

            int inSampleSize = 1;//表示 不缩放

            BitmapFactory.Options options = new BitmapFactory.Options();
            //设置inJustDecodeBounds为true后，decodeFile并不分配空间，但可计算出原始图片的长度和宽度，即options.outWidth和options.outHeight。
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);

            // Doubles inSampleSize while halving once more still leaves both dimensions at or
            // above the target. For example, with a 4000x3000 image and a 1000x700 target:
            // 2000/1500 passes (2), 1000/750 passes (4), 500/375 fails, so the decode comes out at
            // 1000x750.
            while (options.outWidth / inSampleSize / 2 >= dstWidth &&
                    options.outHeight / inSampleSize / 2 >= dstHeight) {
                inSampleSize *= 2;
            }

            //利用计算的比例值获取压缩后的图片对象
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;//表示 缩小inSampleSize倍

            return BitmapFactory.decodeStream(new FileInputStream(file), null, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the file could not be opened.
        return null;
    }


    /**
     * Authority test for the first document branch of getFilePath, whose id is split into a
     * storage type and a relative path.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decrypt("").equals(uri.getAuthority());
    }

    /**
     * On KitKat and later, defers entirely to getFilePath; below that, it queries the resolver for
     * one decoded column of the Uri itself.
     */
    public static String getPath(final Context context, final Uri uri) {
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat) {
            return getFilePath(context, uri);
        } else {
            String filePath = null;
            if (uri != null) {
                String _path = uri.toString();
                // Drops the first ten characters of the Uri string before testing its prefix; a
                // string shorter than ten characters throws StringIndexOutOfBoundsException.
                _path = _path.substring(10, _path.length());
                // A matching prefix returns null without querying.
                if (_path.startsWith(StringDecoder.decrypt(""))) {
                    filePath = null;
                    return filePath;
                }
            }
            final String projection[] = {StringDecoder.decrypt("")};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(projection[0]);
                filePath = cursor.getString(columnIndex);
                cursor.close();
            }
            return filePath;
        }
    }


    @SuppressWarnings("ConstantConditions")
    public static String queryColumnValue(Context context, Uri uri, String selection,
                                          String[] selectionArgs) {
        // The single projected column comes from a decoded constant; getColumnIndexOrThrow below
        // throws IllegalArgumentException if the cursor lacks it.
        final String column = StringDecoder.decrypt("");
        final String[] projection = {
                column
        };

        Cursor cursor = null;

        try {
            // Callers pass a null selection for direct-id Uris and a one-argument selection for
            // media tables; the sort order is always null.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // Only the first row is read; a null cursor or an empty result returns null.
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
}
