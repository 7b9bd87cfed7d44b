/*
 * Record click handler contract that restates onRecordClick and declares META_KEY, DEFAULT and
 * BCBSAZ string constants; RecordClickHandlerBase is its empty implementation.
 */
package com.cyvaro.extension.client.mvp.handlers;

import com.smartgwt.client.widgets.grid.events.RecordClickEvent;
import com.smartgwt.client.widgets.grid.events.RecordClickHandler;

public interface RecordClickHandlerExtension extends RecordClickHandler
{
  public static final String META_KEY = "recordClickHandlerExtension";
  public static final String DEFAULT = "default";
  public static final String BCBSAZ = "bcbsaz";

  public void onRecordClick(RecordClickEvent event);
}
