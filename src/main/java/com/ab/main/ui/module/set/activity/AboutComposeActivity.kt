/*
 * A Compose sample in which Greeting stacks a clickable greeting text above an image that Coil
 * loads asynchronously from a fixed remote address. GreetingPreview renders it inside the app
 * theme for the IDE preview.
 */
package com.ab.main.ui.module.set.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ab.main.theme.MyApplicationTheme

@Composable
fun Greeting(name: String, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
                text = "Hello $name!",
                modifier = modifier
                    .size(100.dp)
                    .clickable(
                        onClick = {

                        }
                )
        )

        // With a null content description, accessibility services skip the image. No modifier is
        // given, so its size follows the loaded image.
        AsyncImage(
            model = "https://t7.baidu.com/it/u=2974031720,4286286238&fm=217&app=137&size=re3,2&q=75&n=0&g=4n&f=JPEG&fmt=auto&maxorilen2heic=2000000?s=3203B0449AA6A76C4AF5408F0200F082",
            contentDescription = null,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun GreetingPreview() {
    MyApplicationTheme {
        Greeting("Android")
    }
}
