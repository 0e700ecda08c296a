// Stand-in for a piece of the card-reader design library (com.fenvevo), which is not served: only what SumUpButtonBase.kt and its siblings use.
package com.fenvevo.android.logging

object Log {
    private const val TAG = "fenvevo"

    fun e(message: String) {
        android.util.Log.e(TAG, message)
    }
}
