package com.ab.main.ui.utils

/** Base of the values a view model sends once through LiveData. */
open class Event<out T>(content: T)
