package com.samsung.recognitionengine;

/**
 * Numbers each shape kind for exchange with native code: swigValue gives the int sent across, and
 * swigToEnum turns a returned int back into a constant.
 */
public enum ShapeType {
	/**
	 * The explicit 0 sets the shared counter to 1, and each later constant takes the next value.
	 * For example Circle is 1, Ellipse 2 and Rect 3. Inserting a constant shifts every value after
	 * it.
	 */
	ShapeType_Unknown(0),
	ShapeType_Circle,
	ShapeType_Ellipse,
	ShapeType_Rect,
	ShapeType_Star4,
	ShapeType_Star5,
	ShapeType_Star6,
	ShapeType_Cross,
	ShapeType_LShape,
	ShapeType_Chevron,
	ShapeType_Hexagon,
	ShapeType_Elongated_Hexagon,
	ShapeType_Triangle,
	ShapeType_Parallelogram,
	ShapeType_Line,
	ShapeType_Arc,
	ShapeType_Angle,
	ShapeType_CubicBezierCurve,
	ShapeType_Arrow,
	ShapeType_DoubleArrow,
	ShapeType_LeftArrow,
	ShapeType_LeftRightArrow,
	ShapeType_ConcaveArrow,
	ShapeType_Moon,
	ShapeType_Diamond,
	ShapeType_Square,
	ShapeType_Trapezium,
	ShapeType_Isosceles_Trapezium,
	ShapeType_RightAngled_Trapezium,
	ShapeType_Pentagon,
	ShapeType_Pentagon_Equilateral,
	ShapeType_ConcaveFlag,
	ShapeType_Heptagon,
	ShapeType_SandGlass,
	ShapeType_Triangle_Equilateral,
	ShapeType_Triangle_Isosceles,
	ShapeType_Triangle_RightAngled,
	ShapeType_Triangle_RightAngled_Isosceles,
	ShapeType_Table,
	ShapeType_SmileHappy,
	ShapeType_SmileSad,
	ShapeType_SmileDisappointed,
	ShapeType_SmileSurprised,
	ShapeType_SmileConfused,
	ShapeType_PieChart,
	ShapeType_ChartAxis,
	ShapeType_Radical,
	ShapeType_Summation,
	ShapeType_Integral,
	ShapeType_Sigma,
	ShapeType_Pentagram,
	ShapeType_Hexagram,
	ShapeType_Infinity,
	ShapeType_Heart,
	ShapeType_Pie,
	ShapeType_Chord,
	ShapeType_LeftBrace,
	ShapeType_RightBrace,
	ShapeType_Cone,
	ShapeType_Sphere,
	ShapeType_Ellipsoid,
	ShapeType_Tetrahedron,
	ShapeType_ColumnChart,
	ShapeType_BarChart,
	ShapeType_PyramidChartVertical,
	ShapeType_PyramidChartHorizontal,
	ShapeType_LineChart,
	ShapeType_Cylinder,
	ShapeType_Cube,
	ShapeType_LeftSquareBracket,
	ShapeType_RightSquareBracket,
	ShapeType_FlowchartTerminator,
	ShapeType_CheckItem,
	ShapeType_ColumnUpDirection,
	ShapeType_ColumnDownDirection,
	ShapeType_Envelope,
	ShapeType_BulletItem,
	ShapeType_FlowchartPredefinedProcess,
	ShapeType_TetrahedronTopView,
	ShapeType_MarkItem,
	ShapeType_RectCallout,
	ShapeType_FlowchartStoredData,
	ShapeType_TriangularPrism,
	ShapeType_Donut,
	ShapeType_FlowchartDelay,
	ShapeType_Tick,
	ShapeType_NoSymbol,
	ShapeType_ArrowCallout,
	ShapeType_QuadArrow,
	ShapeType_LeftRightTopArrow,
	ShapeType_OvalCallout,
	ShapeType_BentArrow,
	ShapeType_Quadrilateral,
	ShapeType_NotchArrow,
	ShapeType_TriangularPrismTopView,
	ShapeType_HalfCircle,
	ShapeType_RectCallout_Fusion,
	ShapeType_OvalCallout_Fusion,
	ShapeType_LeftArrow_Fusion,
	ShapeType_LeftRightArrow_Fusion,
	/**
	 * With 101 constants and no gaps, this is the last one and gets value 100, the number of
	 * constants before it.
	 */
	ShapeType_ShapesCount;

	public final int swigValue()
	{
		return swigValue;
	}

	public static ShapeType swigToEnum(int swigValue)
	{
		// getEnumConstants returns the constants in declaration order, so index and value line up
		// while the numbering has no gaps.
		ShapeType[] swigValues = ShapeType.class.getEnumConstants();
		// Fast path: swigToEnum(3) checks index 3, finds Rect with value 3 and returns it.
		if ((swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue))
			return swigValues[swigValue];
		// Linear fallback for the case where index and value differ. A value such as -1 fails the
		// range check, matches nothing here, and reaches the exception.
		for (ShapeType swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + ShapeType.class + " with value " + swigValue);
	}

	private ShapeType()
	{
		// The counter sits in a separate class because an enum constructor may not read the enum's
		// own non-constant static fields.
		this.swigValue = EnumValueCounter.count++;
	}

	private ShapeType(int swigValue)
	{
		this.swigValue = swigValue;
		EnumValueCounter.count = (swigValue + 1);
	}

	private final int swigValue;
}
