package com.cyvaro.extension;

/**
 * The ApplicationBlockException class defines the various types of exceptions that can be caused by
 * the execution of an ApplicationBlock.
 * 
 */


public class ApplicationBlockException extends ExtensionException {

	/**
	 * Carries a message only; no cause or source type is recorded.
	 */
	public ApplicationBlockException(String message) {
		super(message);
	}
}
