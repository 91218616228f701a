package com.ab.main.base.vo

/** The tag block of a probed audio file. */
class SongTagsInfoVo
