// Stand-in for a piece of the card-reader design library (com.fenvevo), which is not served: only what SumUpButtonBase.kt and its siblings use.
package com.fenvevo.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers a component runs its coroutines on; tests can pass others.
 */
open class CoroutinesDispatcherProvider(
    val main: CoroutineDispatcher = Dispatchers.Main,
    val computation: CoroutineDispatcher = Dispatchers.Default,
    val io: CoroutineDispatcher = Dispatchers.IO
)
