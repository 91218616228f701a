/*
 * Builds a Material 3 top app bar with a title and a back button that calls onBack. The bar uses
 * color_ededed as its background. That color is set both through the modifier and as the container
 * color in TopAppBarColors, so the scrolled and unscrolled states share one shade. The caller's
 * modifier comes before that background. A preview draws the bar with sample text and an empty
 * back handler.
 */
package com.ab.main.ui.components.common

import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.ab.main.R

// 返回按钮
internal val backIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.ArrowBack,
        contentDescription = "返回",
        tint = Color.Black
    )
}

/**
 * The opt-in is needed because this code uses the experimental Material 3 TopAppBar APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitleBarComponent(
    title: String,
    modifier: Modifier = Modifier,
    onBack: () -> Unit
) {
    // Every slot in TopAppBarColors but the navigation icon is the background color, so the title
    // takes its tint from its own argument. The Text sets Color.Black directly; the Icon draws in
    // the ambient content color, which the navigation icon slot sets to black.
    TopAppBar(
        title = {
            Text(
                text = title,
                color = Color.Black,
                fontSize = 16.sp
            )
        },
        modifier = modifier
            .background(colorResource(id = R.color.color_ededed)),
        navigationIcon = {
            IconButton(
                onClick = onBack
            ) {
                // Draws the app's own back drawable rather than backIconLambda; its
                // contentDescription is the label accessibility services read for this button.
                Icon(
                    painter = painterResource(id = R.drawable.icon_main_black_back),
                    contentDescription = "arrow left"
                )
            }
        },
        colors = TopAppBarColors(
            containerColor = colorResource(id = R.color.color_ededed),
            scrolledContainerColor = colorResource(id = R.color.color_ededed),
            navigationIconContentColor = Color.Black,
            titleContentColor = colorResource(id = R.color.color_ededed),
            actionIconContentColor = colorResource(id = R.color.color_ededed),
        )
    )
}

/**
 * showBackground draws a plain background behind the bar in the IDE preview.
 */
@Preview(showBackground = true)
@Composable
private fun Preview1() {
    // onBack is a trailing lambda that does nothing, so pressing back in the preview has no
    // effect.
    TitleBarComponent(
        title = "我是标题"
    ) {}
}
