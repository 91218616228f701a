/*
 * The file-level name lets Java callers reach SwitchItem as a static method of SwitchItemKt.
 * SwitchItem keeps no state of its own: the switch always shows the checked value it is given. So
 * onCheckedChange must update the caller's state, or the switch stays as it was.
 */
@file:JvmName("SwitchItemKt")

package app.core


import kotlin.Unit
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A settings row with a title and a switch; the switch shows checked and reports changes to onCheckedChange. */
@Composable
fun SwitchItem(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(53.dp)
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the title all the width left over, which pushes the switch to the end of
        // the row.
        Text(text = title, color = Color.Black, fontSize = 16.sp, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
