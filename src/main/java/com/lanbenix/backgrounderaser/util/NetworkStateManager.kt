/*
 * Tracks connectivity in two ways: on-demand queries against ConnectivityManager, and a shared
 * LiveData that observers watch. The LiveData changes only through updateNetworkState, which sets
 * it synchronously, or through the registered default-network callback, which posts updates from
 * the system callback thread. Until one of these runs, the LiveData holds no value.
 */
package com.lanbenix.backgrounderaser.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanbenix.backgrounderaser.receiver.NetworkState

object NetworkStateManager {

    private val networkStateLiveData = MutableLiveData<NetworkState>()

    fun getNetworkState(context: Context): NetworkState {
        return if (isConnected(context)) NetworkState.CONNECTED else NetworkState.DISCONNECTED
    }

    fun getNetworkStateLiveData(): LiveData<NetworkState> {
        return networkStateLiveData
    }

    fun isConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // Null network info counts as disconnected, so both "no active network" and "a network
        // still connecting" map to false.
        return networkInfo?.isConnected == true
    }

    private fun isConnectedToNetworkType(context: Context, type: Int): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return hasConnectedNetworkOfType(connectivityManager, type)
    }

    /**
     * Scans every network the manager knows about, not just the default one. It returns true on
     * the first network of the given legacy type that is connected, and returns false if none is
     * found.
     */
    private fun hasConnectedNetworkOfType(connectivityManager: ConnectivityManager, type: Int): Boolean {
        val networks = connectivityManager.allNetworks
        for (network in networks) {
            val networkInfo = connectivityManager.getNetworkInfo(network)
            if (networkInfo != null && networkInfo.type == type && networkInfo.isConnected) {
                return true
            }
        }
        return false
    }

    fun isMobileConnected(context: Context): Boolean {
        return isConnectedToNetworkType(context, ConnectivityManager.TYPE_MOBILE)
    }

    fun isWifiConnected(context: Context): Boolean {
        return isConnectedToNetworkType(context, ConnectivityManager.TYPE_WIFI)
    }

    fun updateNetworkState(ctx: Context) {
        // Assigning value directly must happen on the main thread, unlike the postValue calls in
        // the callback.
        networkStateLiveData.value = getNetworkState(ctx)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun registerNetworkCallback(context: Context) {
        val connectivityManager =
            context.getSystemService(ConnectivityManager::class.java)
        // Registers the single shared callback. It stays registered, because nothing in this
        // object unregisters it.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    private val networkCallback = NetworkChangeCallback()

    class NetworkChangeCallback() : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            networkStateLiveData.postValue(NetworkState.CONNECTED)
        }

        override fun onLost(network: Network) {
            networkStateLiveData.postValue(NetworkState.DISCONNECTED)
        }
    }
}
