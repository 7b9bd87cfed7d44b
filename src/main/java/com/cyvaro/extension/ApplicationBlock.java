package com.cyvaro.extension;

/**
 * A single step of an application flow. Each block is invoked with the
 * shared ApplicationFlowContext.
 */

public interface ApplicationBlock {
    /**
     * Null or empty contexts are rejected by ApplicationBlockAbstract; other implementations must
     * check for themselves.
     */
    void invoke(ApplicationFlowContext applicationFlowContext)throws InvocationException;
}
