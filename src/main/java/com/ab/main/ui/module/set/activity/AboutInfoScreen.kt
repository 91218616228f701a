/*
 * Renders a stateless about page in Compose: a title bar, then the app icon with its name and
 * version, then a white rounded card of settings rows, with agreement links and footer texts
 * pushed to the bottom. Each tap or toggle is turned into an AboutInfoIntent and passed to the
 * event callback, and the screen itself does nothing more with it. The only state is a local copy
 * of the Wi-Fi download flag, which is rebuilt whenever the caller passes a different value.
 */
package com.ab.main.ui.module.set.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.SwitchItem
import com.ab.main.R
import com.ab.main.ui.components.common.CommonHDivider
import com.ab.main.ui.components.common.TitleBarComponent
import com.ab.main.ui.components.intent.AboutInfoIntent
import com.ab.main.ui.components.items.SetNormalComponent

/**
 * @Package: com.ab.main.ui.module.set.activity
 * @Description:关于页碎片
 */

@Composable
fun AboutInfoScreen(isOpenWifiDownload:Boolean,event: (AboutInfoIntent) -> Unit) {
    // Keyed on isOpenWifiDownload, so a new value from the caller recreates this state. The switch
    // callback below only forwards the new value and never writes openWifiState, so the switch
    // changes only when the caller recomposes the screen with a different flag.
    val openWifiState = remember(isOpenWifiDownload) { mutableStateOf(isOpenWifiDownload) }
    Column(
        modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.color_ededed)),
        verticalArrangement =  Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is an empty string, so the bar shows only its back action, which sends Back.
        TitleBarComponent(
            title = "",
            modifier = Modifier.background(colorResource(id = R.color.color_ededed)),
            onBack = { event.invoke(AboutInfoIntent.Back) }
        )

        // The 20dp top padding sets the gap between the title bar and the icon block.
        Column(modifier = Modifier.fillMaxWidth().
        padding(top = 20.dp,start = 0.dp, end = 0.dp, bottom = 0.dp),
            verticalArrangement =  Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painter = painterResource(R.mipmap.img_app_icon_radius), contentDescription = "", modifier = Modifier.size(65.dp))
            Text(text = stringResource(id = R.string.app_name), color = colorResource(id = R.color.color_191919),
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 1.dp, start = 0.dp, end = 0.dp),fontSize = 16.sp)
            // The version text fills the str_version format string with a fixed literal argument
            // rather than reading it at runtime.
            Text(
                text = stringResource(id = R.string.str_version,"8.3.0"),
                color = colorResource(id = R.color.color_666666),
                fontSize = 14.sp
            )
        }

        // Padding comes before clip and background, so the 30dp top gap and 10dp side margins stay
        // outside the white rounded card and show the page's grey background.
        Column(modifier = Modifier.padding(top = 30.dp,start = 10.dp, end = 10.dp, bottom = 0.dp)
            .fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(Color.White),
            verticalArrangement =  Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SetNormalComponent(title = stringResource(id = R.string.str_check_update),){
                event.invoke(AboutInfoIntent.CheckUpdate)
            }

            // Each divider is inset 15dp on both sides, so it does not touch the card's rounded
            // edges.
            CommonHDivider(modifier = Modifier.padding(vertical = 0.dp, horizontal = 15.dp))

            // The switch reads the remembered state, and its new value goes out only as an
            // OpenWifiAutoDownload intent.
            SwitchItem(title = stringResource(id = R.string.str_wifi_download),
                checked = openWifiState.value,
                onCheckedChange = {
                    event.invoke(AboutInfoIntent.OpenWifiAutoDownload(it))
                })

            CommonHDivider(modifier = Modifier.padding(vertical = 0.dp, horizontal = 15.dp))

            SetNormalComponent(title = stringResource(id = R.string.str_open_code),){
                event.invoke(AboutInfoIntent.OpenSource)
            }

            CommonHDivider(modifier = Modifier.padding(vertical = 0.dp, horizontal = 15.dp))

            SetNormalComponent(title = stringResource(id = R.string.str_to_evaluate),){
                event.invoke(AboutInfoIntent.GoodComment)
            }
        }

        // weight(1f) takes all the height the other children leave in the full-size Column,
        // pushing the links and footer to the bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        // This Row wraps its content, so the parent's CenterHorizontally centers the two links as
        // a pair.
        Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
            // Each agreement text is its own click target. The padding sits inside clickable,
            // so it also counts as tappable area.
            Text(text = stringResource(id = R.string.str_user_agreement_1),
                modifier = Modifier.clickable {
                    event.invoke(AboutInfoIntent.UserAgreement)
                }
                .padding(horizontal = 4.dp, vertical = 1.dp)
                , color = colorResource(id = R.color.color_1579fe)
                , fontSize = 12.sp)
            Text(text = stringResource(id = R.string.str_user_agreement_2),
                modifier = Modifier.clickable {
                    event.invoke(AboutInfoIntent.PrivateAgreement)
                }.padding(horizontal = 4.dp, vertical = 1.dp)
                , color = colorResource(id = R.color.color_1579fe)
                , fontSize = 12.sp)
        }

        // The 1dp padding comes after clickable, so it is part of the tap area.
        Text(text = stringResource(id = R.string.str_beian),
            modifier = Modifier.clickable {
                event.invoke(AboutInfoIntent.PoliceRecord)
            }.padding(1.dp)
            , color = colorResource(id = R.color.color_888888)
            , fontSize = 12.sp)
        // Unlike the record line above, this text has no click handler.
        Text(text = stringResource(id = R.string.str_about_app_1),
            modifier = Modifier
                .padding(
                    1.dp
                ),
            color = colorResource(id = R.color.color_888888),
            fontSize = 12.sp
        )
        // The 15dp bottom padding keeps the last line off the bottom edge.
        Text(
            text = stringResource(id = R.string.str_about_app_2),
            modifier = Modifier.padding(top = 0.dp, bottom = 15.dp, start = 0.dp, end = 0.dp),
            color = colorResource(id = R.color.color_888888),
            fontSize = 12.sp
        )
    }
}

@Preview
@Composable
private fun Preview(){
    // The preview shows the switch turned on, and its empty callback ignores every intent.
    AboutInfoScreen(true) {

    }
}
