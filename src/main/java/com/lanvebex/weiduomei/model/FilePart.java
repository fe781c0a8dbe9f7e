/*
 * One upload part: the file, the form field name and its content type, none of which change after
 * construction.
 */
package com.lanvebex.weiduomei.model;

import java.io.File;

/**
 * 上传的文件部分；没有文件时file为null。
 */
public class FilePart {
	private File file;
	private String name;
	private String contentType;

	public FilePart(File file, String name, String contentType) {
		this.file = file;
		this.name = name;
		this.contentType = contentType;
	}

	public File getFile() {
		return file;
	}

	public String getName() {
		return name;
	}

	public String getContentType() {
		return contentType;
	}
}
