package com.cyvaro.extension;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The ApplicationBlockAbstract is a base class for all the pre/domain/post processor classes to 
 * help the module classes to implement their logic on top of it.
 * This class validates the context and records whether errors already exist in the exception list.
 * 
 */
public abstract class  ApplicationBlockAbstract implements ApplicationBlock {

    protected final Logger _log = LoggerFactory.getLogger(getClass());
    
    /**
     * Set on every invoke; true when "exception_list" already holds at least one entry.
     */
    protected boolean _errorsExist;
    
	@Override
	public void invoke(ApplicationFlowContext applicationFlowContext) throws InvocationException {
		
		_log.debug("Invoking " + this.getClass().getName());
		
        if (applicationFlowContext == null) {
			throw new InvocationException("Application Flow Context cannot be null");
        }
        
        // The constructor of ApplicationFlowContext always stores "user_profile_dto", so a context
        // built through it is never empty here.
        if (applicationFlowContext.size() == 0) {
        	throw new InvocationException("Application Flow Context cannot be empty");
        }

        // Check that the Exception List arrives clean
        @SuppressWarnings("unchecked")
        List<InvocationException> exceptionList = (List<InvocationException>) applicationFlowContext.get("exception_list");
        // Subclasses should call super.invoke first so this flag reflects the current context
        // before their own logic runs.
        _errorsExist = (exceptionList != null && exceptionList.size() > 0);
	}
}
