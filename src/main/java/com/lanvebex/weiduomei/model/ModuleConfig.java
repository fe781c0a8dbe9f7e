/*
 * Mutable request description used by NetUtils.fetchData, which reads its url, params and parser.
 */
package com.lanvebex.weiduomei.model;

import android.content.Context;

import com.lanvebex.weiduomei.parser.BaseParser;

import java.util.Map;

/**
 * 一次网络请求：地址、参数、环境与解析器。
 */
public class ModuleConfig {
	/** 请求地址 */
	public String url;
	/** 请求参数 */
	public Map<String, String> params;
	public Context context;
	/** 解析返回内容 */
	public BaseParser parser;
}
