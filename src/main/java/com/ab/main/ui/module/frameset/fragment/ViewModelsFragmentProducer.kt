/*
 * Returns the fragment it was built with, as a fixed producer.
 */
package com.ab.main.ui.module.frameset.fragment

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
