/*
 * Data class whose content is also passed to the Event base constructor.
 */
package com.ab.main.ui.utils

data class SimpleEvent<out T>(val content: T) : Event<T>(content)
