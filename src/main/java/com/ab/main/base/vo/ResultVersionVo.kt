package com.ab.main.base.vo

/** The WS_VERSION answer: upgradeType is LATEST, NORMAL or MUST; the rest describes the new version. */
class ResultVersionVo {
    var upgradeType = ""
    var newVersionCode = 0
    var title = ""
    var content = ""
    var url = ""
}
