package com.cyvaro.extension.client.mvp.widget;

import com.cyvaro.extension.client.sgwtext.event.FileSelectedEvent;
import com.cyvaro.extension.client.sgwtext.event.FileSelectedHandler;
import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.FileUpload;

/**
 * File input whose form name is given at creation; it tells its handlers which file was chosen.
 */
public class FileUploadInput extends FileUpload
{
  public FileUploadInput(String name)
  {
    // This is the form field name that the chosen file is sent under.
    setName(name);
  }

  public HandlerRegistration addFileSelectedHandler(final FileSelectedHandler handler)
  {
    return addChangeHandler(new ChangeHandler()
    {
      @Override
      public void onChange(ChangeEvent event)
      {
        // getFilename gives the browser's value, such as "C:\fakepath\budget.xlsx", not the bare
        // name.
        handler.onSelect(new FileSelectedEvent(FileUploadInput.this, getFilename()));
      }
    });
  }
}
