/*
 * Toothpick factory that builds a new CoroutinesDispatcherProvider on each request, with no scope
 * annotation and the caller's scope as its target.
 */
package com.fenvevo.base

import toothpick.Factory
import toothpick.Scope

class `CoroutinesDispatcherProvider$$Factory` : Factory<CoroutinesDispatcherProvider> {

    override fun hasScopeAnnotation() = false
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope) = CoroutinesDispatcherProvider()
}
