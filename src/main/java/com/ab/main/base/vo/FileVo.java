/*
 * Pairs a returned File with an integer count; both are public and start unset.
 */
package com.ab.main.base.vo;

import java.io.File;

/**
 * 说明：返回的文件
 */
public class FileVo {

    public File file;
    public int count;
}
