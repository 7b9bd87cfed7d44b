/*
 * Holds one flow configuration: an ExtensibilityConfigDTO plus two maps keyed by flow name, one to
 * the ApplicationFlow class and one to the ordered list of ApplicationBlock classes.
 * ApplicationFlowFactory looks an instance up by configuration name, then reads both maps with the
 * same flow name to build a flow. A flow therefore needs an entry in each map under an identical
 * key.
 */
package com.cyvaro.extension;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A Bean class for ApplicationFlowUtil containing ExtensibilityConfigDTO, 
 * applicationFlowList & applicationBlockList
 * 
 */

public class ApplicationFlowUtil implements Serializable{

	private ExtensibilityConfigDTO _extensibilityConfig;

	private Map<String, Class<? extends ApplicationFlow>> _applicationFlowList;

	private Map<String, List<Class<? extends ApplicationBlock>>> _applicationBlockList;

	/**
	 * Both maps start empty, so a lookup for an unregistered flow name returns null rather than
	 * failing here.
	 */
	public ApplicationFlowUtil() {
		_applicationFlowList = new HashMap<String, Class<? extends ApplicationFlow>>();
		_applicationBlockList = new HashMap<String, List<Class<? extends ApplicationBlock>>>();
	}

	public Class<? extends ApplicationFlow> getApplicationFlow(String applicationFlowName) {
		return _applicationFlowList.get(applicationFlowName);
	}

	/**
	 * Accepts ApplicationFlow or any of its subclasses, as stored and returned.
	 */
	public void addApplicationFlow(String applicationFlowName, Class<? extends ApplicationFlow> applicationFlowClass) {
		// Adding a name that is already present replaces the earlier class.
		_applicationFlowList.put(applicationFlowName, applicationFlowClass);
	}

	public List<Class<? extends ApplicationBlock>> getApplicationBlockList(String applicationFlowName) {
		return _applicationBlockList.get(applicationFlowName);
	}

	public void setApplicationBlockList(String applicationFlowName,
			ArrayList<Class<? extends ApplicationBlock>> applicationBlockList) {
		// The list is stored by reference in the order given, which is the order the factory
		// instantiates and execute invokes the blocks; setting the same name again replaces the
		// list.
		_applicationBlockList.put(applicationFlowName, applicationBlockList);
	}

	public ExtensibilityConfigDTO getExtensibilityConfig() {
		return _extensibilityConfig;
	}

	public void setExtensibilityConfig(ExtensibilityConfigDTO extensibilityConfig) {
		_extensibilityConfig = extensibilityConfig;
	}

	@Override
	public String toString() {
		// Each map's entry set is printed with at most 10 entries; with 12 flows, the first 10 in
		// map order appear and the other 2 are dropped with no marker.
		int maxLen = 10;
		return "ApplicationFlowUtil [extensibilityConfigDTO=" + _extensibilityConfig
				+ ", applicationFlowList=" + (_applicationFlowList != null ? toString(_applicationFlowList.entrySet(), maxLen) : null)
				+ ", applicationBlockList=" + (_applicationBlockList != null ? toString(_applicationBlockList.entrySet(), maxLen) : null) + "]";
	}

	private String toString(Collection<?> collection, int maxLen) {
		StringBuilder builder = new StringBuilder();
		builder.append("[");
		int i = 0;
		for (Iterator<?> iterator = collection.iterator(); iterator.hasNext()
				&& i < maxLen; i++) {
			if (i > 0)
				builder.append(", ");
			builder.append(iterator.next());
		}
		builder.append("]");
		return builder.toString();
	}
	
}
