package com.cyvaro.extension.client.sgwtext;

/**
 * Upload state kept on a FileUploadRecord; a plain enum, stored as an object attribute and read
 * back with a cast.
 */
public enum FileState
{
  /**
   * This is the only state a FileUploadRecord can be given.
   */
  STATE_QUEUE
}
