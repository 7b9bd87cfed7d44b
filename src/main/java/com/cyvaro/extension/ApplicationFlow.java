package com.cyvaro.extension;

import java.util.List;

/**
 * An application flow runs a list of ApplicationBlocks over a shared
 * ApplicationFlowContext.
 */
public interface ApplicationFlow {
	
	/**
	 * Pass a Map (as ApplicationFlowContext) to allow data to be passed 
	 * throughout the entire application flow, between each ApplicationBlock and
	 * also allow for ApplicationBlock to share data.
	 * 
	 */
	void initialize(ApplicationFlowContext applicationFlowContext) throws InitializationException;
	
	/**
	 * Once the application flow has been initialized, you can use execute 
	 * to begin the data flow.
	 * This will iterate through the application blocks of the flow.
	 *
	 * @throws ExecutionException
	 * @see    ExecutionException
	 */
	void execute() throws ExecutionException;
	
	/**
	 * Allows for verification of all the flows and the ApplicationBlock's within it. 
	 * This is to be called after successful execution of the execute method.
	 *
	 * @throws VerificationException
	 * @see    VerificationException
	 */
	void verify() throws VerificationException;
	
	/**
	 * @return ApplicationFlowContext
	 */
	ApplicationFlowContext getApplicationFlowContext() throws ExtensionException;
	
	/**
	 * @return List<ApplicationBlock>
	 */
	List<ApplicationBlock> getApplicationBlockList() throws ExtensionException;
}
