/*
 * Picks one strategy for reading the device advertising identifier when the class loads, based on
 * the upper-cased build manufacturer, and stores it in the static source field. Every strategy has
 * the same three steps: isAvailable checks that the backing platform class, provider, service or
 * package exists; isSupported prepares the connection; getOaid reads and caches the value. The
 * strategies read the value by reflection on a loaded class, by a content provider query or call,
 * or by raw Binder transactions to a bound service. For the service strategies, isSupported binds
 * the service and builds the proxy that getOaid needs, so it must run first. Most caches and
 * availability flags are static, so all instances of a class and its subclasses share them.
 */
package com.zx.network;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.StringDecoder;

public class DeviceIdHelper {
    public volatile static DeviceIdHelper instance;
    /**
     * Set once by the static initializer below; it stays null when the manufacturer matches no
     * case, so callers must check it before use.
     */
    public static final IdSource source;
    public static Context appContext;
    public static boolean initialized;

    /**
     * Contract for one way of reading the identifier; callers probe with isAvailable, prepare with
     * isSupported, then read with getOaid.
     */
    public interface IdSource {

        boolean isSupported(Context context);

        String getOaid(Context context);

        boolean isAvailable(Context context);
    }

    /**
     * Reads the identifier by loading a class by name, creating it with its public no-argument
     * constructor and invoking a one-argument Context method on it.
     */
    public static class ReflectiveIdSource implements IdSource {
        /**
         * Static, so every instance shares one cached value; a failed read leaves it null and the
         * next call tries again.
         */
        public static String cachedId;
        public Class<?> targetClass = null;

        @Override
        public boolean isSupported(Context context) {
            return true;
        }

        @Override
        public String getOaid(Context context) {
            if (TextUtils.isEmpty(cachedId)) {
                try {
                    // targetClass is set only by isAvailable, so calling this first makes
                    // newInstance throw, and the catch returns null.
                    Object instance = targetClass.newInstance();
                    Method method = targetClass.getMethod(StringDecoder.decrypt(""), Context.class);
                    Object o = method.invoke(instance, context);
                    // The reflective result is stored as text, whatever type the method returns.
                    cachedId = String.valueOf(o);
                } catch (Throwable ignore) {
                    cachedId = null;
                }
            }
            return cachedId;
        }

        @SuppressLint("PrivateApi")
        @Override
        public boolean isAvailable(Context context) {
            try {
                // Loads the class again on every call and keeps it for getOaid as a side effect.
                targetClass = Class.forName(StringDecoder.decrypt(""));
                return true;
            } catch (Throwable ignore) {
                return false;
            }
        }

    }

    /**
     * Reads the identifier from one row of a content provider whose URI is built as a fixed
     * prefix, then authority, then a fixed separator, then path; subclasses choose the authority
     * and path.
     */
    public static class ProviderIdBase implements IdSource {
        /**
         * Static, so all provider-based subclasses share one cached value; the first non-empty
         * read is returned by every instance afterwards.
         */
        public static String cachedValue;
        public String authority;
        public String path;
        public String[] projection;
        /**
         * Per-instance memo flag, while the result it guards, queryAvailable, is static and
         * shared.
         */
        public boolean checked = false;
        public static boolean queryAvailable;

        public ProviderIdBase(String authority, String path) {
            this.authority = authority;
            this.path = path;
        }

        @Override
        public boolean isSupported(Context context) {
            return true;
        }

        @Override
        public String getOaid(Context context) {
            if (TextUtils.isEmpty(cachedValue)) {
                final Uri queryUri = Uri.parse(UriUtils.newBuilder(StringDecoder.decrypt(""))
                        .append(authority)
                        .append(StringDecoder.decrypt(""))
                        .append(path)
                        .toString());

                Cursor cursor = null;
                try {
                    // The projection field goes in the selection-arguments position, with no
                    // projection, selection or sort order.
                    cursor = context.getContentResolver().query(queryUri, null, null, projection, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        // If the cursor is empty or the column is missing, getString throws, and
                        // the catch turns that into a null result.
                        int colIndex = cursor.getColumnIndex(StringDecoder.decrypt(""));
                        cachedValue = cursor.getString(colIndex);
                    }
                } catch (Throwable ignore) {
                    cachedValue = null;
                } finally {
                    // Closes the cursor on every path, including after a failed read.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            return cachedValue;
        }

        @Override
        public boolean isAvailable(Context context) {

            if (checked) {
                return queryAvailable;
            }

            if (context == null) {
                return false;
            }

            try {
                PackageManager pm = PackageManagerUtils.getPackageManager(context);
                // resolveContentProvider returns null when no installed provider claims the
                // authority, which counts as unavailable.
                queryAvailable = pm != null && pm.resolveContentProvider(authority, 0) != null;
            } catch (Throwable ignore) {
                queryAvailable = false;
            }
            checked = true;
            return queryAvailable;
        }
    }

    /**
     * Provider strategy with a fixed authority and empty path; when that authority does not
     * resolve, it checks a second fixed URI for an expected marker value.
     */
    public static class CursorIdSource extends ProviderIdBase {

        public CursorIdSource() {
            super(StringDecoder.decrypt(""), "");
        }

        @Override
        public String getOaid(Context context) {
            // Set on each read so the base query sends this one selection argument.
            projection = new String[]{StringDecoder.decrypt("")};
            return super.getOaid(context);
        }

        @Override
        public boolean isAvailable(Context context) {
            // super.isAvailable sets checked, so a later call gets the cached false from super and
            // runs this fallback query again on every call while the result stays false.
            if (!super.isAvailable(context)) {
                Uri uri = Uri.parse(StringDecoder.decrypt(""));
                try {
                    Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{StringDecoder.decrypt("")}, null);
                    if (cursor == null) {
                        // These early returns skip setting checked, so the probe is repeated next
                        // time.
                        return false;
                    }
                    cursor.moveToFirst();
                    int index = cursor.getColumnIndex(StringDecoder.decrypt(""));
                    if (index >= 0) {
                        String id = cursor.getString(index);
                        if (TextUtils.isEmpty(id)) {
                            return false;
                        }
                        // Available only when the column's value equals the expected string
                        // exactly.
                        queryAvailable = StringDecoder.decrypt("").equals(id);
                    } else {
                        queryAvailable = false;
                    }
                } catch (Throwable ignore) {
                    queryAvailable = false;
                    return false;
                }
            } else {
                // Overrides the shared static flag even if an earlier probe left it false.
                queryAvailable = true;
            }
            checked = true;
            return queryAvailable;
        }
    }

    /**
     * Provider strategy with a fixed authority and path and no selection arguments, since
     * projection stays null.
     */
    public static class QueryProviderSource extends ProviderIdBase {

        public QueryProviderSource() {
            super(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        }
    }

    /**
     * Reads the identifier through a content provider call method that returns a Bundle; unlike
     * ProviderIdBase, its cache and flags belong to each instance.
     */
    public static class ProviderIdSource implements IdSource {
        public String cachedOaid = null;
        public boolean providerChecked = false;
        public boolean providerAvailable = false;

        @Override
        public boolean isSupported(Context context) {
            return true;
        }

        @Override
        public String getOaid(Context context) {
            try {
                if (TextUtils.isEmpty(cachedOaid)) {
                    Uri pathUri = Uri.parse(StringDecoder.decrypt(""));
                    Bundle bundle = null;
                    // From API 17 a provider client is acquired explicitly so it can be freed
                    // after the call; older levels use the resolver's own call.
                    if (Build.VERSION.SDK_INT >= 17) {
                        ContentProviderClient providerClient = context.getContentResolver().acquireContentProviderClient(pathUri);
                        int inBuild = Build.VERSION.SDK_INT;
                        if (providerClient != null) {
                            bundle = providerClient.call(StringDecoder.decrypt(""), null, null);
                            try {
                                // From API 24 the client is freed through a method looked up by
                                // name; below that, release is used. Errors here are ignored
                                // because the bundle is already in hand.
                                if (inBuild >= 24) {
                                    Class.forName(StringDecoder.decrypt(""))
                                            .getMethod(StringDecoder.decrypt(""))
                                            .invoke(providerClient);
                                } else {
                                    providerClient.release();
                                }
                            } catch (Throwable ignore) {
                            }
                        }
                    } else {
                        bundle = context.getContentResolver().call(pathUri, StringDecoder.decrypt(""), null, null);
                    }
                    // A null bundle, also the result when no client could be acquired, returns
                    // whatever is cached, usually null.
                    if (bundle == null) {
                        return cachedOaid;
                    }
                    // The value is taken only when the status integer is 0; a missing key reads as
                    // -1 and leaves the cache unchanged.
                    if (bundle.getInt(StringDecoder.decrypt(""), -1) == 0) {
                        cachedOaid = bundle.getString(StringDecoder.decrypt(""));
                    }
                }
            } catch (Throwable ignore) {
                cachedOaid = null;
            }
            return cachedOaid;
        }

        @Override
        public boolean isAvailable(Context context) {
            if (providerChecked) {
                return providerAvailable;
            }
            if (context == null) {
                return false;
            }
            try {
                PackageManager pm = PackageManagerUtils.getPackageManager(context);
                // Memoized after the first try, so a provider installed later is not seen by this
                // instance.
                providerAvailable = pm != null && pm.resolveContentProvider(StringDecoder.decrypt(""), 0) != null;
            } catch (Throwable ignore) {
                providerAvailable = false;
            }
            providerChecked = true;
            return providerAvailable;
        }
    }

    /**
     * Binds a service and turns the returned binder into an IdServiceProxy, waiting briefly on a
     * shared latch for the connection callback.
     */
    public static class ServiceConnector implements ServiceConnection {

        public String descriptor;
        public IBinder binder;
        public IdServiceProxy proxy;
        public CountDownLatch latch;

        public ServiceConnector(String descriptor, CountDownLatch latch) {
            this.descriptor = descriptor;
            this.latch = latch;
        }

        /**
         * Returns whether bindService accepted the request, not whether a binder arrived; after a
         * one-second timeout proxy can still be null while this returns true.
         */
        public boolean bind(Context context, Intent intent) {
            if (proxy != null) {
                return true;
            }
            boolean result;
            try {
                result = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
                // The await result is ignored, so a timeout just continues with whatever binder
                // holds at that moment.
                latch.await(1, TimeUnit.SECONDS);
                IBinder service = binder;
                if (service == null) {
                    proxy = null;
                } else {
                    // use the local interface when the service lives in this process
                    IInterface local = service.queryLocalInterface(descriptor);
                    proxy = local instanceof IdServiceProxy ? (IdServiceProxy) local : new IdServiceProxy(service, descriptor);
                }
            } catch (Throwable ignore) {
                result = false;
            }
            return result;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                binder = service;
                // Wakes the thread waiting in bind; binder is written before countDown so the
                // waiter sees it.
                latch.countDown();
            } catch (Throwable ignore) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing both lets the next bind call bind again instead of returning early.
            proxy = null;
            binder = null;
        }
    }

    /**
     * Client side of a Binder interface that sends up to three strings and reads back one string.
     */
    public static class IdServiceProxy implements IInterface {

        public IBinder remote;
        public String descriptor;

        public IdServiceProxy(IBinder remote, String descriptor) {
            this.remote = remote;
            this.descriptor = descriptor;
        }

        /**
         * Writes the interface token, then only the non-empty strings, so the position of each
         * argument shifts when an earlier one is empty. The version becomes the transaction code
         * and flag 0 makes the call synchronous. It returns the empty string when the call throws
         * or the remote side reports an exception.
         */
        public String queryString(String packageName, String signatureHash, String extra, int version) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String result = "";
            try {
                data.writeInterfaceToken(descriptor);
                if (!TextUtils.isEmpty(packageName)) {
                    data.writeString(packageName);
                }
                if (!TextUtils.isEmpty(signatureHash)) {
                    data.writeString(signatureHash);
                }
                if (!TextUtils.isEmpty(extra)) {
                    data.writeString(extra);
                }
                remote.transact(version, data, reply, 0);
                // Rethrows an exception sent back by the service; the catch turns it into the
                // empty result.
                reply.readException();
                result = reply.readString();
            } catch (Throwable ignore) {
                try {
                    data.recycle();
                    reply.recycle();
                } catch (Exception ignored) {
                }
            }
            return result;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }

    /**
     * Strategy that binds a service by package, optional class and optional action, and asks it
     * for the identifier through a transaction; the hook methods give the arguments and the code.
     */
    public static class ServiceIdBase implements IdSource {

        /**
         * Static, so all service subclasses share one cached identifier and one availability
         * result.
         */
        public static String cachedServiceId;
        public static boolean serviceChecked;
        public static boolean serviceAvailable;
        /**
         * A latch of one cannot be reset, so after the first connection any later await in bind
         * returns at once.
         */
        public final static CountDownLatch bindLatch = new CountDownLatch(1);

        public final String packageName;
        public final String className;
        public final String action;
        public final String interfaceDescriptor;
        public ServiceConnector connection;

        public ServiceIdBase(String packageName,
                             String className,
                             String action,
                             String interfaceDescriptor) {
            this.packageName = packageName;
            this.className = className;
            this.action = action;
            this.interfaceDescriptor = interfaceDescriptor;
        }

        @Override
        public boolean isSupported(Context context) {
            // Binds the service as a side effect, which must happen before getOaid, since getOaid
            // reads only through connection.proxy.
            if (context == null || TextUtils.isEmpty(packageName)) {
                return false;
            }
            if (connection == null) {
                connection = new ServiceConnector(interfaceDescriptor, bindLatch);
            }
            Intent intent = new Intent();
            // With no class name the intent names only the package, so the system resolves the
            // service within that package.
            if (TextUtils.isEmpty(className)) {
                intent.setPackage(packageName);
            } else {
                intent.setComponent(new ComponentName(packageName, className));
            }
            if (!TextUtils.isEmpty(action)) {
                intent.setAction(action);
            }
            return connection.bind(context, intent);
        }

        @Override
        public String getOaid(Context context) {
            if (TextUtils.isEmpty(cachedServiceId)
                    && connection != null
                    && connection.proxy != null) {
                try {
                    // The default hooks give null arguments and code 1, so only the interface
                    // token is sent.
                    cachedServiceId = connection.proxy.queryString(getPackageName(context), getSignatureHash(context), getExtra(), getVersion());
                    // Unbinds once a non-empty value is held; the cached value then serves later
                    // calls.
                    if (!TextUtils.isEmpty(cachedServiceId) && connection != null) {
                        context.unbindService(connection);
                    }
                } catch (Throwable ignore) {
                }
            }
            return cachedServiceId;
        }

        /**
         * Transaction code sent by queryString; subclasses return 2 to use another code.
         */
        public int getVersion() {
            return 1;
        }

        public String getExtra() {
            return null;
        }

        public String getPackageName(Context context) {
            return null;
        }

        public String getSignatureHash(Context context) {
            return null;
        }

        @Override
        public boolean isAvailable(Context context) {
            if (serviceChecked) {
                return serviceAvailable;
            }
            if (context == null || TextUtils.isEmpty(packageName)) {
                serviceAvailable = false;
            } else {
                try {
                    PackageInfo pi = PackageUtils.getPackageInfo(packageName, 0);
                    // From API 28 the answer is returned without setting serviceChecked, so the
                    // lookup repeats on each call; below 28 it is memoized.
                    if (android.os.Build.VERSION.SDK_INT >= 28) {
                        return pi != null && pi.getLongVersionCode() >= 1;
                    }
                    // Counts the package as available only when it is installed with a version
                    // code of at least 1.
                    serviceAvailable = pi != null && pi.versionCode >= 1;
                } catch (Throwable ignore) {
                    // A failed lookup returns false without memoizing, so it is retried.
                    return false;
                }
            }
            serviceChecked = true;
            return serviceAvailable;
        }
    }

    /**
     * Service strategy that sends this app's package name, a hex digest of its first signing
     * certificate and a fixed extra string, using transaction code 2.
     */
    public static class SignatureIdSource extends ServiceIdBase {
        public String signatureHash;
        public String packageName2;

        public SignatureIdSource() {
            super(StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""));
        }

        @Override
        public int getVersion() {
            return 2;
        }

        @Override
        public String getExtra() {
            return StringDecoder.decrypt("");
        }

        @Override
        public String getPackageName(Context context) {
            // The app's own package name, looked up once and reused by both getPackageName and
            // getSignatureHash.
            if (TextUtils.isEmpty(packageName2)) {
                packageName2 = context.getPackageName();
            }
            return packageName2;
        }

        @SuppressLint("PackageManagerGetSignatures")
        @Override
        public String getSignatureHash(Context context) {
            if (TextUtils.isEmpty(signatureHash)) {
                try {
                    if (TextUtils.isEmpty(packageName2)) {
                        packageName2 = context.getPackageName();
                    }
                    PackageInfo packageInfo = PackageUtils.getPackageInfo(packageName2, PackageManager.GET_SIGNATURES);
                    Signature[] signs = packageInfo.signatures;
                    // With no signatures the hash stays null, so queryString omits that argument.
                    if (signs != null && signs.length > 0) {
                        byte[] digest = signs[0].toByteArray();
                        MessageDigest md = MessageDigest.getInstance(StringDecoder.decrypt(""));
                        digest = md.digest(digest);
                        StringBuilder hexString = new StringBuilder();
                        for (byte aDigest : digest) {
                            // Adding 0x100 forces three hex digits and substring keeps the last
                            // two: byte 0x0A gives 10+256=266, "10a", then "0a"; byte -1 gives
                            // 255+256=511, "1ff", then "ff".
                            hexString.append(Integer.toHexString(0x0100 + (aDigest & 0x00FF)).substring(1, 3));
                        }
                        signatureHash = hexString.toString();
                    }
                } catch (Throwable ignore) {
                }
            }
            return signatureHash;
        }
    }

    /**
     * Service strategy whose four constructor strings are Base64-decoded after StringDecoder, and
     * which uses transaction code 2.
     */
    public static class EncodedServiceSource extends ServiceIdBase {

        public EncodedServiceSource() {
            super(decode(StringDecoder.decrypt("")),
                    decode(StringDecoder.decrypt("")),
                    decode(StringDecoder.decrypt("")),
                    decode(StringDecoder.decrypt("")));
        }

        /**
         * Decodes with the default flags and builds the String in the platform default charset.
         */
        public static String decode(String s) {
            return new String(Base64.decode(s, Base64.DEFAULT));
        }

        @Override
        public int getVersion() {
            return 2;
        }
    }

    /**
     * Service strategy that binds an explicit component with no action and uses transaction code
     * 2.
     */
    public static class ServiceSourceAlpha extends ServiceIdBase {
        public ServiceSourceAlpha() {
            super(StringDecoder.decrypt(""), StringDecoder.decrypt(""), null, StringDecoder.decrypt(""));
        }

        @Override
        public int getVersion() {
            return 2;
        }
    }

    /**
     * Binds an explicit component with no action and keeps the default code 1 and null arguments.
     */
    public static class ServiceSourceBeta extends ServiceIdBase {
        public ServiceSourceBeta() {
            super(StringDecoder.decrypt(""), StringDecoder.decrypt(""), null, StringDecoder.decrypt(""));
        }
    }

    /**
     * Same binding style and defaults as ServiceSourceBeta, with its own package, class and
     * descriptor.
     */
    public static class ServiceSourceGamma extends ServiceIdBase {
        public ServiceSourceGamma() {
            super(StringDecoder.decrypt(""), StringDecoder.decrypt(""), null, StringDecoder.decrypt(""));
        }
    }

    /**
     * With a null class name the intent names only the package and relies on the action to find
     * the service.
     */
    public static class ServiceSourceDelta extends ServiceIdBase {

        public ServiceSourceDelta() {
            super(StringDecoder.decrypt(""),
                    null,
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""));
        }

    }

    static {
        // toUpperCase uses the default locale, and the case labels must match the hashCode of that
        // upper-cased text.
        final String manufacturer = Build.MANUFACTURER.toUpperCase();
        // pick the id source by manufacturer: hash first, then the full name
        IdSource selected = null;
        // Each case checks equals because different names can share a hash; for example "ABC"
        // hashes to 65*961+66*31+67 = 64578, and a name matching only the hash selects nothing.
        switch (manufacturer.hashCode()) {
            case -2053026509:
                if (manufacturer.equals(StringDecoder.decrypt(""))) {
                    selected = new ServiceSourceBeta();
                }
                break;
            case -1881642058:
                if (manufacturer.equals(StringDecoder.decrypt(""))) {
                    selected = new SignatureIdSource();
                }
                break;
            case -1712043046:
                if (manufacturer.equals(StringDecoder.decrypt(""))) {
                    selected = new ServiceSourceGamma();
                }
                break;
            case -1706170181:
                if (manufacturer.equals(StringDecoder.decrypt(""))) {
                    selected = new ReflectiveIdSource();
                }
                break;
            case -1134767290:
                if (manufacturer.equals(StringDecoder.decrypt(""))) {
                    selected = new ReflectiveIdSource();
                }
                break;
            case -602397472:
                if (manufacturer.equals(StringDecoder.decrypt(""))) {
                    selected = new SignatureIdSource();
                }
                break;
            case 89198:
                if (manufacturer.equals(StringDecoder.decrypt(""))) {
                    selected = new ServiceSourceBeta();
                }
                break;
            case 89200:
                if (manufacturer.equals(StringDecoder.decrypt(""))) {
                    selected = new ServiceSourceBeta();
                }
                break;
            case 2018896:
                if (manufacturer.equals(StringDecoder.decrypt(""))) {
                    selected = new EncodedServiceSource();
                }
                break;
            case 2255112:
                if (manufacturer.equals(StringDecoder.decrypt(""))) {
                    selected = new QueryProviderSource();
                }
                break;
            case 2432928:
                if (manufacturer.equals(StringDecoder.decrypt(""))) {
                    selected = new SignatureIdSource();
                }
                break;
            case 2634924:
                if (manufacturer.equals(StringDecoder.decrypt(""))) {
                    selected = new QueryProviderSource();
                }
                break;
            case 68924490:
                if (manufacturer.equals(StringDecoder.decrypt(""))) {
                    selected = new ServiceSourceDelta();
                }
                break;
            case 73239724:
                if (manufacturer.equals(StringDecoder.decrypt(""))) {
                    selected = new CursorIdSource();
                }
                break;
            case 74632627:
                if (manufacturer.equals(StringDecoder.decrypt(""))) {
                    selected = new ProviderIdSource();
                }
                break;
            case 77852109:
                if (manufacturer.equals(StringDecoder.decrypt(""))) {
                    selected = new ReflectiveIdSource();
                }
                break;
            case 630905871:
                if (manufacturer.equals(StringDecoder.decrypt(""))) {
                    selected = new ServiceSourceBeta();
                }
                break;
            case 1670208650:
                if (manufacturer.equals(StringDecoder.decrypt(""))) {
                    selected = new ServiceSourceAlpha();
                }
                break;
            case 1972178256:
                if (manufacturer.equals(StringDecoder.decrypt(""))) {
                    selected = new ServiceSourceDelta();
                }
                break;
            case 2141820391:
                if (manufacturer.equals(StringDecoder.decrypt(""))) {
                    selected = new ServiceSourceDelta();
                }
                break;
            // Any unmatched manufacturer leaves selected null.
            default:
                break;
        }
        // source is final, so this single assignment fixes the strategy for the life of the
        // process.
        source = selected;
    }
}
