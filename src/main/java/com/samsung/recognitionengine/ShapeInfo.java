/*
 * Describes one shape through its type, its recognized points and a relevance score. It can rotate
 * the shape to an axis, say whether the shape is closed, produce sampled point lists and copy
 * itself. Point lists and copies it returns are owned by their new wrappers.
 */
package com.samsung.recognitionengine;

public class ShapeInfo
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected ShapeInfo(long cPtr, boolean cMemoryOwn)
	{
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	protected static long getCPtr(ShapeInfo obj)
	{
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize()
	{
		delete();
	}

	public synchronized void delete()
	{
		if (this.swigCPtr != 0)
		{
			if (this.swigCMemOwn)
			{
				this.swigCMemOwn = false;
				RecognitionEngineJNI.delete_ShapeInfo(this.swigCPtr);
			}

			this.swigCPtr = 0;
		}
	}

	public ShapeInfo()
	{
		this(RecognitionEngineJNI.new_ShapeInfo__SWIG_0(), true);
	}

	public void adjustToAxis(float axisInDegrees)
	{
		RecognitionEngineJNI.ShapeInfo_adjustToAxis__SWIG_0(this.swigCPtr, this, axisInDegrees);
	}

	public boolean isClosedShape()
	{
		return RecognitionEngineJNI.ShapeInfo_isClosedShape(this.swigCPtr, this);
	}

	public VectorOfPointFVectors generatePoints(long pointsCount)
	{
		// Returns a list of point lists, not a single list, and the caller's wrapper owns it.
		return new VectorOfPointFVectors(RecognitionEngineJNI.ShapeInfo_generatePoints(this.swigCPtr, this, pointsCount), true);
	}

	public ShapeInfo(ShapeType type, PointFVector points, int relevance)
	{
		// type.swigValue() runs in Java first, so a null type throws NullPointerException before
		// any native call.
		this(RecognitionEngineJNI.new_ShapeInfo__SWIG_1(type.swigValue(), PointFVector.getCPtr(points), points, relevance),
				true);
	}

	public ShapeInfo clone2()
	{
		// The copy is a new owned native object, independent of this wrapper's lifetime.
		return new ShapeInfo(RecognitionEngineJNI.ShapeInfo_clone(this.swigCPtr, this), true);
	}

	public ShapeType getShapeType()
	{
		// The native int is mapped back through ShapeType.swigToEnum, which throws
		// IllegalArgumentException for a value no constant carries.
		return ShapeType.swigToEnum(RecognitionEngineJNI.ShapeInfo_getShapeType(this.swigCPtr, this));
	}

	/**
	 * Overrides Object.clone as public without calling super.clone, so no Cloneable check takes
	 * place and the result is the owned copy from clone2.
	 */
	public Object clone() {
		return clone2();
	}

	public PointFVector getRecognizedPoints()
	{
		// Unlike list get methods, this marks the result as owned, so freeing it is the caller's
		// wrapper's job.
		return new PointFVector(RecognitionEngineJNI.ShapeInfo_getRecognizedPoints(this.swigCPtr, this), true);
	}

	public int getRelevance()
	{
		return RecognitionEngineJNI.ShapeInfo_getRelevance(this.swigCPtr, this);
	}

	public String shapeTypeToString()
	{
		return RecognitionEngineJNI.ShapeInfo_shapeTypeToString(this.swigCPtr, this);
	}
}
