/*
 * Gathers static helpers for Android compatibility, byte-array crypto primitives, colors and theme
 * dimensions, Realm list conversion, emoji font metadata parsing, camera quirk detection and
 * constraint-layout pinning. Instances of the class answer many small library callback interfaces
 * with fixed results or single delegating calls. The only mutable shared state is the lazily
 * cached reflection handles for Bundle binder access and the checkedFlags array. Helpers that
 * depend on the platform check the SDK level first and use the direct API when it exists,
 * otherwise a reflective or compat fallback.
 */
package app.camera.core;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.os.Trace;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.core.app.AppOpsManagerCompat;

import com.bumptech.glide.util.ByteBufferUtil;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.firebase.iid.Registrar;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import androidx.text.emoji.flatbuffer.MetadataList;

import com.bumptech.glide.load.engine.Resource;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import extractor.TypedComponent;

import flags.FlagValues;
import flags.PlatformFlags;

import kotlin.jvm.functions.Function1;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import androidx.core.graphics.ColorUtils;

import io.realm.Realm;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import lifecycle.Releasable;

import com.bumptech.glide.load.Options;

import manager.LifecycleNode;

import measurement.FlagRegistry;
import measurement.ValueSupplier;

import com.google.firebase.auth.PhoneMultiFactorInfo;

import policies.DefaultPolicy;

import policy.Policy;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import quirks.BackCameraModelQuirk;
import quirks.DeviceListQuirk;
import androidx.camera.camera2.internal.compat.quirk.AspectRatioLegacyApi21Quirk;
import quirks.LegacyCharacteristicsQuirk;
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import quirks.MotoSamsungQuirk;
import quirks.SamsungBackCameraQuirk;
import quirks.SamsungFrontCameraQuirk;
import quirks.SamsungModelBackCameraQuirk;

import remote.EnrollmentInfo;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.google.android.material.resources.MaterialAttributes;

import androidx.constraintlayout.core.LinearSystem;

import com.google.android.exoplayer2.source.SampleStream;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

/**
 * The three constructors ignore their arguments and the class has no instance fields, so every
 * instance behaves the same.
 */
public class CompatUtils implements ResourceTranscoder, LifecycleNode, ValueSupplier, TypedComponent, CurrentTimeProvider, Releasable, ComponentFactory, ObjectConstructor, SampleStream {
    /**
     * Filled in by getBinderCompat on first use below SDK 18. If the lookup throws, the assignment
     * never happens, so the field stays null and the lookup is retried on the next call.
     */
    public static Method getBinderMethod;
    public static final ValueSupplier instance;

    static {
        // Exposes an instance through the ValueSupplier interface, whose getPlatformCode reads the
        // current platform flags.
        instance = new CompatUtils();
    }

    public static final Policy defaultPolicy = new DefaultPolicy();

    /**
     * Its create method hands the container to the Registrar component lambda.
     */
    public static final ComponentFactory componentFactory = new CompatUtils();

    /**
     * Builds a comma-separated list of language tags: the default locale first, then en-US unless
     * the default already equals Locale.US. For a French-France default it returns "fr-FR, en-US".
     * For Locale.US it returns just "en-US".
     */
    public static String getLocaleList() {
        StringBuilder sb = new StringBuilder();
        Locale locale = Locale.getDefault();
        appendLocale(sb, locale);
        if (!locale.equals(Locale.US)) {
            // Leaves out the separator when the default locale appended nothing, so the result
            // never starts with a comma.
            if (sb.length() > 0) {
                sb.append(", ");
            }
            appendLocale(sb, Locale.US);
        }
        return sb.toString();
    }

    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
    /**
     * Appends the language, and then "-" plus the country only when the country is non-empty.
     * Locale.US gives "en-US" and Locale.GERMAN gives "de".
     */
    public static void appendLocale(StringBuilder builder, Locale locale) {
    String language = locale.getLanguage();

    if(language != null) {
      builder.append(language);
      String country = locale.getCountry();
      if (country != null && !country.isEmpty()) {
        builder.append("-").append(country);
      }
    }
  }

    /**
     * android.os.Trace exists only from API 18. Below that, both beginTrace and endTrace do
     * nothing, so paired calls stay balanced on every release.
     */
    public static void beginTrace(String sectionName) {
        if (Util.SDK_INT >= 18) {
            Trace.beginSection(sectionName);
        }
    }

    public static void endTrace() {
        if (Util.SDK_INT >= 18) {
            Trace.endSection();
        }
    }

    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Returns 0 when the permission is granted, -1 when the runtime check denies it or no package
     * can be found for this uid, and -2 when the permission passes but its app op mode is anything
     * other than 0 (allowed). The permission check runs first, and app ops are consulted only
     * after it passes.
     */
    public static int checkAppPermission(Context context, String permission) {
        boolean opNameExplicitlyDenied;
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        int permissionCheck = context.checkPermission(permission, myPid, myUid);
        int opMode = 0;
        if (permissionCheck == -1) {
            return -1;
        }
        // permissionToOp exists only from API 23. Earlier releases therefore treat every
        // permission as having no app op, so it counts as granted once the runtime check passes.
        String opName = Build.VERSION.SDK_INT >= 23 ? AppOpsManager.permissionToOp(permission) : null;
        if (opName == null) {
            return 0;
        }
        // Without a package name, it falls back to the first package registered for this process's
        // uid.
        if (packageName == null) {
            String[] packageNames = context.getPackageManager().getPackagesForUid(myUid);
            if (packageNames == null || packageNames.length <= 0) {
                return -1;
            }
            packageName = packageNames[0];
        }
        int currentUid = Process.myUid();
        String currentPackageName = context.getPackageName();
        if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
            opNameExplicitlyDenied = true;
        } else {
            opNameExplicitlyDenied = false;
        }
        if (opNameExplicitlyDenied) {
            // On API 29+, it checks the op for the calling uid and package first. Only if that is
            // allowed does it also check this process's uid with its op package name. Older
            // releases note the op as a proxy through the compat helper.
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager manager = context.getSystemService(AppOpsManager.class);
                opMode = manager.checkOpNoThrow(opName, Binder.getCallingUid(), packageName);
                if (opMode == 0) {
                    opMode = manager.checkOpNoThrow(opName, myUid, context.getOpPackageName());
                }
            } else {
                opMode = AppOpsManagerCompat.noteProxyOpNoThrow(context, opName, packageName);
            }
        } else {
            opMode = AppOpsManagerCompat.noteProxyOpNoThrow(context, opName, packageName);
        }
        // Any non-zero mode, such as ignored, errored or default, maps to -2.
        if (opMode != 0) {
            return -2;
        }
        return 0;
    }

    /**
     * On API 18+, this uses Bundle.getBinder. Earlier releases call the hidden getIBinder through
     * reflection, cached in getBinderMethod. A failed lookup or invocation is logged and yields
     * null instead of throwing.
     */
    public static IBinder getBinderCompat(Bundle bundle, String key) {
        if (Util.SDK_INT >= 18) {
            return bundle.getBinder(key);
        }
        if (getBinderMethod == null) {
            try {
        getBinderMethod = Bundle.class.getMethod("getIBinder", String.class);
        getBinderMethod.setAccessible(true);
      } catch (NoSuchMethodException e) {
                Log.e("BundleUtil", "Failed to retrieve getIBinder method", e);
                return null;
            }
        }
        try {
            return (IBinder) getBinderMethod.invoke(bundle, key);
        }catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
            Log.e("BundleUtil", "Failed to invoke getIBinder via reflection", e);
            return null;
        }
    }
    /**
     * Filled in by putBinderCompat on first use below SDK 18. It stays null after a failed lookup,
     * so the lookup is retried on the next call.
     */
    public static Method putBinderMethod;

    /**
     * Mirrors getBinderCompat for writing. The listed reflection failures are logged and
     * swallowed, so the caller cannot tell whether the binder was stored.
     */
    public static void putBinderCompat(Bundle bundle, String key, IBinder binder) {
        if (Util.SDK_INT >= 18) {
            bundle.putBinder(key, binder);
        }
        else {
            if (putBinderMethod == null) {
                try {
                    putBinderMethod = Bundle.class.getMethod("putIBinder", String.class, IBinder.class);
                    putBinderMethod.setAccessible(true);
                }catch (NoSuchMethodException e) {
                    Log.e("BundleUtil", "Failed to retrieve putIBinder method", e);
                    return;
                }
            }
            try {
                putBinderMethod.invoke(bundle, key, binder);
            }catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
                Log.e("BundleUtil", "Failed to invoke putIBinder via reflection", e);
            }
        }
    }

    public static Executor getBackgroundExecutor() {
        return CameraXExecutors.highPriorityExecutor();
    }

    public static ScheduledExecutorService getMainScheduledExecutor() {
        return CameraXExecutors.mainThreadExecutor();
    }

    /**
     * The direct executor runs each task on the calling thread before execute returns, so tasks
     * submitted from one thread run in submission order.
     */
    public static Executor getSerialExecutor() {
        return CameraXExecutors.directExecutor();
    }
    public static Executor getIoExecutor() {
        return CameraXExecutors.ioExecutor();
    }

    /**
     * Negative input is returned unchanged. From 0 to 2 it adds one. Below 2^30 it divides by
     * 0.75, adds 1 and truncates. At 2^30 and above it returns Integer.MAX_VALUE. For example, 2
     * becomes 3, and 12 becomes 12/0.75 + 1 = 17.
     */
    public static final int nextSampleSize(int sampleSize) {
        if (sampleSize >= 0) {
            if (sampleSize < 3) {
                sampleSize = 1 + sampleSize;
            }
            else if (sampleSize < 1073741824) {
                sampleSize = (int) ((sampleSize / 0.75F) + 1.0F);
            }
            else {
                sampleSize = Integer.MAX_VALUE;
            }
        }
        return sampleSize;
    }

    /**
     * True only when every bit of flag is set in value. With value 0b110, flag 0b010 gives true
     * and flag 0b011 gives false. A flag of 0 always gives true.
     */
    public static final boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }

    // Produces ".name,.name *".
    public static String formatLabel(String str) {
        return "." + str + ",." + str + " *";
    }

    /**
     * The date and time styles follow java.text.DateFormat numbering: FULL 0, LONG 1, MEDIUM 2,
     * SHORT 3. Any other value throws. The result always uses Locale.US. For example, (2, 3)
     * yields the pattern "MMM d, yyyy h:mm a".
     */
    public static DateFormat createDateFormat(int dateStyle, int timeStyle) {
        String datePattern;
        String fullDateTimePattern = "";
        switch (dateStyle) {
            case 0:
                datePattern = "EEEE, MMMM d, yyyy";
                break;
            case 1:
                datePattern = "MMMM d, yyyy";
                break;
            case 2:
                datePattern = "MMM d, yyyy";
                break;
            case 3:
                datePattern = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
        }
        StringBuilder sb = new StringBuilder().append(datePattern).append(" ");
        switch (timeStyle) {
            // FULL and LONG time styles share one pattern, and both include the zone.
            case 0:
            case 1:
                fullDateTimePattern = "h:mm:ss a z";
                break;
            case 2:
                fullDateTimePattern = "h:mm:ss a";
                break;
            case 3:
                fullDateTimePattern = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
        }
        String fullPattern = sb.append(fullDateTimePattern).toString();
        return new SimpleDateFormat(fullPattern, Locale.US);
    }

    /**
     * Three shared flags, all false until code sets them. The array is public and static, so every
     * user sees the same values.
     */
    public static boolean[] checkedFlags = new boolean[3];

    public static final CompatUtils defaultInstance = new CompatUtils();

    public static final CompatUtils sharedInstance = new CompatUtils();

    // Converts the sRGB color to CIE XYZ and checks whether its luminance exceeds one half.
    public static boolean isLightColor(int color) {
        if (color != 0) {
            return ColorUtils.calculateLuminance(color) > 0.5;
        }
        return false;
    }

    /**
     * The second color, with its alpha scaled by factor, is drawn over the first color. For
     * example, factor 0.5 on an opaque second color gives it alpha Math.round(127.5) = 128 before
     * compositing.
     */
    public static int compositeColor(int foregroundColor, int backgroundColor, float factor) {
        int i = ColorUtils.setAlphaComponent(backgroundColor, Math.round(Color.alpha(backgroundColor) * factor));
        int ov = foregroundColor;
        return ColorUtils.compositeColors(i, ov);
    }

    public static int getThemeDimension(Context context, int attr, int fallbackDimenId) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attr);
        // Returns the resolved dimension in pixels. The fallback dimension resource is used when
        // the attribute is missing or is not a dimension.
        if (typedValue == null || typedValue.type != TypedValue.TYPE_DIMENSION) {
            return context.getResources().getDimensionPixelSize(fallbackDimenId);
        }
        // getDimension converts the value using the display metrics, and the int cast then drops
        // the fractional pixels.
        return (int) typedValue.getDimension(context.getResources().getDisplayMetrics());
    }

    /**
     * Resolves the attribute from the view's context and passes the view's canonical class name
     * for use in the failure message when the attribute is absent.
     */
    public static int resolveThemeAttribute(View view, int attrRes) {
        return MaterialAttributes.resolveOrThrow(view.getContext(), attrRes, view.getClass().getCanonicalName());
    }

    /**
     * The lower bound is tested first, so if low exceeds high, any value below low returns low.
     */
    public static int clamp(int value, int low, int high) {
        if (value < low) {
            return low;
        }
        if (value > high) {
            return high;
        }
        return value;
    }

    /**
     * Either dimension equal to Integer.MIN_VALUE makes the result false. Otherwise it is true
     * only when width is at most 512 and height at most 384, so 512x384 qualifies and 513x10 does
     * not.
     */
    public static boolean isSmallSize(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && (width <= 512 && height <= 384);
    }

    /**
     * A single shared zero-length array, which callers can return instead of allocating a new
     * empty one.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];

    public CompatUtils() {}

    public CompatUtils(ConstructorConstructor factory) {}

    public CompatUtils(boolean flag) {}

    /**
     * Checks bounds by subtraction before reading, so length + offset is never computed. With
     * x.length 10 and length 4, offsetX 6 passes (10 - 4 >= 6) and reads x[6..9]. The result is a
     * new array, and both inputs are left unchanged.
     */
    public static final byte[] xorBytes(byte[] x, int offsetX, byte[] y, int offsetY, int length) {
        if (x.length - length >= offsetX && y.length - length >= offsetY) {
            byte[] result = new byte[length];
            int i = 0;
            while (true) {
                if (i >= length) {
                    return result;
                }
                result[i] = (byte) ((x[i + offsetX]) ^ y[i + offsetY]);
                i = 1 + i;
            }
        } else {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
    }

    /**
     * ORs every byte difference instead of stopping at the first mismatch, so the loop always runs
     * the full length. Null arrays or arrays of different lengths return false at once.
     */
    public static final boolean constantTimeEquals(byte[] x, byte[] y) {
        if (x != null && y != null && x.length == y.length) {
            int res = 0;
            for (int i = 0; i < x.length; i = 1 + i) {
                res |= x[i] ^ y[i];
            }
            if (res == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first pass sums the lengths and tests for overflow before each addition. With a running
     * total of 2^31 - 10 and a next array of 20 bytes, it throws instead of wrapping negative. The
     * second pass copies the arrays in argument order.
     */
    public static byte[] concatenate(byte[]... datas) throws GeneralSecurityException {

        int totalLen = 0;
        for (byte[] data : datas) {
            if (totalLen > Integer.MAX_VALUE - data.length) {
                throw new GeneralSecurityException("exceeded size limit");
            }
            totalLen += data.length;
        }

        byte[] res = new byte[totalLen];
        int pos = 0;
        for (byte[] data : datas) {
            System.arraycopy(data, 0, res, pos, data.length);
            pos += data.length;
        }
        return res;
    }


    /**
     * All preconditions are checked before any write, so bad arguments leave res untouched. On
     * success, the positions of x, y and res each advance by length, because get and put are
     * relative.
     */
    public static final void xorBuffers(ByteBuffer res, ByteBuffer x, ByteBuffer y, int length) {
        if (length < 0 || x.remaining() < length || y.remaining() < length || res.remaining() < length) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        for (int j = 0; j < length; j = 1 + j) {
            res.put((byte) (x.get() ^ y.get()));
        }
    }

    /**
     * Lengths must match exactly. Both arrays are then XORed from offset 0.
     */
    public static final byte[] xorBytes(byte[] x, byte[] y) {
        int length = x.length;
        if (length == y.length) {
            return xorBytes(x, 0, y, 0, length);
        }
        throw new IllegalArgumentException("The lengths of x and y should match.");
    }

    /**
     * Removes existing spans of the same class that have exactly this start, end and flags before
     * adding the new one, so repeated calls do not stack duplicates. Spans of that class over
     * other ranges or with other flags are kept.
     */
    public static void replaceSpan(Spannable spannable, Object span, int start, int end, int flags) {
        Object[] old = spannable.getSpans(start, end, span.getClass());
        for (Object o : old) {
            if (spannable.getSpanStart(o) == start && spannable.getSpanEnd(o) == end && spannable.getSpanFlags(o) == flags) {
                spannable.removeSpan(o);
            }
        }
        spannable.setSpan(span, start, end, flags);
    }

    /**
     * Applies the converter to each result in iteration order, giving one output element per
     * element in the RealmResults.
     */
    public static final ArrayList mapRealmResultsToList(io.realm.RealmResults realmResults, Function1 converter) {
        ArrayList result = new ArrayList();
        java.util.Iterator it = realmResults.iterator();
        while (it.hasNext()) {
            io.realm.RealmModel it2 = (io.realm.RealmModel) it.next();
            result.add(converter.invoke(it2));
        }

        return result;
    }

    /**
     * Same mapping as mapRealmResultsToList, but over a RealmList. The order and count of the list
     * are preserved.
     */
    public static final ArrayList mapRealmListToList(io.realm.RealmList realmList, Function1 converter) {
        ArrayList result = new ArrayList();
        for (io.realm.RealmModel item : (io.realm.RealmList<io.realm.RealmModel>) realmList) {
                result.add(converter.invoke(item));

            }
            return result;
        }

    /**
     * Builds an unmanaged RealmList by converting each element. Each converter result must be a
     * RealmModel, or the cast throws.
     */
    public static final io.realm.RealmList toRealmList(List list, Function1 converter) {
        io.realm.RealmList realmList = new io.realm.RealmList<>();
        for (Object obj : list) {
            realmList.add((io.realm.RealmModel) converter.invoke(obj));
        }
        return realmList;
    }

    /**
     * Opens the default Realm, runs body inside a transaction through the callback wrapper, and
     * closes the Realm in finally, so the instance is released even when the transaction throws.
     */
    public static final void executeTransaction(Function1 body) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new app.api.ErrorAwareCallback(body, 7));
        } finally {
            realm.close();
        }

    }

    /**
     * Parses the big-endian font table directory to find the meta table, then looks for the emoji
     * data map inside it. That data is read as a little-endian flatbuffer for MetadataList. The
     * work is done on a duplicate, so the caller's buffer keeps its position and byte order. If no
     * table or group matches, it throws IOException.
     */
    public static MetadataList readEmojiMetadata(ByteBuffer buffer) throws IOException {
        ByteBuffer data = buffer.duplicate();
        data.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) data).position(data.position() + 4);
        // The table count is read as an unsigned 16-bit value. More than 100 tables is rejected
        // before the directory is walked.
        int tableCount = data.getShort() & 0xffff;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        ((Buffer) data).position(data.position() + 6);
        long metaOffset = -1L;
        for (int i = 0; i < tableCount; i++) {
            // Each 16-byte table record holds a tag, a skipped checksum, an unsigned offset and a
            // skipped length.
            int tag = data.getInt();
            ((Buffer) data).position(data.position() + 4);
            long offset = data.getInt() & 0xffffffffL;
            ((Buffer) data).position(data.position() + 4);
            // "meta" table tag
            if (1835365473 == tag) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset != -1L) {
            // Moves to the meta table's absolute offset, then skips three 32-bit header fields to
            // reach the data map count.
            int skip = (int) (metaOffset - data.position());
            ((Buffer) data).position(data.position() + skip);
            ((Buffer) data).position(data.position() + 12);
            long groupCount = data.getInt() & 0xffffffffL;
            for (int i = 0; i < groupCount; i++) {
                // Each data map gives a tag, an offset relative to the meta table start, and a
                // length that is read and discarded.
                int tag = data.getInt();
                long offset = data.getInt() & 0xffffffffL;
                data.getInt();
                // "Emji" or "emji" group tag
                if (1164798569 == tag || 1701669481 == tag) {
                    ((Buffer) data).position((int) (offset + metaOffset));
                    MetadataList metadataList = new MetadataList();
                    data.order(ByteOrder.LITTLE_ENDIAN);
                    // Reads the flatbuffer root offset with an absolute get, so the position stays
                    // at the start of the data. The root then sits at position + rootOffset.
                    int rootOffset = data.getInt(data.position());
                    metadataList.init(data.position() + rootOffset, data);
                    return metadataList;
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    /**
     * A null or empty input gives a new empty list. Null entries and entries with empty phoneInfo
     * are skipped, and the rest keep their order.
     */
    public static List toPhoneEnrollments(List list) {
        if (list != null && !list.isEmpty()) {
            ArrayList result = new ArrayList<>();
            for (EnrollmentInfo info : (List<EnrollmentInfo>) list) {
                PhoneMultiFactorInfo enrollment = null;
                if (info != null && !TextUtils.isEmpty(info.phoneInfo)) {
                    enrollment = new PhoneMultiFactorInfo(info.enrollmentId, info.displayName, info.enrolledAt, info.phoneInfo);
                }
                if (enrollment != null) {
                    result.add(enrollment);
                }
            }
            return result;
        }
        return new ArrayList<>();
    }

    /**
     * Builds the quirk list from the camera characteristics and the device's Build fields. Checks
     * run in a fixed order, which sets the order of the list. Hardware level 2 is LEGACY, and
     * LENS_FACING 1 and 0 are back and front.
     */
    public static Quirks loadCameraQuirks(CameraCharacteristicsCompat characteristics) {
        ArrayList<Quirk> quirks = new ArrayList<>();
        Integer hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (hardwareLevel != null && hardwareLevel.intValue() == 2) {
            quirks.add(new AeFpsRangeLegacyQuirk(characteristics));
        }
        Integer hardwareLevel1 = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (hardwareLevel1 != null && hardwareLevel1.intValue() == 2 && Build.VERSION.SDK_INT == 21) {
            quirks.add(new AspectRatioLegacyApi21Quirk());
        }
        Locale locale = Locale.US;
        // The device name is lowercased and the model uppercased with Locale.US, so case mapping
        // does not change under locales such as Turkish.
        if (DeviceListQuirk.DEVICES.contains(Build.DEVICE.toLowerCase(locale))) {
            quirks.add(new DeviceListQuirk());
        }
        Integer hardwareLevel2 = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (hardwareLevel2 != null && hardwareLevel2.intValue() == 2) {
            quirks.add(new LegacyCharacteristicsQuirk(characteristics));
        }
        String brand = Build.BRAND;
        if ("SAMSUNG".equals(brand.toUpperCase(locale)) && SamsungBackCameraQuirk.MODELS.contains(Build.MODEL.toUpperCase(locale))
                && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 1) {
            quirks.add(new SamsungBackCameraQuirk());
        }
        if ("SAMSUNG".equals(brand.toUpperCase(locale)) && SamsungModelBackCameraQuirk.MODELS.contains(Build.MODEL.toUpperCase(locale))
                && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 1) {
            quirks.add(new SamsungModelBackCameraQuirk());
        }
        // Matches three exact brand and model pairs, ignoring case.
        if (("motorola".equalsIgnoreCase(brand) && "MotoG3".equalsIgnoreCase(Build.MODEL))
                || ("samsung".equalsIgnoreCase(brand) && "SM-G532F".equalsIgnoreCase(Build.MODEL))
                || ("samsung".equalsIgnoreCase(brand) && "SM-J700F".equalsIgnoreCase(Build.MODEL))) {
            quirks.add(new MotoSamsungQuirk());
        }
        if (BackCameraModelQuirk.MODELS.contains(Build.MODEL.toUpperCase(locale))
                && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 1) {
            quirks.add(new BackCameraModelQuirk());
        }
        // Applies to the front camera of any Samsung device, whatever the model.
        if (brand.equalsIgnoreCase("SAMSUNG") && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 0) {
            quirks.add(new SamsungFrontCameraQuirk());
        }
        return new Quirks(quirks);
    }

    /**
     * Formats the color as CSS-style rgba, with alpha scaled to 0..1 and given three decimals. For
     * example, 0x80FF0000 gives "rgba(255,0,0,0.502)", since 128/255 is about 0.50196.
     */
    public static String colorToRgbaString(int color) {
        return Util.formatInvariant("rgba(%d,%d,%d,%.3f)", new Object[]{Integer.valueOf(Color.red(color)), Integer.valueOf(Color.green(color)), Integer.valueOf(Color.blue(color)), Double.valueOf(Color.alpha(color) / 255.0)});
    }

    /**
     * Appends "Name{hexIdentityHash" without a closing brace, or "null" for a null caller.
     * Anonymous classes have an empty simple name, so the text after the last dot of the binary
     * name is used instead, such as "Outer$1".
     */
    public static void appendObjectIdentity(Object caller, StringBuilder builder) {
        String name;
        if (caller != null) {
            name = caller.getClass().getSimpleName();
            String str2 = name;
            if (str2.length() <= 0) {
                String classPathName = caller.getClass().getName();
                int lastDot = classPathName.lastIndexOf('.');
                if (lastDot > 0) {
                    name = classPathName.substring(lastDot + 1);
                } else {
                    name = classPathName;
                }
            }
            builder.append(name);
            builder.append('{');
            name = Integer.toHexString(System.identityHashCode(caller));
        } else {
            name = "null";
        }
        builder.append(name);
    }

    /**
     * Requires the content scheme and an authority of exactly "media". A null Uri gives false.
     */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /**
     * For each axis where the container does not wrap content and the child matches the parent, it
     * pins the child's edges with equalities instead of leaving them to the solver. With a
     * container width of 400 and margins of 16 and 16, left becomes 16 and right 384. A resolution
     * of 2 marks the axis as fixed this way, and -1 means it was left alone.
     */
    public static void resolveChildConstraints(ConstraintWidgetContainer constraintWidgetContainer, LinearSystem linearSystem, ConstraintWidget child) {
        ConstraintAnchor targetSolverVariable;

        child.mHorizontalResolution = -1;
        child.mVerticalResolution = -1;
        if (!(constraintWidgetContainer.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT || child.mListDimensionBehaviors[0] != ConstraintWidget.DimensionBehaviour.MATCH_PARENT)) {
            int left = child.mLeft.mMargin;
            int right = constraintWidgetContainer.getWidth() - child.mRight.mMargin;
            targetSolverVariable = child.mLeft;
            // Solver variables must exist before getSolverVariable is read for the equalities
            // below.
            linearSystem.createObjectVariable(targetSolverVariable);
            targetSolverVariable = child.mRight;
            linearSystem.createObjectVariable(targetSolverVariable);
            linearSystem.addEquality(child.mLeft.getSolverVariable(), left);
            linearSystem.addEquality(child.mRight.getSolverVariable(), right);
            child.mHorizontalResolution = 2;
            child.setHorizontalDimension(left, right);
        }
        if (!(constraintWidgetContainer.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT || child.mListDimensionBehaviors[1] != ConstraintWidget.DimensionBehaviour.MATCH_PARENT)) {
            int top = child.mTop.mMargin;
            int bottom = constraintWidgetContainer.getHeight() - child.mBottom.mMargin;
            targetSolverVariable = child.mTop;
            linearSystem.createObjectVariable(targetSolverVariable);
            targetSolverVariable = child.mBottom;
            linearSystem.createObjectVariable(targetSolverVariable);
            linearSystem.addEquality(child.mTop.getSolverVariable(), top);
            linearSystem.addEquality(child.mBottom.getSolverVariable(), bottom);
            // Visibility 8 is View.GONE. In that case, or when a baseline exists, the baseline is
            // fixed at top plus the baseline distance.
            if (child.getBaselineDistance() > 0 || child.getVisibility() == 8) {
                linearSystem.createObjectVariable(child.mBaseline);
                linearSystem.addEquality(child.mBaseline.getSolverVariable(), child.getBaselineDistance() + top);
            }
            child.mVerticalResolution = 2;
            child.setVerticalDimension(top, bottom);
        }
    }

    /**
     * Returns an immutable single-entry map of the first entry in the map's iteration order. An
     * empty map makes iterator().next() throw NoSuchElementException.
     */
    public static final Map firstEntryMap(Map map) {
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        map = Collections.singletonMap(entry.getKey(), entry.getValue());
        return map;
    }

    /**
     * Together with isReady returning true and skipData returning 0, this makes the stream
     * immediately ready and empty. The buffer gets flag 4, -4 is returned, and formatHolder is
     * never filled.
     */
    @Override
    public int readData(com.google.android.exoplayer2.FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        // Always reports the end of the stream.
        buffer.setFlags(4);
        return -4;
    }

    /**
     * Copies the GIF drawable's backing ByteBuffer into a byte array and wraps it. The cast throws
     * if the resource holds anything other than a GifDrawable.
     */
    @Override
    public Resource transcode(Resource resource, Options options) {
        return new BytesResource(ByteBufferUtil.toBytes(((GifDrawable) resource.get()).getBuffer()));
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * Reads the current flag values from PlatformFlags, narrows the code to int and returns it
     * boxed as an Integer.
     */
    @Override
    public Object getPlatformCode() {
        List registered = FlagRegistry.REGISTERED;
        return (int) ((FlagValues) PlatformFlags.INSTANCE.get()).getCode();
    }

    /**
     * Builds the component by handing the container straight to the Registrar lambda.
     */
    @Override
    public Object create(ComponentContainer container) {
        return Registrar._lambda$getComponents$0$Registrar(container);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public void release() {
    }

    /**
     * Returns a new LinkedHashMap on each call, so constructed maps keep insertion order and are
     * never shared.
     */
    @Override
    public Object construct() {
        return new LinkedHashMap<>();
    }

    @Override
    public int skipData(long positionUs) {
        return 0;
    }


}
