package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter

/** The painter that loads model with the image engine, for Java callers (the library's compiled name is mangled). */
@Composable
fun asyncPainter(model: Any?, engine: ImageLoader, contentScale: ContentScale): Painter =
    rememberAsyncImagePainter(model, engine, contentScale = contentScale)
