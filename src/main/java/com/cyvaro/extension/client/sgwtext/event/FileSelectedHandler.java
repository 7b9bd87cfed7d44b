package com.cyvaro.extension.client.sgwtext.event;

/**
 * Receives the file that the user chose in a FileUploadInput.
 */
public interface FileSelectedHandler
{
  /**
   * Called from the change event of the input it was added to.
   */
  public void onSelect(FileSelectedEvent event);
}
