package com.zenrivo.blackpearl.ui.works

/**
 * Progress of a chapter list's page query: started, arrived, or failed with its error.
 */
sealed class LoadState {
    object Start : LoadState()

    object Success : LoadState()

    class Fail(val error: Throwable) : LoadState()
}
