package com.zenrivo.blackpearl.util

/**
 * The short debug log of the repositories and view models: f, info and log write at info level,
 * d and error at error level, through LoGUtil. Kotlin callers may also write `DebugLogger f "…"`.
 */
object DebugLogger {
    @JvmStatic
    infix fun f(msg: Any?) = LoGUtil.i(msg)

    @JvmStatic
    fun f(msg: Any?, vararg args: Any?) = LoGUtil.i(join(msg, args))

    @JvmStatic
    infix fun d(msg: Any?) = LoGUtil.e(msg)

    @JvmStatic
    fun info(msg: Any?, vararg args: Any?) = LoGUtil.i(join(msg, args))

    @JvmStatic
    fun error(msg: Any?, vararg args: Any?) = LoGUtil.e(join(msg, args))

    @JvmStatic
    fun log(msg: Any?) = LoGUtil.i(msg)

    private fun join(msg: Any?, args: Array<out Any?>) =
        if (args.isEmpty()) msg.toString() else msg.toString() + args.joinToString(" ", " ")
}
