package com.samsung.recognitionengine;

/**
 * Next native value for an enum constant declared without one; ShapeType's constructors read and
 * reseed it.
 */
final class EnumValueCounter
{
	static int count = 0;
}
