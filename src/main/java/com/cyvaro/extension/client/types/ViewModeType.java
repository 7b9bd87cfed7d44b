package com.cyvaro.extension.client.types;

/**
 * The mode a view is shown in: creating a new item, editing one, or read-only viewing.
 */
public enum ViewModeType
{
  /**
   * ExampleHost picks these by upper-casing ?mode=, so renaming one breaks that.
   */
  CREATE, EDIT, VIEW
}
