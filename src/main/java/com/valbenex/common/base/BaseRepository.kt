package com.valbenex.common.base

/** Common base of the MVVM repositories, which turn data-source results into [Resource]s. */
open class BaseRepository
