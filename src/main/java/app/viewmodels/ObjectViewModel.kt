package app.viewmodels

import app.di.factory.DisposableValueHolder

/**
 * Specializes DisposableValueHolder to values of type Any.
 */
class ObjectViewModel : DisposableValueHolder<Any>()
