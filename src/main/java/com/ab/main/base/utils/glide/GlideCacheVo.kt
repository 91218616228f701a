/*
 * Chooses what Glide loads: the default drawable for a null or empty address, otherwise an
 * OssGlideUrl.
 */
package com.ab.main.base.utils.glide

import android.text.TextUtils
import com.ab.main.R

/**
 * Glide 加载源：地址为空时使用默认图
 */
object GlideCacheVo{

    fun load(url: String?): Any{
        return if(TextUtils.isEmpty(url)) R.drawable.img_default_img else OssGlideUrl(url)
    }
}
