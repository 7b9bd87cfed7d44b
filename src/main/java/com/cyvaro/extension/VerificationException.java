package com.cyvaro.extension;

import java.lang.reflect.Type;

/**
 * The VerificationException class defines the various types of exceptions that can 
 * be thrown after the application flow has been executed.
 * 
 */

public class VerificationException extends ExtensionException{

	/**
	 * Keeps the cause and the source type for errors found after execution.
	 */
	public VerificationException(String message, Throwable e, Type source) {
    	super(message, e, source);
    }

	public VerificationException(String message) {
    	super(message);
    }

}
