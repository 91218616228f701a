/*
 * A thin Compose wrapper: it passes an empty title to TitleBarComponent together with the caller's
 * modifier and back callback.
 */
@file:JvmName("TopBarKt")

package app.core


import kotlin.Unit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ab.main.ui.components.common.TitleBarComponent

/** The page's top bar: no title, only the back action. */
@Composable
fun TopBar(modifier: Modifier, onBack: () -> Unit) {
    TitleBarComponent(title = "", modifier = modifier, onBack = onBack)
}
