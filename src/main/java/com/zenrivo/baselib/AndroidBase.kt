/*
 * Immutable network settings built by AndroidBaseBuilder. The builder takes the application and
 * server address up front, and its optional setters return the builder for chaining.
 * createAndroidBase copies everything into vals, and init publishes the instance as current, which
 * RetrofitFactory and RxUtil read; current is null until init runs.
 */
package com.zenrivo.baselib

import android.app.Application

/**
 * The network base of the app: the server address, the device and package the requests name, and the
 * listener that hears how the calls went. [init] makes it the one in force; it may be called again.
 */
class AndroidBase private constructor(builder: AndroidBaseBuilder) {
    val application: Application = builder.application
    val serverAddress: String = builder.serverAddress
    val aesToken: String? = builder.aesToken
    val debug: Boolean = builder.debug
    val deviceInfo: String? = builder.deviceInfo
    val saveToLocal: Boolean = builder.saveToLocal
    val tag: String? = builder.tag
    val packageName: String? = builder.packageName
    val networkStatusInfoListener: NetworkStatusInfoListener? = builder.networkStatusInfoListener

    /**
     * Each call replaces current, so the instance initialised last is the one in force.
     */
    fun init() {
        current = this
    }

    /**
     * A fun interface, so a lambda can serve as the listener. RxUtil calls it on each failed call
     * with "network", the call's label, the exception's class name and the elapsed milliseconds.
     */
    fun interface NetworkStatusInfoListener {
        fun onNetworkStatusInfo(category: String, action: String, label: String, value: Long)
    }

    class AndroidBaseBuilder(val application: Application, val serverAddress: String) {
        var aesToken: String? = null
        var debug = false
        var deviceInfo: String? = null
        var saveToLocal = false
        var tag: String? = null
        var packageName: String? = null
        var networkStatusInfoListener: NetworkStatusInfoListener? = null

        fun setAESToken(token: String) = apply { aesToken = token }
        fun setDebug(debug: Boolean) = apply { this.debug = debug }
        fun setDeviceInfo(deviceInfo: String?) = apply { this.deviceInfo = deviceInfo }
        fun setSaveToLocal(saveToLocal: Boolean) = apply { this.saveToLocal = saveToLocal }
        fun setTag(tag: String) = apply { this.tag = tag }
        fun setPackageName(packageName: String) = apply { this.packageName = packageName }
        fun setNetworkStatusInfoListener(listener: NetworkStatusInfoListener) = apply { networkStatusInfoListener = listener }
        /**
         * Values are read once here, so later changes to the builder do not reach the instance.
         */
        fun createAndroidBase() = AndroidBase(this)
    }

    companion object {
        /**
         * Volatile, so an instance set by init on one thread is seen by requests on other threads;
         * the private setter leaves init as the only writer.
         */
        @Volatile
        @JvmStatic
        var current: AndroidBase? = null
            private set
    }
}
