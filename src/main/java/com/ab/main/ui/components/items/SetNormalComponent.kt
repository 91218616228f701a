/*
 * Draws a full-width settings row, 53dp tall, with a black title on the left and, at the right
 * end, an optional grey hint and an optional arrow icon. The whole row is one tap target that
 * calls clickEvent.
 */
package com.ab.main.ui.components.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ab.main.R
import com.ab.main.base.utils.log

@Composable
fun SetNormalComponent(
    title: String = "",
    tipContent: String = "",
    isShowArrowIcon: Boolean = true,
    clickEvent: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(53.dp)
            .clickable {
                clickEvent()
            }
            .padding(horizontal = 15.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This runs each time the row content is composed or recomposed, so it writes a log line
        // on every redraw.
        log("这里SetNormalComponent进行绘制")
        Text(
            text = title,
            color = Color.Black,
            fontSize = 16.sp,
        )
        // The weighted spacer takes all leftover width, which pushes the hint and arrow to the
        // right edge.
        Spacer(modifier = Modifier.weight(1f))
        // A tip that is empty or only whitespace is left out, so no gap is reserved for it.
        if (tipContent.isNotBlank()) {
            Text(
                text = tipContent,
                color = colorResource(R.color.color_999999),
                fontSize = 13.sp,
            )
        }
        if (isShowArrowIcon) {
            // The arrow's width is fixed at 20dp whatever the drawable's own size.
            Image(
                painter = painterResource(id = R.drawable.img_me_next),
                contentDescription = "",
                modifier = Modifier.width(20.dp)
            )
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun Preview() {
    // The white background lets the black title show against it in the preview.
    Box(modifier = Modifier.background(Color.White)) {
        SetNormalComponent(title = "测试Item", tipContent = "测试") {

        }
    }
}
