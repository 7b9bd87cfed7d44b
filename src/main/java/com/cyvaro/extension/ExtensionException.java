/*
 * Unchecked base exception for flows; the three-argument form records a cause and an originating
 * type, which the message-only form leaves null.
 */
package com.cyvaro.extension;

import java.lang.reflect.Type;

public class ExtensionException extends RuntimeException {
	
    private Type source;

    public ExtensionException(String message, Throwable e, Type source) {
    	super(message, e);
    	
    	this.source = source;
    }

    public ExtensionException(String message) {
    	super(message);
    }

	public Type getSource() {
		return source;
	}
	
}
