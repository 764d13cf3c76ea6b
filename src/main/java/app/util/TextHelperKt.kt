/*
 * Small inline helpers that join strings, numbers and objects, either with String?.plus or a
 * StringBuilder, and a few that pass the joined text on to a logger, a map, a TextView or a
 * serializer context. None keeps state between calls; the only shared pieces are the
 * StringBuilder, map or counter the caller passes in, which the helper appends to or changes. A
 * null String receiver or argument is written as the text null rather than skipped. The file-level
 * suppressions let the bodies call members the compiler would otherwise reject as not visible
 * here, such as cancelConsumed, noImpl and exceptionLabel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "TYPE_MISMATCH")

package app.util

import android.graphics.Canvas
import android.net.Uri
import android.util.Log
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import cn.evvitra.ad.inland.base.util.log.LogEvvitra
import cn.melnoto.main.page.main.user.film_list.AddFilmViewModel
import com.alibaba.fastjson.asm.MethodVisitor
import com.alibaba.fastjson.parser.deserializer.ASMDeserializerFactory
import com.alibaba.fastjson.serializer.ASMSerializerFactory
import com.alibaba.fastjson.util.ASMUtils
import com.alibaba.fastjson.util.FieldInfo
import com.welvovel.base.bean.CommentBean
import com.kwad.sdk.core.e.c_2
import com.zaltelio.core.common.b_2
import com.zaltelio.core.utils.error.ErrorInfo
import com.zaltelio.utils.log.a_2
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.sin
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import org.json.JSONObject

/**
 * The receiver is converted with toString first, so a null receiver yields the text null: null + 5
 * gives "null5" and "ep" + 5 gives "ep5".
 */
inline operator fun String?.plus(i: Int): String = this.toString() + i

/**
 * The four parts are joined with no separator before parsing, and any null part enters the string
 * as null.
 */
inline fun buildUri(part1: String?, part2: String?, part3: String?, part4: String?): Uri = Uri.parse(part1 + part2 + part3 + part4)

/**
 * The end index is length + i, so i must lie between start - length and 0: "abcdef" with start 1
 * and i -2 gives "bcd".
 */
inline fun String.substringTail(i: Int, start: Int): String = substring(start, this.length + i)

/**
 * Forwards to cancelConsumed and passes e through as the cancellation cause.
 */
fun ReceiveChannel<*>.cancelChannelFinally(e: Throwable?) = cancelConsumed(e)

/**
 * The end index is length - i: "abcdef" with start 1 and i 2 also gives "bcd".
 */
inline fun String.substringBeforeTail(i: Int, start: Int): String = substring(start, this.length - i)

inline fun String?.logDebugInt(int: Int, tag: String?) { Log.d(tag, this + int) }

inline fun buildStrIntStr(builderInitStr: String, int: Int, appendStr: String?) = StringBuilder(builderInitStr).append(int).append(appendStr).toString()

inline fun String?.logWarnInt(int: Int, tag: String?) { com.google.android.exoplayer2.util.Log.w(tag, this + int) }

inline fun String?.joinStrIntStr(int: Int, appendStr: String?) = this + int + appendStr

/**
 * Does nothing when view is null; a null str or i shows as null, and "Ep", 3, ':' shows "Ep3:".
 */
inline fun setTextConcat(str: String?, i: Int?, s: Char, view: TextView?) { view?.setText(str + i + s) }

inline fun String?.joinStrIntStrInt(int: Int, str: String?, int2: Int) = this + int + str + int2

/**
 * Wraps adType and msg in a new ErrorInfo and hands it straight to listener.onNoAdError.
 */
inline fun noAdError(adType: String?, msg: String?, listener: b_2) { listener.onNoAdError(ErrorInfo(adType, msg)) }

inline fun String?.joinFiveMixed(i: Int, str: String?, i2: Int, str2: String?) = this + i + str + i2 + str2

inline fun String.logDebugConcat(str: String?, tag: String?) { c_2.d(tag, StringBuilder(this).append(str).toString()) }

inline fun String?.joinStrIntStrStr(int: Int, str: String?, str2: String?) = this + int + str + str2

inline fun String?.logWarnConcat(str: String?, tag: String?) { com.google.android.exoplayer2.util.Log.w(tag, this + str) }

/**
 * sb is not cleared first, so any text already in it becomes part of the name given to
 * context.`var`, whose Int result is returned unchanged.
 */
inline fun appendFieldVar(key: FieldInfo, sb: StringBuilder, str: String?, context: ASMDeserializerFactory.Context): Int {
    sb.append(key.name)
    sb.append(str)
    return context.`var`(sb.toString())
}

inline fun String.logDebugBoolean(boolean: Boolean, tag: String?) { c_2.d(tag, StringBuilder(this).append(boolean).toString()) }

inline fun String?.joinStrLong(value: Long) = this + value

/**
 * Appends key to the caller's builder in place, then passes the whole builder text, earlier
 * content included, to a_2.b with tag.
 */
inline fun StringBuilder.logAppendInt(key: Int, tag: String?) { append(key); a_2.b(tag, toString()) }

inline fun StringBuilder.appendFourParts(code: Int, space: String?, length: Int, nl: String?) {
    append(code)
    append(space)
    append(length)
    append(nl)
}

inline fun String?.joinStrUri(uri: Uri?) = this + uri

inline fun String?.joinStrFragmentStr(fragment: Fragment?, extendStr: String?) = this + fragment + extendStr

inline fun buildCommercialEvent(eventType: String?, timeStamp: Double, group: String?, message: String?): com.kwad.sdk.commercial.c_2 = com.kwad.sdk.commercial.c_2.AJ().cu(eventType).i(timeStamp).N(group, message)

inline fun String?.joinStrFile(file: File?) = this + file

/**
 * Stores the full builder text under key after the two appends; an existing entry for key is
 * replaced.
 */
inline fun StringBuilder.putBuiltString(value: Int, str: String?, map: HashMap<String?, String?>, key: String?) {
    append(value)
    append(str)
    map.put(key, toString())
}

inline fun String?.joinStrFileStr(file: File?, str: String?) = this + file + str

inline fun StringBuilder.appendStrCharStr(str: String?, key: Char, extendStr: String?) {
    append(str)
    append(key)
    append(extendStr)
}

inline fun String?.joinStrClass(clazz: Class<*>?) = this + clazz

inline fun StringBuilder.appendFourMixed(str: String?, key: String?, i: Int, clazzType: String?) {
    append(str)
    append(key)
    append(i)
    append(clazzType)
}

inline fun String?.joinStrException(e: Exception?) = this + e

inline fun StringBuilder.appendThreeStr(fieldName: String?, charStr: String?, key: String?) {
    append(fieldName)
    append(charStr)
    append(key)
}

inline fun String?.joinStrObject(value: Any?) = this + value

inline fun StringBuilder.appendFourStr(code: String?, space: String?, length: String?, nl: String?) {
    append(code)
    append(space)
    append(length)
    append(nl)
}

inline fun String.buildStrStr(str: String?) = StringBuilder(this).append(str).toString()

/**
 * Takes no tag: the whole builder text after the append goes to LogEvvitra.e.
 */
inline fun StringBuilder.logAppendBoolean(configurable: Boolean) {
    append(configurable)
    LogEvvitra.e(toString())
}

inline fun String?.joinStrStr(str: String?) = this + str

/**
 * Builds a new File on each call, so a relative path resolves against the process working
 * directory.
 */
inline fun String.fileExists() = File(this).exists()

/**
 * A null receiver counts as the four characters of null, so null with key 2 gives 6.
 */
inline fun String?.lengthPlus(key: Int) = this.toString().length + key

/**
 * Because the body is inlined, the Throwable is created in the caller, so the first frame is the
 * call site and not this helper.
 */
inline fun currentStackTrace(): Array<StackTraceElement> = Throwable().stackTrace

inline fun String?.joinThreeStr(str2: String?, str3: String?) = this + str2 + str3

inline fun String?.joinFourStr(str: String?, str2: String?, str3: String?) = this + str + str2 + str3

inline fun String?.joinStrType(type: Type?) = this + type

inline fun StringBuilder.appendIntChar(i: Int, key: Char) = append(i).append(key).toString()

inline fun StringBuilder.appendIntStr(i: Int, fieldName: String?) = append(i).append(fieldName).toString()

inline fun StringBuilder.appendLongStr(value: Long, fieldName: String?) = append(value).append(fieldName).toString()

/**
 * Counts from the end with key 1 as the last character: "abc" with key 1 gives 'c', while key 0 or
 * a key above length throws.
 */
inline fun String.getFromEnd(key: Int) = this[this.length - key]

inline fun StringBuilder.appendStrChar(fieldName: String?, comma: Char) = append(fieldName).append(comma).toString()

inline fun Double.sinScaleOffset(j: Double, j2: Double) = sin(this) * j + j2

inline fun StringBuilder.appendStrCharChar(fieldName: String?, key: Char, colon: Char) = append(fieldName).append(key).append(colon).toString()

// expression only names the value being checked
inline fun <T> MutableLiveData<T>.liveDataValueOrThrow(expression: String?) = value!!

inline fun StringBuilder.appendStrStr(key: String?, fieldName: String?) = append(key).append(fieldName).toString()

/**
 * Throws NullPointerException when searchresult holds no value, so a value must already be
 * present.
 */
inline fun AddFilmViewModel.searchResultOrThrow() = searchresult.value!!

inline fun StringBuilder.appendThreeStrToString(str: String?, str2: String?, str3: String?) = append(str).append(str2).append(str3).toString()

/**
 * Throws NullPointerException if sub is null and IndexOutOfBoundsException if position is outside
 * sub.
 */
inline fun CommentBean.subCommentAt(position: Int) = sub!![position]

/**
 * Int arithmetic wraps on overflow; "a" has hashCode 97, so key 3 and factor 2 give 200.
 */
inline fun String.hashCodeOffsetTimes(key: Int, factor: Int) = (this.hashCode() + key) * factor

/**
 * The name comes from the receiver but the returned element from other.sub, so the two may be
 * different comments; key is changed in place, and a null or short sub throws.
 */
inline fun CommentBean.appendNameAndSubComment(key: StringBuilder, code: Char, other: CommentBean, position: Int): CommentBean {
    key.append(comment_name)
    key.append(code)
    return other.sub!![position]
}

inline fun StringBuilder.appendBoolChar(configurable: Boolean, colon: Char) = append(configurable).append(colon).toString()

/**
 * block runs with the character at index as its receiver and its result is returned; an index out
 * of range throws before block runs.
 */
inline fun CharSequence.invokeCharAt(index: Int, block: Char.() -> Any?) = this[index].block()

/**
 * Appends the value from before the increment: a counter at 7 appends 7 and is left at 8.
 */
inline fun AtomicInteger.appendAndIncrement(sb: StringBuilder) = sb.append(getAndIncrement()).toString()

inline fun String?.fetchBaiduResult() = com.baidu.mobads.sdk.internal.c_2.a().a(this).a()

inline fun Char.newBuilderChar() = StringBuilder().append(this)

/**
 * The index is size + key, so key counts back with negative values: for [a, b, c], key -1 gives c
 * and key 0 throws.
 */
inline fun <T> List<T>.getFromEnd(key: Int) = this[this.size + key]

/**
 * i is only the starting capacity, which grows as needed, and a negative i throws; size is
 * appended as a number.
 */
inline fun newBuilderWithCapacityMixed(i: Int, str: String?, value: String?, text: String?, size: Int) = StringBuilder(i).append(str).append(value).append(text).append(size)

/**
 * As an operator this makes list - 1 read the last element rather than remove anything: [a, b, c]
 * - 1 gives c, and - 0 throws.
 */
inline operator fun <T> List<T>.minus(key: Int) = this[this.size - key]

inline fun newBuilderWithCapacityFour(i: Int, str: String?, value: String?, text: String?, last: String?) = StringBuilder(i).append(str).append(value).append(text).append(last)

inline fun Int.joinIntStr(text: String?) = this.toString() + text

inline fun String?.newBuilderStr() = StringBuilder().append(this)

inline fun builderCapIntStrInt(capacity: Int, str2: String?, index: Int) = StringBuilder(capacity).append(str2).append(index).toString()

inline fun String?.newBuilderStrIntStr(int: Int, str: String?) = StringBuilder().append(this).append(int).append(str)

/**
 * Shifts by f1, scales by f2, then offsets by f3: 5 with 1, 2, 3 gives 11.
 */
inline fun Float.scaleFloat(f1: Float, f2: Float, f3: Float) = (this - f1) * f2 + f3

inline fun String?.newBuilderMixedFive(i: Int, str: String?, index: Int, str2: String?) = StringBuilder().append(this).append(i).append(str).append(index).append(str2)

inline fun builderCapStrStr(capacity: Int, str: String?, s: String?) = StringBuilder(capacity).append(str).append(s).toString()

inline fun String?.newBuilderLongStr(value: Long, s: String?) = StringBuilder().append(this).append(value).append(s)

inline fun builderCapThreeStr(capacity: Int, str: String?, s2: String?, s3: String?) = StringBuilder(capacity).append(str).append(s2).append(s3).toString()

inline fun String?.newBuilderStrStr(name: String?) = StringBuilder().append(this).append(name)

inline fun builderCapFourStr(capacity: Int, a: String?, b: String?, c: String?, d: String?) = StringBuilder(capacity).append(a).append(b).append(c).append(d).toString()

/**
 * The default is parsed from the receiver before optInt runs, so a null or non-integer receiver
 * throws NumberFormatException even when name is present in json.
 */
inline fun String?.optIntFromString(json: JSONObject, name: String?) = json.optInt(name, Integer.parseInt(this))

/**
 * toHexString reads the Int as unsigned, lowercase and unpadded: 255 gives ff and -1 gives
 * ffffffff.
 */
inline fun Int.appendHexInt(sb: StringBuilder) = sb.append(Integer.toHexString(this)).toString()

inline fun String.newBuilderThreeStr(b: String?, c: String?) = StringBuilder(this).append(b).append(c)

inline fun RecyclerView.appendExceptionLabel(sb: StringBuilder) = sb.append(exceptionLabel()).toString()

inline fun String?.newBuilderThreeStrAlt(str: String?, str2: String?) = StringBuilder().append(this).append(str).append(str2)

/**
 * Emits visitVarInsn with the caller's opcode and the slot from `var`(name), then returns
 * ASMUtils.getType for clazz, which does not depend on that instruction.
 */
inline fun ASMSerializerFactory.Context.visitVarAndGetType(name: String?, methodVisitor: MethodVisitor, opcode: Int, clazz: Class<*>?): String {
    methodVisitor.visitVarInsn(opcode, `var`(name))
    return ASMUtils.getType(clazz)
}

inline fun String?.newBuilderFiveStr(str: String?, str2: String?, str3: String?, str4: String?) = StringBuilder().append(this).append(str).append(str2).append(str3).append(str4)

inline fun FieldInfo.appendFieldName(sb: StringBuilder, str: String?) = sb.append(name).append(str).toString()

/**
 * Any value already stored under key is replaced; the map holds the same returned list, so filling
 * it afterwards fills the map entry.
 */
inline fun LinkedHashMap<Any?, Any?>.putNewList(key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    put(key, list)
    return list
}

inline fun Class<*>.appendClassName(sb: StringBuilder) = sb.append(name).toString()

/**
 * Same effect as the LinkedHashMap overload, which the compiler picks instead when the receiver is
 * a LinkedHashMap.
 */
inline fun MutableMap<Any?, Any?>.putNewList(key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    put(key, list)
    return list
}

inline fun Class<*>.appendSimpleName(sb: StringBuilder) = sb.append(simpleName).toString()

/**
 * HashMap accepts a null key, so a null receiver still gives a one-entry map.
 */
inline fun String?.newMapWithEntry(value: String?): HashMap<String?, String?> {
    val map = HashMap<String?, String?>()
    map.put(this, value)
    return map
}

/**
 * simpleName is written twice, before qname and before superQName, and the result includes
 * whatever sb held before.
 */
inline fun Class<*>.appendSimpleNamePair(sb: StringBuilder, qname: String?, superQName: String?): String {
    sb.append(simpleName)
    sb.append(qname)
    sb.append(simpleName)
    sb.append(superQName)
    return sb.toString()
}

/**
 * Declared to return Nothing, so it never completes normally.
 */
fun noImpl(): Nothing = kotlinx.coroutines.flow.noImpl()

/**
 * (1 + 2) * 3 + 4 gives 13; Int overflow wraps silently.
 */
inline fun Int.arithmeticMix(b: Int, c: Int, d: Int) = (this + b) * c + d

inline fun Canvas.restoreToCountFinally(key: Int) { restoreToCount(key) }

inline fun Exception.appendExceptionMessage(sb: StringBuilder) = sb.append(message).toString()

/**
 * Appends the hex text as appendHexInt does, then passes the whole builder content with tag to
 * c_2.d.
 */
inline fun Int.logAppendHexInt(sb: StringBuilder, tag: String?) {
    sb.append(Integer.toHexString(this))
    c_2.d(tag, sb.toString())
}

inline fun String?.joinStrCharStr(key: Char, str: String?) = this + key + str

/**
 * Pairs run type to position, orientation to dividerWidth, span to textSize and textLength to
 * textColor; put order matters, since a later equal key overwrites an earlier one, so type equal
 * to span keeps textSize.
 */
inline fun putFourEntries(position: Int, map: HashMap<String?, Int>, type: String?, dividerWidth: Int, orientation: String?, textSize: Int, span: String?, textColor: Int, textLength: String?) {
    map.put(type, position)
    map.put(orientation, dividerWidth)
    map.put(span, textSize)
    map.put(textLength, textColor)
}
