package app.viewmodels

import app.di.factory.DisposableValueHolder
import javax.inject.Inject

/**
 * Injectable holder typed to Any that inherits all its behavior from DisposableValueHolder.
 */
class ObjectViewModel @Inject constructor() : DisposableValueHolder<Any>()
