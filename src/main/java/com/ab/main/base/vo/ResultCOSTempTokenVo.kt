package com.ab.main.base.vo

/**
 * Temporary COS upload credentials from the server: secret id and key, session token, and the
 * validity window as epoch seconds (startTime to expiredTime).
 */
class ResultCOSTempTokenVo {
    var tmpSecretId = ""
    var tmpSecretKey = ""
    var sessionToken = ""
    var startTime = 0L
    var expiredTime = 0L
}
