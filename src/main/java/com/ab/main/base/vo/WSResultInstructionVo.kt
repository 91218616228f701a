package com.ab.main.base.vo

/** One help entry of WS_QUERY_INSTRUCTION: operType 1 opens content inside the app, others in a browser. */
class WSResultInstructionVo {
    var title = ""
    var operType = 0
    var content = ""
}
