package com.ab.main.base.vo

/** One entry of WS_QUERY_NOTICE (showType USER_NOTICE); nothing reads its fields yet. */
class WSResultNoticeVo
