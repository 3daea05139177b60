/*
 * A network connectivity state with two values: connected or disconnected.
 */
package com.lanbenix.backgrounderaser.receiver

enum class NetworkState {
    CONNECTED,
    DISCONNECTED
}
