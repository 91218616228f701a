/*
 * Top-level helpers that launch a block as a coroutine on the Default, IO or Main dispatcher and
 * return without waiting for it.
 */
package com.ab.main.base.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * 在下面写一些全局方法
 */
/**
 * 新建一个子线程
 */
fun thread(block: () -> Unit) {
    runBlocking {
        // GlobalScope jobs are not children of runBlocking, so runBlocking returns once the job is
        // launched while block runs on its own.
        GlobalScope.launch(Dispatchers.Default) {
            block()
        }
    }
}

/**
 * 在IO线程执行
 */
fun threadIO(block: () -> Unit) {
    runBlocking {
        GlobalScope.launch(Dispatchers.IO) {
            block()
        }
    }
}

/**
 * 在主线程执行
 */
fun ui(block: () -> Unit) {
    runBlocking {
        // The block runs later on the main dispatcher, not during this call.
        GlobalScope.launch(Dispatchers.Main) {
            block()
        }
    }
}
