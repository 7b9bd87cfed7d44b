package com.cyvaro.extension;

import java.lang.reflect.Type;

/**
 * The ExecutionException class defines the various types of exceptions that 
 * can be thrown as the application flows are executed.
 * 
 */


public class ExecutionException extends ExtensionException {

	/**
	 * Keeps the cause and the source type for later reporting.
	 */
	public ExecutionException(String message, Throwable e, Type source) {
		super(message, e, source);
	}

	public ExecutionException(String message) {
		super(message);
	}
	
}
