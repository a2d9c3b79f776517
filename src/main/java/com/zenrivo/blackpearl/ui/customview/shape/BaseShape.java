/*
 * Abstract base type with no members, extended by ShapeB through ShapeG.
 */
package com.zenrivo.blackpearl.ui.customview.shape;

public abstract class BaseShape {
}
