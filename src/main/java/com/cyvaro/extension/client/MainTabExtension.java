package com.cyvaro.extension.client;

import com.smartgwt.client.widgets.tab.TabSet;

/**
 * This extensions is used by the platform to account for differences in the number of tabs
 * contained in the Main Tab. The tab labels are also set via this extension.
 * However, this extension merely interprets the setter code and store results in the
 * Main Tab. It does not perform GUI layout of tab components and does not manage
 * widgets.
 */
public interface MainTabExtension {
   /**
    * Lookup key and variant names the platform uses to pick the Main Tab implementation.
    */
   String META_KEY = "mainTabExtension";
   String DEFAULT = "default";
   String BCBSAZ = "bcbsaz";

   /**
    * Set the parent tab set.
    */
   void setParent(TabSet parent);
}
