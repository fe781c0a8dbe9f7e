/*
 * Shares one eagerly created fixed thread pool for downloads, with four threads per available
 * processor, e.g. 32 on 8 processors; extra tasks wait in its queue.
 */
package com.lanvebex.weiduomei.image;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
	private ExecutorService executor;
	private static final TaskExecutor instance = new TaskExecutor();
	
	private TaskExecutor() {
		int cpuCount = Runtime.getRuntime().availableProcessors();
	    int taskSize = cpuCount*4;
	    executor = Executors.newFixedThreadPool(taskSize);
	}
	
	public static TaskExecutor getInstance(){
		return instance;
	}
	
	public void execute(Runnable runnable){
		executor.execute(runnable);
	}
}
