package com.cyvaro.extension;

/**
 * Scheduler jobs implement this interface.
 */

public interface JobScheduler {
	
   /**
    * Starts the scheduled job.
    */
	void start();
	
   /**
    * Returns the name of the job.
    * 
    * @return String
    */
	String getName();
	
}
