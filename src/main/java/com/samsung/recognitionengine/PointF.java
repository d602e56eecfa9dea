/*
 * Wraps a native two-float point behind a long handle. Other wrappers pass it to native calls
 * through getCPtr, and points read out of lines or lists come back non-owning.
 */
package com.samsung.recognitionengine;

public class PointF
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected PointF(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(PointF obj)
	{
		// A null point becomes handle 0, and native calls receive that value in its place.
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
				RecognitionEngineJNI.delete_PointF(swigCPtr);
			}

			swigCPtr = 0;
		}
	}

	public PointF()
	{
		this(RecognitionEngineJNI.new_PointF__SWIG_0(), true);
	}

	public PointF(float x, float y)
	{
		this(RecognitionEngineJNI.new_PointF__SWIG_1(x, y), true);
	}

	public float getX()
	{
		// Passing this alongside the handle keeps the wrapper reachable for the whole native call,
		// so finalize cannot free the point mid-call.
		return RecognitionEngineJNI.PointF_getX(swigCPtr, this);
	}

	public float getY()
	{
		return RecognitionEngineJNI.PointF_getY(swigCPtr, this);
	}
}
