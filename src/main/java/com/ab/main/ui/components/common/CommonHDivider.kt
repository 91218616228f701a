/*
 * Draws a horizontal divider line that fills the available width, is 0.35 dp tall and uses the
 * shared line color.
 */
package com.ab.main.ui.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ab.main.R

@Composable
fun CommonHDivider(modifier: Modifier) {
    // The caller's modifier comes first, so the full width, the background and the height are
    // added after anything the caller sets.
    Box(
        modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.color_line))
            .height(0.35.dp)
    )
}
