package com.cyvaro.extension;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ApplicationFlowFactory is used for building different flow. Flow is choosen based on the 
 * flow configuration name and flow name. 
 * 
 */
public class ApplicationFlowFactory implements ApplicationFlowBuilder 
{
    private final Logger _log = LoggerFactory.getLogger(this.getClass());

	private Map<String, ApplicationFlowUtil> _applicationFlowList;
	
	public ApplicationFlowFactory(Map<String, ApplicationFlowUtil> applicationFlowList) 
			throws ExtensionException {
		
		// An empty map is refused up front so that every factory has at least one flow
		// configuration.
		if (applicationFlowList == null || applicationFlowList.size() == 0) {
			throw new ExtensionException("Application Flow List cannot be null or empty.  No flows registered with factory!");
		}
		
		this._applicationFlowList = applicationFlowList;
	}
	
	/**
	 * Builds the application flow with its application blocks.
	 *
	 * @param flowConfigurationName
	 * @param flowName
	 * 
	 * @return ApplicationFlow
	 */ 
	public ApplicationFlow build(String flowConfigurationName, String flowName) throws ExtensionException {
		ApplicationFlow result = null;
		try {
			ApplicationFlowUtil applicationFlowUtil = null;
			if (_applicationFlowList != null)
				applicationFlowUtil = _applicationFlowList.get(flowConfigurationName);

			if (applicationFlowUtil == null)
				throw new ExtensionException("No flow configuration named [" + flowConfigurationName + "]");
			Class<? extends ApplicationFlow> applicationFlowClass = applicationFlowUtil.getApplicationFlow(flowName);
			
			ArrayList<ApplicationBlock> applicationBlockList = new ArrayList<ApplicationBlock>();
			List<Class<? extends ApplicationBlock>> applicationBlockClassList = applicationFlowUtil.getApplicationBlockList(flowName);
			
			// An empty list is only logged and builds a flow with no blocks; an undefined one is refused.
			if (applicationBlockClassList == null || applicationBlockClassList.isEmpty()){
				_log.error("ERROR: The application flow [configuration='"+flowConfigurationName+"',flow='"+flowName+"'] is empty or not defined.");
			}
			if (applicationBlockClassList == null)
				throw new ExtensionException("The application flow [configuration='"+flowConfigurationName+"',flow='"+flowName+"'] is not defined.");
			
			for (Class<? extends ApplicationBlock> applicationBlockClass : applicationBlockClassList) {
				// Each block class needs an accessible no-argument constructor; a new instance is
				// created on every build.
				ApplicationBlock block = applicationBlockClass.newInstance();
				applicationBlockList.add(block);
			}
			
			//Scan the module’s code for an appropriate constructor in ApplicationFlowAbstract and call it
			Constructor<? extends ApplicationFlow> listConstructor = applicationFlowClass.getConstructor(new Class[] {List.class});			
			result = listConstructor.newInstance(new Object[] {applicationBlockList});
			
	    } catch (InvocationTargetException e) {
	        // Only the message is kept; the cause is dropped.
	        throw new ExtensionException("Could not create application flow " + e.getMessage());
	    } catch (NoSuchMethodException e) {
	        throw new ExtensionException("Could not create application flow " + e.getMessage());
	    } catch (InstantiationException e) {
	        throw new ExtensionException("Could not create application flow " + e.getMessage());
	    } catch (IllegalAccessException e) {
	        throw new ExtensionException("Could not create application flow " + e.getMessage());
	    } catch (SecurityException e) {
	        throw new ExtensionException("Could not create application flow " + e.getMessage());
	    } catch (IllegalArgumentException e) {
	        throw new ExtensionException("Could not create application flow " + e.getMessage());
	    }
		
		return result;
	}
	
	/**
	 * This method returns the extensibility configuration by flow configuration name.
	 * 
	 * @param flowConfigurationName
	 * @return ExtensibilityConfigDTO
	 * @throws ExtensionException
	 */
	@Override
	public ExtensibilityConfigDTO getExtensibilityConfiguration(String flowConfigurationName) throws ExtensionException {
		ApplicationFlowUtil applicationFlowUtil = _applicationFlowList.get(flowConfigurationName);
		if (applicationFlowUtil == null)
			throw new ExtensionException("No flow configuration named [" + flowConfigurationName + "]");
		return applicationFlowUtil.getExtensibilityConfig();
	}
}
