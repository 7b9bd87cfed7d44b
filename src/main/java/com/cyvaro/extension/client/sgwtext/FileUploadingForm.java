package com.cyvaro.extension.client.sgwtext;

import com.google.gwt.user.client.ui.FormPanel;

/**
 * Form that sends a chosen file and the fields that helpers add to it.
 */
public class FileUploadingForm extends FormPanel
{
  public FileUploadingForm()
  {
    // File contents are sent only in a multipart POST.
    setEncoding(ENCODING_MULTIPART);
    setMethod(METHOD_POST);
  }
}
