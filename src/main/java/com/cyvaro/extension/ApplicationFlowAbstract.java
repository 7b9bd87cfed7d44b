package com.cyvaro.extension;

import com.mckesson.mhs.cmp.dto.shared.profile.UserProfile;

import java.util.List;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ApplicationFlowAbstract is the base class for application flows.
 * 
 */
public abstract class ApplicationFlowAbstract implements ApplicationFlow {
	
	protected final Logger  log = LoggerFactory.getLogger(getClass());
	
    private List<ApplicationBlock> applicationBlockList;
    private ApplicationFlowContext applicationFlowContext;
    
    /**
     * The list is held as given, not copied, so later changes by the caller affect execution.
     * ApplicationFlowFactory finds this constructor by reflection.
     */
    public ApplicationFlowAbstract(List<ApplicationBlock> applicationBlockList){
        this.applicationBlockList = applicationBlockList;
    }
    
	@Override
	public List<ApplicationBlock> getApplicationBlockList() {
		return applicationBlockList;
	}
	
	
	@Override
	public ApplicationFlowContext getApplicationFlowContext() {
		return applicationFlowContext;
	}
    
    /**
     * Pass a Map (as ApplicationFlowContext) to allow data to be passed throughout the entire application flow,
     * between each ApplicationBlock and also allow for ApplicationBlock to share data.
     * 
     */
    public void initialize(ApplicationFlowContext applicationFlowContext) throws InitializationException {
    	// The context is stored before validation, so a failed initialize still leaves it
    	// assigned.
    	this.applicationFlowContext = applicationFlowContext;
    	
        if (this.applicationFlowContext == null) {
        	throw new ApplicationFlowException("ApplicationFlowContext cannot be null");
        }
        
        // The instanceof test also fails when the key is absent, since null is never an instance.
        if (!(this.applicationFlowContext.get("user_profile_dto") instanceof UserProfile)) {
        	throw new ApplicationFlowException("Expected type [UserProfile] was not found");
        }
    }

    /**
     * Once the application flow has been initialized, you can use execute to begin the 
     * data flow.  This will iterate through the application blocks of the flow.
     * 
     * @throws ExecutionException
     */
    public void execute() throws ExecutionException {

    	ApplicationBlock currentApplicationBlock = null;
        try {
            // A null block list throws NullPointerException here, caught by the outer catch while
            // currentApplicationBlock is still null.
            for (ApplicationBlock applicationBlock:getApplicationBlockList()) {
            	currentApplicationBlock = applicationBlock;
                try {
                    applicationBlock.invoke(applicationFlowContext);

                    // If an exception occurs, errors could exist
                    Object errorsExist = applicationFlowContext.get("exception_list");
                    // Any non-null "exception_list" stops the flow, including errors recorded by
                    // earlier blocks or before execute.
                    if (errorsExist != null) {
                    	// Stop the flow once errors have been recorded
                    	break;
                    }
                } catch (Throwable t) {
                    log.warn("Exception caught during Application Block invocation: " + t.getMessage());
                    log.warn("Check that [" + currentApplicationBlock.getClass().getSimpleName() + "] has the appropriate try/catch.");
                    // A block that throws is recorded and stops the flow like any other error.
                    applicationFlowContext.addExceptionToContext(currentApplicationBlock.getClass().getSimpleName(),
                    		t, currentApplicationBlock.getClass());
                    break;
                }
            }
        } catch (Throwable t) {
        	// Reached only from failures outside a block invocation; if none started,
        	// currentApplicationBlock is null here.
        	applicationFlowContext.addExceptionToContext(currentApplicationBlock.getClass().getSimpleName(),
        			t, currentApplicationBlock.getClass());
        }
    }

    public void verify() throws VerificationException {
        @SuppressWarnings("unchecked")
        List<ExtensionException> exceptionList = (List<ExtensionException>) applicationFlowContext.get("exception_list");

        if (exceptionList != null && exceptionList.size() != 0) {
        	
        	String formattedException; 
            for (ExtensionException throwable : exceptionList) {
	    		formattedException = throwable.getCause() + " " + ExceptionUtils.getStackTrace(throwable);
	            log.error(formattedException);
            }

            // All recorded exceptions are logged, but only the first is thrown. Elements are
            // ExtensionException, a RuntimeException, not necessarily VerificationException.
            throw exceptionList.get(0);
         }
    }

}
