/*
 * Gathers independent static helpers in the companion of an abstract callback class, with no state
 * shared between them. Index checks throw IndexOutOfBoundsException with messages built by
 * Strings.lenientFormat, and both position checks let badPositionMessage choose the wording.
 * maxDistance builds on distance, and readVorbisComments may first call checkVorbisHeader to
 * consume the packet's type byte and magic. splitArguments tokenises a command line and submits it
 * as an FFmpegSession to an executor held by FFmpegKitConfig.
 */
package app.util3

import android.content.Context
import android.os.Build
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.app.i_rm9pz_2
import androidx.emoji2.text.MetadataRepo
import app.ffmpeg.FFmpegSession
import app.media.loader.ResourceHolder
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.decoder.CryptoConfig
import com.google.android.exoplayer2.extractor.VorbisUtil
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.common.base.Strings
import threading.PriorityThreadFactory
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.math.hypot
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Subclasses implement the abstract callbacks; onStateChanged is optional and does nothing by
 * default.
 */
abstract class CommonUtils : CryptoConfig {
    open fun onStateChanged(changed: Boolean) {}

    abstract fun onLoaded(metadata: MetadataRepo)

    abstract fun release()

    abstract fun setActive(active: Boolean)

    abstract fun onError(exception: Throwable)

    abstract fun reset()

    abstract fun isReady(): Boolean

    companion object {

        /**
         * A position may equal size because it marks a gap between elements: size 3 accepts 0 to 3
         * and rejects 4 with "index (4) must not be greater than size (3)".
         */
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionMessage(index, size, "index"))
            }
        }

        /**
         * Stricter than checkPositionIndex: index 3 with size 3 fails with "index (3) must be less
         * than size (3)". A negative size with a non-negative index throws
         * IllegalArgumentException instead.
         */
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException(
                        "negative size: " + size,
                    )
                }
                message = Strings.lenientFormat(
                    "%s (%s) must be less than size (%s)",
                    "index",
                    index,
                    size,
                )
            } else {
                message = Strings.lenientFormat(
                    "%s (%s) must not be negative",
                    "index",
                    index,
                )
            }
            throw IndexOutOfBoundsException(message)
        }

        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Returns the message rather than throwing, except for a negative size; a negative index
         * is reported first, so index -1 with size -5 gives the index message, not the size error.
         */
        fun badPositionMessage(
            index: Int,
            size: Int,
            desc: String,
        ): String {
            return if (index < 0) {
                Strings.lenientFormat(
                    "%s (%s) must not be negative",
                    desc,
                    index,
                )
            } else if (size < 0) {
                throw IllegalArgumentException(
                    "negative size: " + size,
                )
            } else {
                Strings.lenientFormat(
                    "%s (%s) must not be greater than size (%s)",
                    desc,
                    index,
                    size,
                )
            }
        }

        fun addSuppressedException(e: Throwable, exception: Throwable) {
            // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so
            // the same object is ignored.
            if (e === exception) {
                return
            }
            val sdkInt: Int? = Build.VERSION.SDK_INT
            // Below API 19 the same addSuppressed method is reached by reflection; otherwise it is
            // called directly.
            if (sdkInt != null && sdkInt < 19) {
                val method: Method? = Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
                if (method != null) {
                    method.invoke(e, exception)
                }
            } else {
                e.addSuppressed(exception)
            }
        }

        fun newBoundedThreadPool(b: Boolean): ExecutorService {
            val pPriorityThreadFactory = PriorityThreadFactory(b)
            // Available processors minus one, clamped to 2..4: 8 cores give 4, 4 cores give 3, and
            // 2 cores give 2 although min yields 1.
            return Executors.newFixedThreadPool(
                Math.max(
                    2,
                    Math.min(
                        Runtime.getRuntime().availableProcessors() - 1,
                        4,
                    ),
                ),
                pPriorityThreadFactory,
            )
        }

        fun lerp(a: Float, b: Float, t: Float): Float {
            // t = 0 gives a, t = 1 gives b and values outside 0..1 extrapolate; lerp(10, 20, 0.25)
            // = 12.5.
            return (1f - t) * a + t * b
        }

        @JvmStatic
        fun hideKeyboard(context: Context, searchInput: EditText) {
            val inputManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as
                            InputMethodManager?
            inputManager!!.hideSoftInputFromWindow(searchInput.getWindowToken(), 0)
        }

        /**
         * Counts right shifts until zero, so 5 (binary 101) gives 3; zero and negative values give
         * 0 because the loop never runs.
         */
        fun bitLength(value: Int): Int {
            var tempValue = value
            var bitLength = 0
            while (tempValue > 0) {
                bitLength++
                tempValue = tempValue ushr 1
            }
            return bitLength
        }

        /**
         * Distance from (x1, y1) to the farthest corner of the rectangle spanned by the origin and
         * (x2, y2); point (1, 1) in a 4 by 3 box is farthest from (4, 3), about 3.61. Ties fall to
         * a later corner, which has the same distance.
         */
        fun maxDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            val distance1 = distance(x1, y1, 0f, 0f)
            val distance2 = distance(x1, y1, x2, 0f)
            val distance3 = distance(x1, y1, x2, y2)
            val distance4 = distance(x1, y1, 0f, y2)
            var max = distance1
            if (distance1 > distance2 && distance1 > distance3 && distance1 > distance4) {
                max = distance1
            } else if (distance2 > distance3 && distance2 > distance4) {
                max = distance2
            } else if (distance3 > distance4) {
                max = distance3
            } else {
                max = distance4
            }
            return max
        }


        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // Each index is checked on its own before their order: start 6 with size 5 gives the
            // start-index message, and (2, 1, 5) gives "end index (1) must not be less than start
            // index (2)".
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            Strings.lenientFormat(
                                "end index (%s) must not be less than start index (%s)",
                                end,
                                start,
                            )
                        } else {
                            badPositionMessage(end, size, "end index")
                        }
                    } else {
                        badPositionMessage(start, size, "start index")
                    },
                )
            }
        }

        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            val dx = x2 - x1
            val dy = y2 - y1
            // hypot works in double and avoids overflow from squaring large components before
            // narrowing to Float.
            return hypot(dx.toDouble(), dy.toDouble()).toFloat()
        }

        // Splits a command line into arguments (honouring single and double quotes) and submits it.
        fun splitArguments(input: String, callback: ResourceHolder) {
            val complete = FFmpegKitConfig.i_rmzp9
            val argumentList: MutableList<String> = ArrayList()
            val currentArgument = StringBuilder()
            var previousChar: Char
            var insideSingleQuote = false
            var insideDoubleQuote = false
            // Spaces split only outside quotes and runs of spaces give no empty arguments; quote
            // marks are dropped unless inside the other kind, so -i "my file.mp4" out yields three
            // arguments. A quote after a backslash is kept literally, backslash included.
            for (i in input.indices) {
                previousChar = if (i > 0)
                    input[i - 1]
                else
                    0.toChar()
                val currentChar = input[i]
                if (currentChar == ' ') {
                    if (insideSingleQuote || insideDoubleQuote) {
                        currentArgument.append(currentChar)
                    } else if (currentArgument.isNotEmpty()) {
                        argumentList.add(currentArgument.toString())
                        currentArgument.setLength(0)
                    }
                } else if (currentChar == '\'' && (i == 0 || previousChar != '\\')) {
                    if (insideSingleQuote) {
                        insideSingleQuote = false
                    } else if (insideDoubleQuote) {
                        currentArgument.append(currentChar)
                    } else {
                        insideSingleQuote = true
                    }
                } else if (currentChar == '"' && (i == 0 || previousChar != '\\')) {
                    if (insideDoubleQuote) {
                        insideDoubleQuote = false
                    } else if (insideSingleQuote) {
                        currentArgument.append(currentChar)
                    } else {
                        insideDoubleQuote = true
                    }
                } else {
                    currentArgument.append(currentChar)
                }
            }
            // An unterminated quote runs to the end of the input; an empty pair such as "" adds no
            // argument.
            if (currentArgument.isNotEmpty()) {
                argumentList.add(currentArgument.toString())
            }

            val session = FFmpegSession(
                argumentList.toTypedArray(),
                callback,
                FFmpegKitConfig.i_rzpm9,
            )
            val task = i_rm9pz_2(session)
            // The future is stored only after submit returns, so the task may already be running
            // while session.future is unset.
            session.future = FFmpegKitConfig.i_rm9pz.submit(task)
        }

        fun convertTimeUnit(
            sourceDuration: Long,
            sourceUnit: DurationUnit,
            targetUnit: DurationUnit,
        ): Long {
            // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or
            // Long.MAX_VALUE; 1500 milliseconds to seconds gives 1.
            return targetUnit.toTimeUnit().convert(
                sourceDuration,
                sourceUnit.toTimeUnit(),
            )
        }

        @JvmStatic
        fun decryptAes(s: String?): String? {
            val modeCipher = "YOUR_AES_KEY_16B"
            if (!(s == null || "" == s) && "" != modeCipher) {
                val data = Base64.decode(s, Base64.DEFAULT)
                try {
                    val c = Cipher.getInstance("AES/ECB/PKCS5Padding")
                    var keyBytes: ByteArray? = null
                    if ("" != modeCipher) {
                        try {
                            keyBytes = modeCipher.toByteArray(StandardCharsets.UTF_8)
                        } catch (e: Exception) {
                            throw RuntimeException(e)
                        }
                    }
                    val key = SecretKeySpec(keyBytes, "AES")
                    c.init(Cipher.DECRYPT_MODE, key)
                    val resultData = c.doFinal(data)
                    return String(resultData, StandardCharsets.UTF_8)
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
            return null
        }

        /**
         * When quiet is true the header is checked with quiet false, so a wrong type byte or magic
         * throws; otherwise the reader must already stand past them.
         */
        fun readVorbisComments(
            reader: ParsableByteArray,
            quiet: Boolean,
            framingBitRequired: Boolean,
        ): VorbisUtil.CommentHeader {
            if (quiet) {
                checkVorbisHeader(
                    3,
                    reader,
                    false,
                )
            }
            // Lengths are unsigned 32-bit values narrowed to Int, so one above Int.MAX_VALUE turns
            // negative.
            val vendorLength = reader.readUnsignedInt().toInt()
            val vendor = reader.readString(vendorLength, Charsets.UTF_8)
            val commentListLength = reader.readUnsignedInt().toInt()
            // Each comment needs at least its 4-byte length prefix, so a count above bytesLeft / 4
            // is rejected before allocating; 40 bytes left allow at most 10. Negative narrowed
            // counts fail here too.
            if (commentListLength < 0 || commentListLength > reader.bytesLeft() / 4) {
                throw ParserException.createForMalformedContainer("invalid comment count: $commentListLength", null)
            }
            val comments = arrayOfNulls<String?>(commentListLength)
            for (i in 0 until commentListLength) {
                val commentLength = reader.readUnsignedInt().toInt()
                comments[i] = reader.readString(commentLength, Charsets.UTF_8)
            }
            if (framingBitRequired) {
                // Only the lowest bit of the next byte counts as the framing bit.
                val framingBit = reader.readUnsignedByte() and 1
                if (framingBit == 0) {
                    throw ParserException.createForMalformedContainer("framing bit expected to be set", null)
                }
            }
            // requireNoNulls cannot fail since every slot was filled; the reader's position is
            // passed as the third field.
            return VorbisUtil.CommentHeader(vendor, comments.requireNoNulls(), reader.position)
        }

        /**
         * Checks that the reader is at a Vorbis header of the given type. On a mismatch it throws
         * [ParserException], or returns false when [quiet] is set.
         *
         * @param headerType The expected header type.
         * @param reader The reader for the packet.
         */
        fun checkVorbisHeader(headerType: Int, reader: ParsableByteArray, quiet: Boolean): Boolean {
            // Seven bytes: one type byte plus the six letters of "vorbis".
            if (reader.bytesLeft() < 7) {
                if (!quiet) {
                    throw ParserException.createForMalformedContainer("too short header: " + reader.bytesLeft(), null)
                }
                return false
            }
            // Reading consumes the byte, so on a mismatch the reader is left advanced.
            if (reader.readUnsignedByte() != headerType) {
                if (!quiet) {
                    throw ParserException.createForMalformedContainer(
                        "expected header type " + Integer.toHexString(headerType),
                        null,
                    )
                }
                return false
            }
            // The && chain stops at the first wrong letter, so how far the reader moved after a
            // failed check depends on where it failed.
            if (reader.readUnsignedByte() == 'v'.code &&
                reader.readUnsignedByte() == 'o'.code &&
                reader.readUnsignedByte() == 'r'.code &&
                reader.readUnsignedByte() == 'b'.code &&
                reader.readUnsignedByte() == 'i'.code &&
                reader.readUnsignedByte() == 's'.code
            ) {
                return true
            }
            if (!quiet) {
                throw ParserException.createForMalformedContainer("expected characters 'vorbis'", null)
            }
            return false
        }
    }
}
