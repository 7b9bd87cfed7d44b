package com.cyvaro.extension;

import java.lang.reflect.Type;

/**
 * The InitializationException class defines the various types of exceptions that 
 * can be thrown before the application flow is executed.
 * 
 */

public class InitializationException extends ExtensionException{

	/**
	 * Keeps the cause and the source type of the failing step.
	 */
	public InitializationException(String message, Throwable e, Type source) {
    	super(message, e, source);
    }

	public InitializationException(String message) {
    	super(message);
    }
	
}
