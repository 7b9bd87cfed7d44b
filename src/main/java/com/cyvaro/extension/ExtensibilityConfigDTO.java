/*
 * Serializable holder for one flow configuration's extensibility settings, returned by
 * ApplicationFlowUtil.getExtensibilityConfig and through
 * ApplicationFlowFactory.getExtensibilityConfiguration. Every field starts with a non-null
 * default, so an instance filled in only in part still returns values; the setters store whatever
 * they are given, null included.
 */
package com.cyvaro.extension;

import java.io.Serializable;

/**
 * This class is used to hold the extensibility configuration details.
 * 
 */

public class ExtensibilityConfigDTO implements Serializable {
	
	/**
	 * Real-time starts disabled, and the client code and both mapper URLs start as empty text
	 * rather than null.
	 */
	private Boolean realTimeEnabled 		= false;
	private String clientCode 				= "";
	private String identityMapperURL 		= "";
	private String applicationMapperURL 	= "";
	
    /**
     * Timing defaults are a 1-second start delay, a 5-second interval and 3 attempts; no range
     * check is made on values set later.
     */
    private Integer startDelayInSeconds = 1;
    private Integer intervalInSeconds = 5;
    private Integer maximumNumberOfAttempts = 3;
	
	public Boolean getRealTimeEnabled() {
		return realTimeEnabled;
	}
	
	public void setRealTimeEnabled(Boolean realTimeEnabled) {
		this.realTimeEnabled = realTimeEnabled;
	}
	
	public String getClientCode() {
		return clientCode;
	}
	
	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}
	
	public String getIdentityMapperURL() {
		return identityMapperURL;
	}
	
	public void setIdentityMapperURL(String identityMapperURL) {
		this.identityMapperURL = identityMapperURL;
	}
	
	public String getApplicationMapperURL() {
		return applicationMapperURL;
	}
	
	public void setApplicationMapperURL(String applicationMapperURL) {
		this.applicationMapperURL = applicationMapperURL;
	}
	
    public Integer getStartDelayInSeconds() {
        return startDelayInSeconds;
    }
    
    public void setStartDelayInSeconds(Integer startDelayInSeconds) {
        this.startDelayInSeconds = startDelayInSeconds;
    }
    
    public Integer getIntervalInSeconds() {
        return intervalInSeconds;
    }
    
    public void setIntervalInSeconds(Integer intervalInSeconds) {
        this.intervalInSeconds = intervalInSeconds;
    }
    
    public Integer getMaximumNumberOfAttempts() {
        return maximumNumberOfAttempts;
    }
    
    public void setMaximumNumberOfAttempts(Integer maximumNumberOfAttempts) {
        this.maximumNumberOfAttempts = maximumNumberOfAttempts;
    }
	
	/**
	 * Prints every field, including the client code and both mapper URLs;
	 * ApplicationFlowUtil.toString embeds this text.
	 */
	@Override
	public String toString() {
		return "ExtensibilityConfigDTO [realTimeEnabled=" + realTimeEnabled + ", clientCode=" + clientCode
				+ ", identityMapperURL=" + identityMapperURL + ", applicationMapperURL=" + applicationMapperURL
				+ ", startDelayInSeconds=" + startDelayInSeconds + ", intervalInSeconds=" + intervalInSeconds
				+ ", maximumNumberOfAttempts=" + maximumNumberOfAttempts + "]";
	}
	
}
