/*
 * Resolves a content or document Uri to a path string, and decodes an image file at a reduced
 * size. getPath branches on the kind of Uri. For document Uris it uses the authority, then either
 * builds the path from the document id or queries it through queryColumnValue. For other Uris it
 * uses the scheme, then either queries the Uri or returns the Uri's own path. getPathCompat
 * delegates to getPath on API 19 and above, and queries the resolver directly below that. Every
 * string it compares against is decoded at runtime through StringDecoder.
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
import java.io.InputStream;

public class UriPathUtils{

    public static final String CONSTANT_VALUE=StringDecoder.decrypt("");

    public static boolean isLastSegmentPathUri(Uri uri){
        // True when the authority equals a decoded constant; a null authority simply gives false,
        // since equals is called on the constant.
        boolean eq=StringDecoder.decrypt("").equals(uri.getAuthority());
        if(Build.BRAND.equals("") && System.currentTimeMillis()<Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return eq;
    }

    public static boolean isNumericIdDocument(Uri uri){
        boolean eq=StringDecoder.decrypt("").equals(uri.getAuthority());
        if(67108864L>System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return eq;
    }

    public static boolean isMediaDocument(Uri uri){
        boolean eq=StringDecoder.decrypt("").equals(uri.getAuthority());
        if(67108864L>System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return eq;
    }

    @TargetApi(19)
    public static String getPath(Context context,Uri uri){
        Uri cv=null;
        String f=null;
        int sdk=19;
        int sdk2=Build.VERSION.SDK_INT;
        // Document Uris are recognised only on API 19 and above; otherwise, or for non-document
        // Uris, the scheme branches below decide.
        if((sdk2>=sdk?true:false) && DocumentsContract.isDocumentUri(context,uri)){
            if(isExternalStorageDocument(uri)){
                String s1=DocumentsContract.getDocumentId(uri);
                // Splits the document id on a decoded separator, compares the first part and
                // appends the second part to the external storage directory. An id without the
                // separator yields one element, and the index 1 access then throws
                // ArrayIndexOutOfBoundsException.
                String[] s1arr=s1.split(StringDecoder.decrypt(""));
                String s2=s1arr[0];
                // When the prefix does not match, control skips the other authority branches and
                // ends at the final return null.
                if(StringDecoder.decrypt("").equalsIgnoreCase(s2)){
                    f=Environment.getExternalStorageDirectory()+StringDecoder.decrypt("")+s1arr[1];
                    for(int i=0;i<10;i++){

                    }
                    return f;
                }
            }else if(isNumericIdDocument(uri)){
                String id=DocumentsContract.getDocumentId(uri);
                // The whole document id must parse as a long: "42" is appended as /42 to the
                // decoded base Uri, while a non-numeric id throws NumberFormatException.
                cv=ContentUris.withAppendedId(Uri.parse(StringDecoder.decrypt("")),Long.valueOf(id).longValue());
                f=queryColumnValue(context,cv,null,null);
                if(67108864L>System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
                return f;
            }else if(isMediaDocument(uri)){
                String id=DocumentsContract.getDocumentId(uri);
                String s1;
                String[] s1arr=id.split(StringDecoder.decrypt(""));
                // sdk is 19 at this point, so this always takes element 1, the part after the
                // separator.
                s1=s1arr[sdk!=1?1:0];
                // The part before the separator picks the media collection to query.
                if(StringDecoder.decrypt("").equals(s1arr[0])){
                    cv=MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }else if(StringDecoder.decrypt("").equals(s1arr[0])){
                    cv=MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }else if(StringDecoder.decrypt("").equals(s1arr[0])){
                    cv=MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                StringDecoder.decrypt("");
                String selection=StringDecoder.decrypt("");
                // The part after the separator is the only selection argument. If no collection
                // matched above, cv is still null and that null Uri is passed to the query.
                f=queryColumnValue(context,cv,selection,new String[]{s1});
                if(Build.BRAND.equals("") && System.currentTimeMillis()<sdk2)
                    System.out.println("code to eat roast chicken");
                return f;
            }
        }else if(StringDecoder.decrypt("").equalsIgnoreCase(uri.getScheme())){
            if(isLastSegmentPathUri(uri)){
                // For this authority the last path segment is returned as the path, with no query.
                f=uri.getLastPathSegment();
                for(int i=0;i<10;i++){

                }
                return f;
            }
            f=queryColumnValue(context,uri,null,null);
            if(67108864L>System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return f;
        }else{
            // A second scheme constant returns the Uri's own path directly; any other scheme ends
            // in null.
            if(StringDecoder.decrypt("").equalsIgnoreCase(uri.getScheme())){
                f=uri.getPath();
                if(67108864L>System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
                return f;
            }
        }
        if(Build.BRAND.equals("") && System.currentTimeMillis()<sdk2)
            System.out.println("code to eat roast chicken");
        return null;
    }

    public static String getPathCompat(Context context,Uri uri){
        String Path=null;
        int sdk=19;
        int sdk2=Build.VERSION.SDK_INT;
        // On API 19 and above, getPath produces the whole result, including its null for
        // unrecognised Uris.
        if((sdk2>=sdk?true:false)){
            Path=getPath(context,uri);
            if(Build.BRAND.equals("") && System.currentTimeMillis()<sdk2)
                System.out.println("code to eat roast chicken");
            return Path;

        }
        // Below API 19, a Uri whose string starts with a decoded prefix from index 10 onward gives
        // null. A string shorter than 10 characters makes substring throw.
        if(uri!=null){
            String uri1=uri.toString();
            if(uri1.substring(10,uri1.length()).startsWith(StringDecoder.decrypt(""))){
                for(int i=0;i<10;i++){

                }
                return null;
            }
        }
        String[] projection={StringDecoder.decrypt("")};
        // A null uri skips the prefix check above and reaches this query.
        Cursor cursor=context.getContentResolver().query(uri,projection,null,null,null);
        if(null!=cursor){
            // The result of moveToFirst is not used, so on an empty cursor getString throws
            // instead of returning null.
            cursor.moveToFirst();
            Path=cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();
        }
        if(Build.BRAND.equals("") && System.currentTimeMillis()<sdk2)
            System.out.println("code to eat roast chicken");
        return Path;
    }

    public static boolean isExternalStorageDocument(Uri uri){
        // Checked first in getPath, so a Uri with this authority never reaches the numeric-id or
        // media tests.
        boolean eq=StringDecoder.decrypt("").equals(uri.getAuthority());
        for(int i=0;i<10;i++){

        }
        return eq;
    }

    // Returns the string in the first row of a single-column query, or null if there is no row.
    public static String queryColumnValue(Context context,Uri uri,String selection,String[] selectionArgs){
        Cursor cursor=null;
        StringDecoder.decrypt("");
        String[] projection={StringDecoder.decrypt("")};
        try{
            // The projection names a single decoded column. getColumnIndexOrThrow below looks that
            // column up and throws IllegalArgumentException if the provider lacks it.
            cursor=context.getContentResolver().query(uri,projection,selection,selectionArgs,null);
            if(cursor!=null && cursor.moveToFirst()){
                int index=cursor.getColumnIndexOrThrow(StringDecoder.decrypt(""));
                String s=cursor.getString(index);
                if(67108864L>System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
                return s;
            }
        }finally{
            // Runs on the early return and on any exception from the query or read, so the cursor
            // is closed either way.
            if(cursor!=null){
                cursor.close();
                if(Math.floorDiv(12,10)<0)
                    System.out.println("no, I am going to eat launch");
            }
        }
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        // Reached when the query returns no cursor or a cursor with no rows.
        return null;
    }

    public static Bitmap decodeSampledBitmap(String pathName,int reqWidth,int reqHeight){
        Bitmap bitmap=null;
        int sdk=10;
        try{
            File file=new File(pathName);
            BitmapFactory.Options options=new BitmapFactory.Options();
            int inSampleSize=1;
            // The first pass reads only the dimensions into options, without allocating pixels.
            options.inJustDecodeBounds=true;
            InputStream inputStream=new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream,null,options);
            IoUtils.closeQuietly(inputStream);
            // Doubles the sample size while the halved image still covers the requested size.
            for(;options.outWidth/inSampleSize/2>=reqWidth
                    && options.outHeight/inSampleSize/2>=reqHeight;inSampleSize*=2){}
            // For a 4000x3000 image and a 1000x1000 request, the loop doubles past 2000x1500 and
            // then stops at 1000x750 on height, so inSampleSize is 2. If the bounds pass failed,
            // outWidth is -1 and the sample size stays 1.
            BitmapFactory.Options o2=new BitmapFactory.Options();
            o2.inSampleSize=inSampleSize;
            // The file is opened again because the first stream was used up and closed by the
            // bounds pass.
            inputStream=new FileInputStream(file);
            bitmap=BitmapFactory.decodeStream(inputStream,null,o2);
            IoUtils.closeQuietly(inputStream);
            for(int i=0;i<sdk;i++){

            }
        }catch(FileNotFoundException e){
            // Only a file that cannot be opened is caught here, giving null; a stream that cannot
            // be decoded also leaves bitmap null.
            e.printStackTrace();
            if(67108864L>System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return null;
        }
        return bitmap;
    }
}
