package com.valbenex.common.base

/**
 * The name the view models import for the one-shot live event ([app.util2.SingleLiveEvent]).
 */
typealias LiveData2<T> = app.util2.SingleLiveEvent<T>
