package http

import java.io.EOFException
import okhttp3.Headers
import okio.BufferedSource

/**
 * Reads a sequence of HTTP header lines from a [source]
 */
class HeaderReader(private val source: BufferedSource) {

    /**
     * One budget shared by all header lines. Each line read uses up part of it.
     */
    private var headerLimit = (256 * 1024).toLong()

    /**
     * Reads header lines until an empty line.
     */
    @Throws(EOFException::class)
    fun readHeaders(): Headers {
        val result = ArrayList<String>(20)
        while (true) {
            val line = readLine()
            // A blank line ends the header block and is consumed.
            if (line.isEmpty()) {
                break
            }

            // The search starts at index 1, so a leading ':' is never taken as the separator. For
            // example, ":path:/x" gives the name ":path".
            when (val i = line.indexOf(':', startIndex = 1)) {
                -1 -> when (line[0]) {
                    ':' -> {
                        // Line starts with ':' and has no other ':' --> empty header name
                        val value = line.substring(1) // Skip the first :
                        result.add("")
                        result.add(value.trim())
                    }
                    else -> {
                        // no ':' --> empty header name, whole line is the value
                        result.add("")
                        result.add(line.trim())
                    }
                }
                else -> {
                    // regular headerline x: yz
                    val key = line.substring(0, i)
                    // Only the value is trimmed, not the name.
                    val value = line.substring(i + 1)
                    result.add(key)
                    result.add(value.trim())
                }
            }
        }
        // result always holds name/value pairs, so its size is even.
        return Headers(result.toTypedArray())
    }

    /**
     * Reads one line and subtracts its length from the header limit.
     */
    @Throws(EOFException::class)
    private fun readLine(): String {
        // Throws EOFException if no newline comes within the remaining budget or the source ends
        // first.
        val line = source.readUtf8LineStrict(headerLimit)
        headerLimit -= line.length.toLong()
        return line
    }
}
