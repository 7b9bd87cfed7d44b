package com.cyvaro.extension;

/**
 * Defines the application flow exceptions.
 * 
 */

public class ApplicationFlowException extends ExtensionException {

	/**
	 * Extends ExtensionException, so it is unchecked and may be thrown from initialize.
	 */
	public ApplicationFlowException(String message) {
		super(message);
	}

}
