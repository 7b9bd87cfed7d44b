package com.cyvaro.extension;

/**
 * This interface acts as a base class for all the interfacing classes which creates 
 * different application flows.
 */
public interface ApplicationFlowBuilder {
	
    /**
     * Builds an application flow given the flow configuration name and 
     * flow name.
     *
     * @param flowConfigurationName
     * @param flowName
     * 
     * @throws ExtensionException
     */ 
	ApplicationFlow build(String flowConfigurationName, String flowName) throws ExtensionException;

	/**
	 * This method returns the extensibility configuration by flow configuration name.
	 * 
	 * @param applicationContextName (This value is the same as the flowConfigurationName)
	 * @return ExtensibilityConfigDTO
	 * @throws ExtensionException
	 */
	ExtensibilityConfigDTO getExtensibilityConfiguration(String applicationContextName) throws ExtensionException;
	
}
