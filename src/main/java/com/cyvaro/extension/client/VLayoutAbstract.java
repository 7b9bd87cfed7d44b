/*
 * Abstract SmartGWT vertical layout carrying one Model; subclasses build widgets in createLayout
 * and read the model, null until setModel runs.
 */
package com.cyvaro.extension.client;

import com.mckesson.mhs.cmp.dto.shared.Model;
import com.smartgwt.client.widgets.layout.VLayout;

/**
 * VLayout class which contains Model object
 *
 */
public abstract class VLayoutAbstract extends VLayout {
   private Model _model;

   public abstract void createLayout();

   public void setModel(Model model) {
      _model = model;
   }

   public Model getModel() {
      return _model;
   }
}
