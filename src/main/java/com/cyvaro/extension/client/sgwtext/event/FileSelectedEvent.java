package com.cyvaro.extension.client.sgwtext.event;

import com.cyvaro.extension.client.mvp.widget.FileUploadInput;

/**
 * The file name that the user chose, as the browser gives it, and the input it was chosen in.
 */
public class FileSelectedEvent
{
  private final FileUploadInput _fileUploadInput;
  private final String _filename;

  public FileSelectedEvent(FileUploadInput fileUploadInput, String filename)
  {
    _fileUploadInput = fileUploadInput;
    // The name is kept as the browser gave it, any path prefix included.
    _filename = filename;
  }

  public String getFilename()
  {
    return _filename;
  }

  public FileUploadInput getFileUploadInput()
  {
    return _fileUploadInput;
  }
}
