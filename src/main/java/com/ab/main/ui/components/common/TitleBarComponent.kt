package com.ab.main.ui.components.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// 返回按钮
internal val backIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.ArrowBack,
        contentDescription = "返回",
        tint = Color.Black
    )
}
