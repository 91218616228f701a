package app.core

/** Where a floating window settles: where it was dropped, or centred at the top of the screen. */
enum class FloatAnchor { CENTER_TOP }
