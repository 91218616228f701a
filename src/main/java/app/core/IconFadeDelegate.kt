package app.core

import android.view.View

/** Fades an icon view; the animator sets its alpha. */
class IconFadeDelegate(@JvmField val iconView: View)
