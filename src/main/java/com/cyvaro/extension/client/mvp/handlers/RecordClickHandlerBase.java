/*
 * Record click handler with an empty body, so clicks it receives do nothing unless a subclass
 * overrides onRecordClick.
 */
package com.cyvaro.extension.client.mvp.handlers;

import com.smartgwt.client.widgets.grid.events.RecordClickEvent;
import com.smartgwt.client.widgets.grid.events.RecordClickHandler;

public class RecordClickHandlerBase implements RecordClickHandler, RecordClickHandlerExtension
{
@Override
  public void onRecordClick(RecordClickEvent event)
  {
    
  }
}
