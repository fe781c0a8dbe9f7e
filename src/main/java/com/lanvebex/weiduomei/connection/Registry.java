/*
 * One static list whose entries last as long as the process.
 */
package com.lanvebex.weiduomei.connection;

import java.util.ArrayList;

/**
 * 本进程的聊天记录（model.PropertyBean），每个新的聊天界面都先显示它们。
 */
public class Registry {
	public static ArrayList items = new ArrayList();
}
