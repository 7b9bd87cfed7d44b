package com.cyvaro.extension;

import java.lang.reflect.Type;

/**
 * The InvocationException class defines the various types of exceptions that can 
 * be thrown during the processing of application blocks.
 * 
 */

public class InvocationException extends ExtensionException {

	/**
	 * Keeps the cause and the source type of the block that failed.
	 */
	public InvocationException(String message, Throwable e, Type source) {
    	super(message, e, source);
    }
    
	public InvocationException(String message) {
    	super(message);
    }
}
