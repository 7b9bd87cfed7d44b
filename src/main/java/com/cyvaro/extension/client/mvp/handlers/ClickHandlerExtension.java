/*
 * Widens SmartGWT's ClickHandler so an implementation can also be handed a ListGridRecord, and
 * declares META_KEY, DEFAULT and BCBSAZ as string constants.
 */
package com.cyvaro.extension.client.mvp.handlers;

import com.smartgwt.client.widgets.events.ClickEvent;
import com.smartgwt.client.widgets.events.ClickHandler;
import com.smartgwt.client.widgets.grid.ListGridRecord;

public interface ClickHandlerExtension extends ClickHandler
{
  public static final String META_KEY = "clickHandlerExtension";
  public static final String DEFAULT = "default";
  public static final String BCBSAZ = "bcbsaz";

  public void setListGridRecord(ListGridRecord listGridRecord);
  public void onClick(ClickEvent event);
}
