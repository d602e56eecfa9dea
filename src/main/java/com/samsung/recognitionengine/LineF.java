/*
 * Wraps a native line segment held by a long handle; the two-point constructor passes both points
 * by handle, and the getters hand back the endpoints. delete frees the native object only when
 * this wrapper owns it.
 */
package com.samsung.recognitionengine;

public class LineF
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected LineF(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(LineF obj)
	{
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize()
	{
		delete();
	}

	public synchronized void delete()
	{
		if (swigCPtr != 0)
		{
			if (swigCMemOwn)
			{
				swigCMemOwn = false;
				RecognitionEngineJNI.delete_LineF(swigCPtr);
			}

			swigCPtr = 0;
		}
	}

	/**
	 * Both constructors mark the new wrapper as owner, so the native line is released by delete or
	 * by finalize.
	 */
	public LineF()
	{
		this(RecognitionEngineJNI.new_LineF__SWIG_0(), true);
	}

	public LineF(PointF s, PointF e)
	{
		this(RecognitionEngineJNI.new_LineF__SWIG_1(PointF.getCPtr(s), s, PointF.getCPtr(e), e), true);
	}

	public PointF getStartPoint()
	{
		// The point wrapper is built with ownership false and keeps no reference to this line, so
		// deleting it never frees native memory.
		return new PointF(RecognitionEngineJNI.LineF_getStartPoint(swigCPtr, this), false);
	}

	public PointF getEndPoint()
	{
		return new PointF(RecognitionEngineJNI.LineF_getEndPoint(swigCPtr, this), false);
	}
}
