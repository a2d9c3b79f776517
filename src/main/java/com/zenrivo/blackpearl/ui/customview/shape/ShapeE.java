/*
 * Empty concrete subclass of BaseShape with no fields or methods.
 */
package com.zenrivo.blackpearl.ui.customview.shape;

public class ShapeE extends BaseShape{
}
