/*
 * Gathers unrelated static helpers in the companion of an OkHttp Authenticator that never answers
 * an auth challenge. The Firebase readers funnel through getOrDefault, which asks the DataSnapshot
 * for the Java class behind a KClass and substitutes a default on null; the typed getters then
 * cast the result to Number, String or Boolean. Other helpers adjust views and layout params, work
 * on ASCII text and byte arrays, read an MPEG transport-stream packet, and test XmlPullParser
 * events. A class-loader lookup runs getClassLoader → loadContextClassLoader → getLoaderThread,
 * and caches its results in the two volatile fields while holding the companion's lock.
 */
package app.support

import android.os.Looper
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.appcompat.widget.WithHint





import okhttp3.Request
import okhttp3.Authenticator
import okhttp3.Response
import okhttp3.Route



import de.brivoza.app.ui.CCApp
import de.brivoza.app.util.view.ProgressFrameLayout





import com.google.android.exoplayer2.util.ParsableByteArray


import kotlin.jvm.internal.ClassBasedDeclarationContainer

import com.google.firebase.database.DataSnapshot


import kotlin.reflect.KClass

import app.util.CharLimit

import app.state.ContactInfo
import app.state.ObservableFlag

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Locale

import org.json.JSONException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class AppUtils : Authenticator{
    constructor()

    /**
     * Returning null tells OkHttp not to retry, so a 401 response reaches the caller unchanged.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return null
    }

    companion object{
        /**
         * One shared instance, so callers don't need to construct their own.
         */
        val instance: Authenticator = AppUtils()

        /**
         * Set only by getClassLoader, and only once a lookup returns non-null.
         */
        @Volatile
        var cachedClassLoader: ClassLoader? = null
        /**
         * Set by loadContextClassLoader the first time getLoaderThread finds or creates a thread;
         * after that it is reused.
         */
        @Volatile
        @JvmField
        var loaderThread: Thread? = null
        /**
         * Keeps the snapshot's child order and adds every converter result, nulls included, so the
         * list size always equals the child count.
         */
        fun mapEntries(result: DataSnapshot, converter: (DataSnapshot) -> Any?): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            for (child in result.children) {
                list.add(converter.invoke(child))
            }
            return list
        }

        @JvmStatic
        fun currentThreadId() = Thread.currentThread().id
        @JvmStatic
        fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)

        /**
         * A new formatter is built on each call. The 12-hour pattern has no AM/PM marker, so 13:05
         * prints as 01:05.
         */
        fun getTimeFormat(): SimpleDateFormat
                = if (DateFormat.is24HourFormat(CCApp.current())) SimpleDateFormat("HH:mm", Locale.getDefault())
            else SimpleDateFormat("hh:mm", Locale.getDefault())

        @JvmStatic
        fun getApp(): CCApp = CCApp.current()
        @JvmStatic
        fun updateProgress(view: ProgressFrameLayout, state: Int){
            // Passes true only when state equals 3; every other value passes false.
            view.animateProgress(state == 3)
        }
        @JvmStatic
        fun setSnackbarView(view: ViewGroup, snackbar: CharLimit?){
            // The weak reference lets the view be collected while the holder still exists; a null
            // holder makes this a no-op.
            snackbar?.viewRef = WeakReference(view)
        }
        /**
         * Nulls sort first. The identity check returns 0 for two nulls or the same object before
         * any null test runs.
         */
        fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int {
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1

            return a.compareTo(b)
        }
        /**
         * Math.round rounds half up, so 2.5f gives 3 and -2.5f gives -2. NaN is rejected instead
         * of silently becoming 0.
         */
        fun roundToInt(f: Float): Int {
            if (f.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            } else {
                return Math.round(f)
            }
        }
        @JvmStatic
        fun bindAnimatorViews(view: ViewGroup, animator: ObservableFlag?){
            // findViewById searches only the subtree of view and yields null for an id it cannot
            // find.
            animator?.bindViews(view.findViewById(animator.firstViewId), view.findViewById(animator.secondViewId))
        }
        @JvmStatic
        fun setSeekMax(v: SeekBar, max: Int){
            Log.d("__SEEK_BAR", "set max")
            v.max = max
        }
        /**
         * Every rejection returns the same sentinel value. The packet position is left wherever
         * reading stopped.
         */
        fun readPacketTimestamp(packet: ParsableByteArray, offset: Int, pid: Int): Long {
            packet.setPosition(offset)
            if (packet.bytesLeft() < 5) {
                return -9223372036854775807L
            }
            val f: Int = packet.readInt()
            // Rejects the packet if the bit selected by the 8388608 mask is set in the 4-byte
            // header word.
            if ((8388608 and f) != 0) {
                return -9223372036854775807L
            }
            // Takes the 13 bits at positions 8–20 of the header word and compares them with the
            // requested pid.
            val currentPid = (f and 0x1fff00) shr 8
            if (currentPid != pid) {
                return -9223372036854775807L
            }
            // The adaptation-field flag is bit 5 of the header's last byte.
            val adaptationFieldExists = (f and 32) != 0
            if (!adaptationFieldExists) {
                return -9223372036854775807L
            }
            val adaptationFieldLength: Int = packet.readUnsignedByte()
            // The flag byte and 6 PCR bytes must fit in both the declared field length and the
            // remaining buffer.
            if (adaptationFieldLength >= 7 && packet.bytesLeft() >= 7) {
                val header = packet.readUnsignedByte()
                val pcrFlag = (16 and header) == 16
                if (pcrFlag) {
                    val pcr = ByteArray(6)
                    packet.readBytes(pcr, 0, 6)
                    // Builds a 33-bit base from bytes 0–3 and the top bit of byte 4. For example,
                    // bytes 00 00 00 01 80 give (1 shl 1) or (0x80 shr 7) = 3. Each byte is masked
                    // with 0xFF so that sign extension doesn't spread.
                    val pcrBaseLast32Bits =
                        (pcr[0].toLong() and 0xFFL shl 25) or
                                (pcr[1].toLong() and 0xFFL shl 17) or
                                (pcr[2].toLong() and 0xFFL shl 9) or
                                (pcr[3].toLong() and 0xFFL shl 1) or
                                (pcr[4].toLong() and 0xFFL shr 7)
                    return pcrBaseLast32Bits
                }
            }
            return -9223372036854775807L
        }
        fun getStringValue(result: DataSnapshot): String?{
            return result.getValue(String::class.java)
        }
        fun getChild(result: DataSnapshot, key: String): DataSnapshot{
            return result.child(key)
        }
        @JvmStatic
        fun getProgressModeCode(progressMode: ContactInfo): Int{
            return progressMode.code
        }
        fun getLongValue(result: DataSnapshot, defaultValue: Long = 0L): Long{
            // The cast to Number throws ClassCastException if the snapshot holds a value that is
            // not numeric.
            return (getOrDefault(result, Long::class, defaultValue) as Number).toLong()
        }
        fun getIntValue(result: DataSnapshot, defaultValue: Int = 0): Int{
            return (getOrDefault(result, Int::class, defaultValue) as Number).toInt()
        }
        fun getStringOr(result: DataSnapshot, defaultValue: String=""): String{
            return getOrDefault(result, String::class, defaultValue) as String
        }
        /**
         * The Java class is not boxed here. A type other than String throws ClassCastException
         * when a value is present.
         */
        fun getStringOrEmpty(result: DataSnapshot, type: KClass<*>): String
            = (result.getValue(getJavaClass(type)) as String?) ?: ""

        fun getBoolean(result: DataSnapshot, defaultValue: Boolean = false)
            = getOrDefault(result, Boolean::class, defaultValue) as Boolean
        fun getDouble(result: DataSnapshot, defaultValue: Double = 0.0): Double
        = (getOrDefault(result, Double::class, defaultValue) as Number).toDouble()

        /**
         * Converts primitive classes to their wrappers, for example Int::class (jClass int) →
         * java.lang.Integer. Non-primitives pass through unchanged.
         */
        fun getBoxedClass(type: KClass<*>): Class<*> {
            // Kotlin's JVM KClass implementations expose jClass through this interface; any other
            // KClass fails the cast.
            val a = (type as ClassBasedDeclarationContainer).jClass
            if (!a.isPrimitive) {
                return a
            } else {
                when (a.name) {
                    "boolean" -> return java.lang.Boolean::class.java
                    "byte" -> return java.lang.Byte::class.java
                    "char" -> return java.lang.Character::class.java
                    "short" -> return java.lang.Short::class.java
                    "int" -> return java.lang.Integer::class.java
                    "float" -> return java.lang.Float::class.java
                    "long" -> return java.lang.Long::class.java
                    "double" -> return java.lang.Double::class.java
                    "void" -> return Void::class.java
                    else -> return a
                }
            }
        }
        fun getJavaClass(type: KClass<*>): Class<*>{
            return (type as ClassBasedDeclarationContainer).jClass
        }
        fun getOrDefault(
            result: DataSnapshot,
            type: KClass<*>,
            defaultValue: Any
        ): Any{
            // The default replaces only a null result, and the default is not checked against
            // type.
            return (result).getValue(getJavaClass(type)) ?: defaultValue
        }
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // ORing the two values is negative whenever either one is negative. Using size -
            // offset avoids the overflow that offset + byteCount could cause. Example: size=10,
            // offset=4, byteCount=7 gives 6 < 7, so it throws.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount)
            }
        }
        /**
         * Only ASCII a–z change. If nothing changes, the same instance is returned, and scanning
         * starts at the first lowercase letter.
         */
        fun toUpperCase(s: String): String {
            val indexOfFirst = s.indexOfFirst {
                ('a' <= it) and (it <= 'z')
            }
            if (indexOfFirst < 0) return s
            val charArray = s.toCharArray()
            for (index in indexOfFirst.until(charArray.size)) {
                val it = charArray[index]
                val isLowerCase = ('a' <= it) and (it <= 'z')
                // XOR with 32 flips the case bit: 'a' (97) xor 32 = 65 'A'.
                if (isLowerCase) charArray[index] = (it.code xor ' '.code).toChar()
            }
            return String(charArray)
        }
        fun toLowerCase(s: String): String {
            val indexOfFirst = s.indexOfFirst {
                ('A' <= it) and (it <= 'Z')
            }
            if (indexOfFirst < 0) return s
            val charArray = s.toCharArray()
            for (index in indexOfFirst.until(charArray.size)) {
                val it = charArray[index]
                val isUpperCase = ('A' <= it) and (it <= 'Z')
                // The same XOR with 32 turns 'A' (65) into 'a' (97).
                if (isUpperCase) charArray[index] = (it.code xor ' '.code).toChar()
            }
            return String(charArray)
        }

        @Throws(IOException::class)
        fun appendElement(appendable: Appendable, element: Any?, converter: ((Any?) -> Any?)?) {
            // A converter result that is not a CharSequence or null throws ClassCastException.
            if (converter != null) {
                appendable.append(converter.invoke(element) as CharSequence?);
            } else if (element is Char) {
                appendable.append(element);
            } else {
                // A null element matches CharSequence?, and Appendable.append(null) writes "null".
                appendable.append(if (element is CharSequence?) element else element.toString());
            }
        }
        fun setViewHeight(view: View, height: Int){
            val lp = view.layoutParams ?: return
            lp.height = height
            // Assigning the params back triggers a layout request; mutating them alone would not.
            view.layoutParams = lp
        }
        fun setTopMargin(view: View, topMargin: Int){
            // Throws unless the view has FrameLayout.LayoutParams.
            val lp: FrameLayout.LayoutParams = view.layoutParams as FrameLayout.LayoutParams
            lp.topMargin = topMargin
            view.layoutParams = lp
        }
        fun toHex(bytes: ByteArray): String {
            // Each byte becomes two lowercase hex digits, so capacity is twice the length. For
            // example, byte -1 masks to 255 and becomes "ff".
            val sb = StringBuilder(bytes.size + bytes.size)
            for (value in bytes) {
                val i = value.toInt() and 255
                val cArr = "0123456789abcdef".toCharArray()
                sb.append(cArr[i shr 4])
                sb.append(cArr[i and 15])
            }
            return sb.toString()
        }
        fun checkEntryNotNull(key: Any?, value: Any?) {
            // The key is checked first, so an entry with both null reports the key.
            if (key == null) {
                throw NullPointerException("null key in entry: null=" + value)
            }
            if (value == null) {
                throw NullPointerException("null value in entry: " + key.toString() + "=null")
            }
        }

        @Synchronized
        fun loadContextClassLoader(): ClassLoader? {
            val thread = loaderThread ?: run {
                loaderThread = getLoaderThread()
                if (loaderThread == null) {
                    return null
                } else {
                    loaderThread
                }
            }
            // Holds the thread's monitor while reading its context loader. A SecurityException is
            // logged and turned into null.
            synchronized(thread!!) {
                try {
                    return loaderThread!!.contextClassLoader
                } catch (expression: SecurityException) {
                    val exceptionMessage = expression.message.toString()
                    Log.w(
                        "DynamiteLoaderV2CL",
                        if (exceptionMessage.isNotEmpty()) "Failed to get thread context classloader " + (
                            exceptionMessage
                        ) else "Failed to get thread context classloader "
                    )
                }
            }
            return null
        }
        @Synchronized
        fun getLoaderThread(): Thread? {
            // Starts from the thread group of the main looper's thread.
            val threadGroup = Looper.getMainLooper().thread.threadGroup ?: return null
            var ret: Thread? = null
            // Locking Void's class object serializes this enumeration with any other code that
            // locks the same object.
            synchronized(Void::class.java) {
                try {
                    // enumerate recurses into subgroups and fills at most the array length;
                    // activeGroupCount is only an estimate.
                    val groupArray = arrayOfNulls<ThreadGroup>(threadGroup.activeGroupCount())
                    threadGroup.enumerate(groupArray)
                    val group = groupArray.find {
                        "dynamiteLoader" == it?.name
                    } ?: ThreadGroup(threadGroup, "dynamiteLoader")
                    val threadArray = arrayOfNulls<Thread>(group.activeCount())
                    group.enumerate(threadArray)
                    ret = threadArray.find {
                        "GmsDynamite" == it?.name
                    }
                    if (ret == null) {
                        // a created thread is returned even if it could not be started
                        val created = ClassLoaderThread(group)
                        ret = created
                        // The context loader is cleared before start, so it is already null when
                        // the thread begins running.
                        created.contextClassLoader = null
                        created.start()
                    }
                } catch (e: SecurityException) {
                    val exceptionMessage = e.message.toString()
                    Log.w(
                        "DynamiteLoaderV2CL", if (exceptionMessage.isNotEmpty()) "Failed to enumerate thread/threadgroup " + (
                            exceptionMessage
                        ) else "Failed to enumerate thread/threadgroup "
                    )
                }

            }
            return ret
        }
        @Synchronized
        fun getClassLoader(): ClassLoader? {
            // Caches only a non-null loader, so a failed lookup is attempted again next time.
            if (cachedClassLoader == null) {
                cachedClassLoader = loadContextClassLoader()
            }
            return cachedClassLoader
        }

        /**
         * Returns null if no attribute has the given name.
         */
        fun getAttributeValue(parser: XmlPullParser, name: String): String? {
            // Compares names only, without namespace, and returns the first match.
            for (i in 0 until parser.attributeCount) {
                if (parser.getAttributeName(i) == name) {
                    return parser.getAttributeValue(i)
                }
            }
            return null
        }
        @Throws(XmlPullParserException::class)
        fun isEndTagNamed(parser: XmlPullParser, name: String): Boolean {
            // Inspects the current event only and does not advance the parser.
            return (parser.eventType == XmlPullParser.END_TAG) && (parser.name == name)
        }
        @Throws(XmlPullParserException::class)
        fun isStartTagNamed(parser: XmlPullParser, name: String): Boolean {
            return (parser.eventType == XmlPullParser.START_TAG) && (parser.name == name)
        }

        /**
         * No bounds checks are made: both ranges must lie within their arrays or indexing throws.
         * A length of 0 returns true.
         */
        fun regionMatches(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, length: Int): Boolean {
            for (i in 0 until length) {
                if (a[aOffset + i] != b[bOffset + i]) {
                    return false
                }
            }
            return true
        }
        fun setHintTextFromParent(
            connection: InputConnection?,
            editorInfo: EditorInfo,
            view: View
        ): InputConnection? {
            // Leaves everything as it is when there is no connection or a hint is already set.
            return if (connection == null || editorInfo.hintText != null) {
                connection
            } else {
                var parent = view.parent
                while (true) {
                    // The walk ends at the first parent that is not a View, such as the root of
                    // the hierarchy, or at the first ancestor that implements WithHint.
                    if (parent !is View) break
                    val hint: WithHint? = parent as? WithHint
                    if (hint != null) {
                        editorInfo.hintText = hint.hint
                        break
                    } else {
                        parent = parent.getParent()
                    }
                }
                connection
            }
        }
    }
}
