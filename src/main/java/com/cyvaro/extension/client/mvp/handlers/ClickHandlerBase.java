/*
 * Placeholder click handler extension: both methods only write a GWT log message, so a record
 * passed to setListGridRecord is dropped and clicks have no effect.
 */
package com.cyvaro.extension.client.mvp.handlers;

import com.google.gwt.core.client.GWT;
import com.smartgwt.client.widgets.events.ClickEvent;
import com.smartgwt.client.widgets.events.ClickHandler;
import com.smartgwt.client.widgets.grid.ListGridRecord;

public class ClickHandlerBase implements ClickHandler, ClickHandlerExtension
{
  @Override
  public void setListGridRecord(ListGridRecord listGridRecord)
  {
    GWT.log("ClickHanderBase should not be used for a real implementation");
    
  }
  @Override
  public void onClick(ClickEvent event)
  {
    GWT.log("ClickHanderBase should not be used for a real implementation");
  }
}
