/*
 * Callbacks a view implements to build an upload form or show errors.
 */
package com.cyvaro.extension.client.mvp.callbacks;

import com.cyvaro.extension.client.data.FileUploadRecord;

public interface HasAttachments
{
  public void createUploadingForm(FileUploadRecord nextRecord);
  public void showError(String msg);
}
