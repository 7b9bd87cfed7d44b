package com.cyvaro.extension;

import com.mckesson.mhs.cmp.dto.shared.profile.UserProfile;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * An application flow context is used as a Map to allow data to be passed 
 * throughout the entire application flow between each ApplicationBlock. 
 * This class also allow for ApplicationBlock to share data between each other.  
 * Each ApplicationFlowContext requires the user profile be attached 
 * to it.
 * 
 * 
 */

public class ApplicationFlowContext extends HashMap<String, Object> {
	
	/**
	 * The user profile is mandatory so that initialize always finds "user_profile_dto".
	 */
	public ApplicationFlowContext(UserProfile userProfile) {
		if (userProfile == null) {
			throw new ApplicationFlowException("User Profile cannot be null");
		}
		
		put("user_profile_dto", userProfile);
	}

	@SuppressWarnings("unchecked")
	public void addExceptionToContext(String errorKey, Throwable e, Type source) {
		// The list is created on first use and then stored back under "exception_list", so its
		// presence alone signals an error.
		List<ExtensionException> exceptionList = (List<ExtensionException>) get("exception_list");
        if (exceptionList == null) {
            exceptionList = new ArrayList<ExtensionException>();
        }

        // Each entry wraps the original throwable as its cause, with errorKey as the message and
        // source as the originating type.
        exceptionList.add (new ExtensionException(errorKey, e, source));
        put("exception_list", exceptionList);
	}
}
